// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: EMC value helpers.
package moze_intel.projecte.utils;

import moze_intel.projecte.emc.EMCMappingHandler;
import net.minecraft.world.item.ItemStack;

public class EMCHelper {
    public static boolean doesItemHaveEmc(ItemStack stack) { return !stack.m_41619_() && EMCMappingHandler.getStoredEmcValue(stack.m_41720_()) > 0; }

    /** What one item of the stack sells for. */
    public static long getEmcSellValue(ItemStack stack) { return stack.m_41619_() ? 0 : EMCMappingHandler.getStoredEmcValue(stack.m_41720_()); }
}
