// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: slot rules.
package moze_intel.projecte.gameObjs.container.slots;

import java.util.function.Predicate;
import moze_intel.projecte.utils.EMCHelper;
import net.minecraft.world.item.ItemStack;

public class SlotPredicates {
    public static final Predicate<ItemStack> HAS_EMC = EMCHelper::doesItemHaveEmc;
}
