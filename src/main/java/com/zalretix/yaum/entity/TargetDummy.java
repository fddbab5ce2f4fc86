/*
 * A stationary target that absorbs hits, totals the damage players deal and reports damage per
 * second in chat. On the server, each player hit writes the amount, the running total and the
 * first and last hit times in milliseconds into synced entity data. Once the last hit is more than
 * two seconds old, the per-tick method computes DPS, messages the player and zeroes those fields.
 * On the client, each new last-hit time starts one of four hit animations and passes the hit to
 * TargetDummyHits, flagged critical if event 22 came first. Body pose is synced and saved under
 * "Pose".
 */
package com.zalretix.yaum.entity;

import com.zalretix.yaum.client.TargetDummyHits;
import com.zalretix.yaum.registry.ItemRegistry;
import com.zalretix.yaum.registry.SoundRegistry;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Rotations;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializer;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AnimationState;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class TargetDummy extends LivingEntity {
    public static final ResourceLocation TEXTURE = new ResourceLocation("yaum", "textures/entity/targetdummy.png");
    public static final List<String> ACTIVE_NAMES = List.of("fat loser", "samplefan", "sfan", "sfan01", "lardass", "babyrage");

    public static final EntityDataAccessor<Rotations> DATA_BODY_POSE = SynchedEntityData.m_135353_(TargetDummy.class, EntityDataSerializers.f_135037_);
    /**
     * Writes and reads the raw long. The static block below registers it, and the two hit-time
     * accessors use it.
     */
    public static final EntityDataSerializer<Long> LONG = EntityDataSerializer.m_238095_((buffer, value) -> buffer.writeLong(value), buffer -> buffer.readLong());

    public static final EntityDataAccessor<Float> LAST_HIT = SynchedEntityData.m_135353_(TargetDummy.class, EntityDataSerializers.f_135029_);
    public static final EntityDataAccessor<Float> TOTAL_DAMAGE_TAKEN = SynchedEntityData.m_135353_(TargetDummy.class, EntityDataSerializers.f_135029_);
    /**
     * Wall-clock milliseconds. A value of 0 means no burst of hits is in progress.
     */
    public static final EntityDataAccessor<Long> FIRST_HIT_TIME = SynchedEntityData.m_135353_(TargetDummy.class, LONG);
    public static final EntityDataAccessor<Long> LAST_HIT_TIME = SynchedEntityData.m_135353_(TargetDummy.class, LONG);

    private static final Rotations DEFAULT_BODY_POSE = new Rotations(0.0F, 0.0F, 0.0F);
    public final AnimationState HIT1 = new AnimationState();
    public final AnimationState HIT2 = new AnimationState();
    public final AnimationState HIT3 = new AnimationState();
    public final AnimationState HIT4 = new AnimationState();

    /**
     * The player and weapon are set from the latest player hit and read by the DPS report. Neither
     * is saved or cleared.
     */
    private Player player;
    private ItemStack weapon;
    /**
     * Countdown in ticks between removals of one from the m_21234_ count.
     */
    private int removeArrowTime2 = 0;
    /**
     * Set by event 22 on the client and used up by the next LAST_HIT_TIME change.
     */
    private boolean criticalHit = false;
    /**
     * The last LAST_HIT_TIME that started an animation. Starting at -1 lets the first positive
     * time trigger one.
     */
    private long lastAnimationTime = -1L;

    private Rotations bodyPose = DEFAULT_BODY_POSE;

    static {
        //register the custom long serializer
        EntityDataSerializers.m_135050_(LONG);
    }

    public TargetDummy(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 2500.0D) //HP
                .m_22268_(Attributes.f_22278_, Float.MAX_VALUE) //KnockBack Resistance
                .m_22268_(Attributes.f_22279_, 0.0D) //Movement
                .m_22268_(Attributes.f_22284_, 0.0D) //Armor
                .m_22268_(Attributes.f_22285_, 0.0D); //Armor Toughness
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();

        // The zero defaults mark "no burst". The FIRST_HIT_TIME == 0 check and the arrow removal
        // both depend on them.
        this.f_19804_.m_135372_(LAST_HIT, 0F);
        this.f_19804_.m_135372_(TOTAL_DAMAGE_TAKEN, 0F);
        this.f_19804_.m_135372_(LAST_HIT_TIME, 0L);
        this.f_19804_.m_135372_(FIRST_HIT_TIME, 0L);

        this.f_19804_.m_135372_(DATA_BODY_POSE, DEFAULT_BODY_POSE);
    }

    @Override
    public boolean m_6469_(@NotNull DamageSource damageSource, float amount) {
        // Only the f_19317_ source reaches the parent. Every other source returns true without
        // calling the parent, so the shown code takes no health for it.
        if(damageSource == DamageSource.f_19317_) {
            return super.m_6469_(damageSource, amount);
        } else {
            this.f_20916_ = 10;
            // Recorded only on the server and only when the source entity is a player. The weapon
            // is the main-hand stack, or the off-hand stack when the main hand is empty.
            if (!this.f_19853_.f_46443_ && damageSource.m_7639_() instanceof Player p) {
                this.player = p;
                this.weapon = p.m_21205_().m_41619_() ? p.m_21206_() : p.m_21205_();
                this.f_19804_.m_135381_(LAST_HIT, amount);

                // Running total for the burst, e.g. hits of 6 then 4 leave 10.
                float total = this.f_19804_.m_135370_(TOTAL_DAMAGE_TAKEN) + amount;
                this.f_19804_.m_135381_(TOTAL_DAMAGE_TAKEN, total);

                Date now = new Date();
                this.f_19804_.m_135381_(LAST_HIT_TIME, now.getTime());
                // Only the first hit of a burst sets the start time, so the span covers the whole
                // burst.
                if(this.f_19804_.m_135370_(FIRST_HIT_TIME) == 0L) {
                    this.f_19804_.m_135381_(FIRST_HIT_TIME, now.getTime());
                }

                // Turns the dummy by a random amount between -10 and 10 from f_20884_. m_5618_
                // sets all four yaw fields.
                float yaw = this.f_20884_ + this.f_19796_.m_216339_(-10, 10);
                this.m_5618_(yaw);

                // The sound plays only when the name, lowercased, is in ACTIVE_NAMES. Volume is
                // 0.9 to 1.0 and pitch 0.7 to 1.0.
                if(this.m_8077_() && this.m_7770_() != null && ACTIVE_NAMES.contains(this.m_7770_().getString().toLowerCase())) {
                    //play sound
                    this.m_5496_(SoundRegistry.TARGET_DUMMY_HIT.get(), this.f_19796_.m_188501_() * 0.1F + 0.9F, this.f_19796_.m_188501_() * 0.3F + 0.7F);
                }
            }

            return true;
        }
    }

    @NotNull
    @Override
    public InteractionResult m_7111_(@Nonnull Player player, @Nonnull Vec3 position, @Nonnull InteractionHand hand) {
        //if player shift-right-clicked, we want to dematerialise this
        if(player.m_6144_()) {
            // Sneak-use picks the dummy up: the entity is discarded and drops a target dummy item.
            // The m_7770_ component, when non-null, is copied onto that item.
            this.m_142687_(Entity.RemovalReason.DISCARDED);

            ItemStack itemStack = new ItemStack(ItemRegistry.TARGET_DUMMY_ITEM.get());
            if(this.m_7770_() != null) {
                itemStack.m_41714_(this.m_7770_());
            }

            this.m_19983_(itemStack);

            return InteractionResult.SUCCESS;
        }

        // Any other interaction is passed on.
        return InteractionResult.PASS;
    }

    @Override
    public void m_8119_() {
        super.m_8119_();

        // Takes the synced pose into the local field when they differ, so a pose changed on the
        // server reaches the client copy.
        Rotations rotations = this.f_19804_.m_135370_(DATA_BODY_POSE);
        if (!this.bodyPose.equals(rotations)) {
            this.setBodyPose(rotations);
        }

        long now = new Date().getTime();
        // Client only. Each distinct positive LAST_HIT_TIME starts exactly one animation.
        if (this.f_19853_.f_46443_ && this.f_19804_.m_135370_(LAST_HIT_TIME) > 0L && this.f_19804_.m_135370_(LAST_HIT_TIME) != lastAnimationTime) {
            lastAnimationTime = this.f_19804_.m_135370_(LAST_HIT_TIME);
            // r is 0 to 3. Each case stops three animations and starts the fourth at the current
            // tick count, and 0 falls to the default, HIT1.
            int r = this.f_19796_.m_188503_(4);

            switch (r) {
                case 1:
                    this.HIT1.m_216973_();
                    this.HIT3.m_216973_();
                    this.HIT4.m_216973_();
                    this.HIT2.m_216977_(this.f_19797_);
                    break;
                case 2:
                    this.HIT1.m_216973_();
                    this.HIT2.m_216973_();
                    this.HIT4.m_216973_();
                    this.HIT3.m_216977_(this.f_19797_);
                    break;
                case 3:
                    this.HIT1.m_216973_();
                    this.HIT2.m_216973_();
                    this.HIT3.m_216973_();
                    this.HIT4.m_216977_(this.f_19797_);
                    break;
                default:
                    this.HIT2.m_216973_();
                    this.HIT3.m_216973_();
                    this.HIT4.m_216973_();
                    this.HIT1.m_216977_(this.f_19797_);
                    break;
            }
        }

        // Server only, and only between bursts. Once the timer is set to 5 to 14, one is taken off
        // the count after that many ticks, e.g. a roll of 5 removes it on the fifth tick.
        if(!this.f_19853_.f_46443_ && this.f_19804_.m_135370_(LAST_HIT_TIME) <= 0L) {
            int arrows = m_21234_();
            if(arrows > 0) {
                if(this.removeArrowTime2 <= 0)
                    this.removeArrowTime2 = this.f_19796_.m_188503_(10) + 5;

                this.removeArrowTime2--;
                if(this.removeArrowTime2 <= 0) {
                    this.m_21317_(arrows - 1);
                }
            }
        }

        // A burst ends when the last hit is over 2000 ms old. Example: total 30, first hit at 1000
        // and last at 4000 gives 30 / 3.0 = 10.00.
        if(this.f_19804_.m_135370_(LAST_HIT_TIME) > 0L && this.f_19804_.m_135370_(LAST_HIT_TIME) < (now - 2000L) && !f_19853_.f_46443_) {
            float dps = 0F;
            if(this.f_19804_.m_135370_(LAST_HIT_TIME) > 0L) {
                dps = this.f_19804_.m_135370_(TOTAL_DAMAGE_TAKEN) / ((this.f_19804_.m_135370_(LAST_HIT_TIME) - this.f_19804_.m_135370_(FIRST_HIT_TIME)) / 1000F);
            }
            // Spans under one second, including a single hit with a span of 0, report the last
            // hit's amount instead.
            if(this.f_19804_.m_135370_(LAST_HIT_TIME) - this.f_19804_.m_135370_(FIRST_HIT_TIME) < 1000L) {
                dps = this.f_19804_.m_135370_(LAST_HIT);
            }

            if(this.player == null) {
                // With no recorded player, m_45930_ is asked with range 10. If that also gives
                // null, the report is skipped but the reset still runs.
                this.player = this.f_19853_.m_45930_(this, 10D);
            }
            if(this.player != null) {
                if(this.weapon == null) {
                    this.weapon = this.player.m_21205_().m_41619_() ? this.player.m_21206_() : this.player.m_21205_();
                }
                // The label is the stack's custom hover name, else its translation key. An empty
                // stack gives "yaum.message.fists".
                var weaponName = !this.weapon.m_41619_() ? (this.weapon.m_41788_() ? this.weapon.m_41786_() : Component.m_237115_(this.weapon.m_41778_())) : Component.m_237115_("yaum.message.fists");
                // The DPS has two decimals and is dark green, followed by the weapon in aqua
                // inside parentheses.
                this.player.m_5661_(Component.m_237110_("yaum.message.dps", String.format("%.2f", dps)).m_130940_(ChatFormatting.DARK_GREEN).m_7220_(Component.m_237113_(" (").m_7220_(weaponName).m_7220_(Component.m_237113_(")")).m_130940_(ChatFormatting.AQUA)), false);
            }

            // Zeroing ends the burst. The next hit then sets a new start time, and arrow removal
            // can resume.
            this.f_19804_.m_135381_(FIRST_HIT_TIME, 0L);
            this.f_19804_.m_135381_(LAST_HIT_TIME, 0L);
            this.f_19804_.m_135381_(LAST_HIT, 0F);
            this.f_19804_.m_135381_(TOTAL_DAMAGE_TAKEN, 0F);
        }
    }

    @Override
    protected float m_5632_(float bodyYawDelta, float headYawDelta) {
        // Copies the yaw fields instead of using the parent's result, and always returns 0.
        this.f_20884_ = this.f_19859_;
        this.f_20883_ = this.m_146908_();
        return 0.0F;
    }

    @Override
    public void m_5618_(float yaw) {
        // Both yaw setters write the same four fields, so they stay equal and the jitter turns the
        // whole dummy.
        this.f_19859_ = yaw;
        this.f_20884_ = yaw;
        this.f_20885_ = yaw;
        this.f_20886_ = yaw;
    }

    @Override
    public void m_5616_(float yaw) {
        this.f_19859_ = yaw;
        this.f_20884_ = yaw;
        this.f_20885_ = yaw;
        this.f_20886_ = yaw;
    }

    public Rotations getBodyPose() {
        return this.bodyPose;
    }

    public void setBodyPose(Rotations pose) {
        // Sets the local and synced values together, so the tick check sees them equal and does
        // nothing.
        this.bodyPose = pose;
        this.f_19804_.m_135381_(DATA_BODY_POSE, pose);
    }

    @NotNull
    @Override
    public Iterable<ItemStack> m_6168_() {
        // The dummy has no equipment: reads return nothing or empty stacks, and writes are
        // ignored.
        return new ArrayList<>();
    }

    @NotNull
    @Override
    public ItemStack m_6844_(@Nonnull EquipmentSlot slot) {
        return ItemStack.f_41583_;
    }

    @Override
    public void m_8061_(@Nonnull EquipmentSlot slot, @Nonnull ItemStack stack) {

    }

    @NotNull
    @Override
    public HumanoidArm m_5737_() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean m_6094_() {
    return false;
   }

    @Override
    public void m_7334_(@NotNull Entity entity) {
        // Both of these overrides ignore their arguments and pass zeros to m_20334_.
        this.m_20334_(0D, 0D, 0D);
    }

    @Override
    public void m_5997_(double x, double y, double z) {
        this.m_20334_(0D, 0D, 0D);
    }

    @Override
    public void m_6667_(@Nonnull DamageSource damageSource) {
        super.m_6667_(damageSource);
        // After the parent's handling, the entity is removed with reason KILLED.
        this.m_142687_(Entity.RemovalReason.KILLED);
    }

    @Override
    public void m_6074_() {
        super.m_6074_();
    }

    @Override
    public void m_7350_(@Nonnull EntityDataAccessor<?> value) {
        // Only positive times count, so the reset to 0 causes no hit. The critical flag is cleared
        // after one use, so it marks only that one hit.
        if(value.equals(LAST_HIT_TIME) && f_19853_.f_46443_  && this.f_19804_.m_135370_(LAST_HIT_TIME) > 0L) {
            //play animation
            TargetDummyHits.addHit(this, this.f_19804_.m_135370_(LAST_HIT), criticalHit);
            criticalHit = false;
        }
        super.m_7350_(value);
    }

    @Override
    public void m_7822_(byte id) {
        // Event 22 must reach the client before the LAST_HIT_TIME update for that hit to be shown
        // as critical.
        if(id == 22 && f_19853_.f_46443_) {
            this.criticalHit = true;
        }

        super.m_7822_(id);
    }

    private void readPose(CompoundTag compound) {
        // Reads a list of float tags (type 5). An empty or missing list gives the default pose.
        ListTag listtag = compound.m_128437_("Body", 5);
        this.setBodyPose(listtag.isEmpty() ? DEFAULT_BODY_POSE : new Rotations(listtag));
    }

    private CompoundTag writePose() {
        CompoundTag compoundtag = new CompoundTag();
        // The default pose is not written. The empty compound reads back as the default, so saving
        // and loading give the same pose.
        if (!DEFAULT_BODY_POSE.equals(this.bodyPose)) {
            compoundtag.m_128365_("Body", this.bodyPose.m_123155_());
        }
        return compoundtag;
    }

    @Override
    public void m_7378_(@Nonnull CompoundTag tag) {
        super.m_7378_(tag);
        // A missing "Pose" key yields an empty compound, which readPose turns into the default
        // pose.
        CompoundTag compoundtag = tag.m_128469_("Pose");
        this.readPose(compoundtag);
    }

    @Override
    public void m_7380_(@Nonnull CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128365_("Pose", this.writePose());
    }
}
