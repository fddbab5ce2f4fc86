// Stand-in for the host (Minecraft 1.19.2 with Forge), not the real thing: an entity: position, motion with block collision, synced data, name, tags and saved data.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final EntityDataAccessor<Optional<Component>> DATA_CUSTOM_NAME = SynchedEntityData.m_135353_(Entity.class, EntityDataSerializers.OPTIONAL_COMPONENT);
    private final EntityType<?> type;
    public Level f_19853_;
    protected final SynchedEntityData f_19804_;
    protected final RandomSource f_19796_ = RandomSource.create();
    public int f_19797_;
    public float f_19789_;
    public float f_19859_;
    private int id = COUNTER.incrementAndGet();
    private double x, y, z;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private AABB bb;
    private boolean onGround;
    private boolean customNameVisible;
    @Nullable private RemovalReason removalReason;
    private final Set<String> tags = new HashSet<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
        this.f_19804_ = new SynchedEntityData(this);
        f_19804_.m_135372_(DATA_CUSTOM_NAME, Optional.empty());
        m_8097_();
        setPos(0, 0, 0);
    }

    protected abstract void m_8097_();
    protected abstract void m_7378_(CompoundTag tag);
    protected abstract void m_7380_(CompoundTag tag);

    public EntityType<?> getType() { return type; }
    public int m_19879_() { return id; }
    public void setId(int id) { this.id = id; }
    public Level m_9236_() { return f_19853_; }
    public SynchedEntityData getEntityData() { return f_19804_; }

    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(x, y, z); }
    public double m_20275_(double px, double py, double pz) { return (x - px) * (x - px) + (y - py) * (y - py) + (z - pz) * (z - pz); }
    public AABB m_20191_() { return bb; }
    public float m_20205_() { return type.width(); }
    public float m_20206_() { return type.height(); }
    public float m_20192_() { return type.height() * 0.85F; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }
    public boolean m_20096_() { return onGround; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void m_20334_(double dx, double dy, double dz) { deltaMovement = new Vec3(dx, dy, dz); }
    public void m_5997_(double dx, double dy, double dz) { deltaMovement = deltaMovement.m_82520_(dx, dy, dz); }

    /**
     * partialTicks is ignored and the current rotations are used, while the game blends from the
     * previous tick's rotations.
     */
    public Vec3 m_20252_(float partialTicks) {
        float pitch = xRot * ((float) Math.PI / 180F), yaw = -yRot * ((float) Math.PI / 180F);
        float cosYaw = Mth.m_14089_(yaw), sinYaw = Mth.m_14031_(yaw), cosPitch = Mth.m_14089_(pitch), sinPitch = Mth.m_14031_(pitch);
        return new Vec3(sinYaw * cosPitch, -sinPitch, cosYaw * cosPitch);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = m_20205_() / 2;
        bb = new AABB(x - w, y, z - w, x + w, y + m_20206_(), z + w);
    }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
        this.f_19859_ = yRot;
    }

    public void m_20035_(BlockPos pos, float yRot, float xRot) { m_7678_(pos.m_123341_() + 0.5D, pos.m_123342_(), pos.m_123343_() + 0.5D, yRot, xRot); }
    public void m_6027_(double x, double y, double z) { setPos(x, y, z); }

    /** Moves by the motion, stopped by the collision boxes of blocks one axis at a time. */
    public void move(Vec3 motion) {
        AABB box = bb;
        var obstacles = f_19853_.collisionBoxes(box.m_82363_(motion.f_82479_, motion.f_82480_, motion.f_82481_));
        double dy = motion.f_82480_, dx = motion.f_82479_, dz = motion.f_82481_;
        // X is always clipped before Z, while the game clips Z first when its motion is larger and
        // also steps up onto low blocks.
        for (AABB o : obstacles) dy = clip(o, box, dy, 1);
        box = box.m_82386_(0, dy, 0);
        for (AABB o : obstacles) dx = clip(o, box, dx, 0);
        box = box.m_82386_(dx, 0, 0);
        for (AABB o : obstacles) dz = clip(o, box, dz, 2);
        onGround = motion.f_82480_ < 0 && dy != motion.f_82480_;
        deltaMovement = new Vec3(dx == motion.f_82479_ ? deltaMovement.f_82479_ : 0, dy == motion.f_82480_ ? deltaMovement.f_82480_ : 0, dz == motion.f_82481_ ? deltaMovement.f_82481_ : 0);
        // Any move that is not downward clears the fall distance, and landing clears it without
        // damage, while the game keeps it through upward moves and passes it to the block landed
        // on.
        f_19789_ = onGround || dy >= 0 ? 0 : f_19789_ - (float) dy;
        setPos(x + dx, y + dy, z + dz);
    }

    private static double clip(AABB o, AABB box, double d, int axis) {
        double[] bMin = {box.f_82288_, box.f_82289_, box.f_82290_}, bMax = {box.f_82291_, box.f_82292_, box.f_82293_};
        double[] oMin = {o.f_82288_, o.f_82289_, o.f_82290_}, oMax = {o.f_82291_, o.f_82292_, o.f_82293_};
        for (int a = 0; a < 3; a++) if (a != axis && (oMax[a] <= bMin[a] + 1.0E-7 || oMin[a] >= bMax[a] - 1.0E-7)) return d;
        if (d > 0 && oMin[axis] >= bMax[axis] - 1.0E-7) return Math.min(d, oMin[axis] - bMax[axis]);
        if (d < 0 && oMax[axis] <= bMin[axis] + 1.0E-7) return Math.max(d, oMax[axis] - bMin[axis]);
        return d;
    }

    /** Falls with the gravity given, moves and slows by the friction of air or ground. */
    protected void applyPhysics(double gravity, double groundFriction) {
        deltaMovement = deltaMovement.m_82520_(0, -gravity, 0);
        move(deltaMovement);
        double friction = onGround ? groundFriction : 0.91D;
        deltaMovement = deltaMovement.multiply(friction, 0.98D, friction);
    }

    public void m_8119_() {
        f_19797_++;
        f_19859_ = yRot;
        // Every entity is hurt for 4 here, while in the game only living entities take that damage
        // and other entities are discarded.
        if (y < f_19853_.m_141937_() - 64) m_6469_(DamageSource.f_19317_, 4.0F);
    }

    public boolean m_6469_(DamageSource source, float amount) { return false; }
    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_6094_() { return false; }
    public void m_5618_(float yaw) {}
    public void m_5616_(float yaw) {}
    public void m_7350_(EntityDataAccessor<?> accessor) {}
    public void m_7822_(byte id) {}
    public InteractionResult m_7111_(Player player, Vec3 position, InteractionHand hand) { return InteractionResult.PASS; }
    public void m_146852_(GameEvent event, @Nullable Entity cause) {}
    public SoundSource m_5720_() { return SoundSource.NEUTRAL; }

    public void m_7334_(Entity other) {
        double dx = other.x - x, dz = other.z - z, d = Math.max(Math.abs(dx), Math.abs(dz));
        // Only this entity is pushed, while the game also pushes the other entity the opposite
        // way.
        if (d >= 0.01D) m_5997_(-dx / d * 0.05D, 0, -dz / d * 0.05D);
    }

    public void m_5496_(SoundEvent sound, float volume, float pitch) { f_19853_.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch); }

    @Nullable
    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_() || f_19853_.f_46443_) return null;
        // No pickup delay is set here, unlike the game, which gives the dropped item its default
        // delay.
        ItemEntity item = new ItemEntity(f_19853_, x, y, z, stack);
        f_19853_.m_7967_(item);
        return item;
    }

    public boolean m_8077_() { return f_19804_.m_135370_(DATA_CUSTOM_NAME).isPresent(); }
    @Nullable public Component m_7770_() { return f_19804_.m_135370_(DATA_CUSTOM_NAME).orElse(null); }
    public void m_6593_(@Nullable Component name) { f_19804_.m_135381_(DATA_CUSTOM_NAME, Optional.ofNullable(name)); }
    public void m_20340_(boolean visible) { customNameVisible = visible; }
    public Component m_7755_() { return m_8077_() ? m_7770_() : Component.m_237115_(type.getDescriptionId()); }
    public Set<String> m_19880_() { return tags; }

    public void m_142687_(RemovalReason reason) { if (removalReason == null) removalReason = reason; }
    public void discard() { m_142687_(RemovalReason.DISCARDED); }
    public void m_6074_() { m_142687_(RemovalReason.KILLED); }
    public boolean m_213877_() { return removalReason != null; }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes the type id as well, yaw under Yaw and the name as plain text, while the game's
        // saveWithoutId writes no id and stores Rotation as a list and the name as JSON.
        tag.putString("id", String.valueOf(net.minecraft.core.Registry.ENTITY_TYPE.m_7981_(type)));
        tag.m_128365_("Pos", doubles(x, y, z));
        tag.putFloat("Yaw", yRot);
        if (m_8077_()) tag.putString("CustomName", m_7770_().getString());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        var pos = tag.m_128437_("Pos", 6);
        // Pitch is always reset to 0 on load, while the game restores it from the saved rotation.
        m_7678_(pos.getDouble(0), pos.getDouble(1), pos.getDouble(2), tag.getFloat("Yaw"), 0);
        if (tag.m_128441_("CustomName")) m_6593_(Component.m_237113_(tag.getString("CustomName")));
        m_7378_(tag);
    }

    private static net.minecraft.nbt.ListTag doubles(double... values) {
        var list = new net.minecraft.nbt.ListTag();
        for (double d : values) list.add(new net.minecraft.nbt.NumericTag((byte) 6, d));
        return list;
    }

    @Override public String toString() { return getClass().getSimpleName() + "[" + id + " at " + m_20182_() + "]"; }

    public enum RemovalReason { KILLED, DISCARDED }
}
