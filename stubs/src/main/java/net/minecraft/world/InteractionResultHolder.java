// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an interaction outcome with the resulting value.
package net.minecraft.world;

public record InteractionResultHolder<T>(InteractionResult getResult, T getObject) {
    public static <T> InteractionResultHolder<T> m_19090_(T value) { return new InteractionResultHolder<>(InteractionResult.SUCCESS, value); }
    public static <T> InteractionResultHolder<T> m_19098_(T value) { return new InteractionResultHolder<>(InteractionResult.PASS, value); }
    public static <T> InteractionResultHolder<T> m_19100_(T value) { return new InteractionResultHolder<>(InteractionResult.FAIL, value); }
}
