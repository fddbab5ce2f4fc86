// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: the attributes the mod and the host use.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    public static final Attribute f_22276_ = new Attribute("generic.max_health", 20.0D);
    public static final Attribute f_22278_ = new Attribute("generic.knockback_resistance", 0.0D);
    public static final Attribute f_22279_ = new Attribute("generic.movement_speed", 0.7D);
    public static final Attribute f_22284_ = new Attribute("generic.armor", 0.0D);
    public static final Attribute f_22285_ = new Attribute("generic.armor_toughness", 0.0D);
    public static final Attribute ATTACK_DAMAGE = new Attribute("generic.attack_damage", 2.0D);
}
