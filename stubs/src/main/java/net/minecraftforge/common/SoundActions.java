// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the fluid sound actions.
package net.minecraftforge.common;

public class SoundActions {
    public static final SoundAction BUCKET_FILL = new SoundAction("bucket_fill");
    public static final SoundAction BUCKET_EMPTY = new SoundAction("bucket_empty");
}
