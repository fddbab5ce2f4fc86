// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: the EMC values of items: a small table of the game's items, loaded once.
package moze_intel.projecte.emc;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class EMCMappingHandler {
    private static final Map<Item, Long> VALUES = new HashMap<>();
    private static int loadIndex;

    public static int getLoadIndex() { return loadIndex; }

    public static long getStoredEmcValue(Item item) {
        if (loadIndex == 0) {
            VALUES.put(Items.COBBLESTONE, 1L);
            VALUES.put(Items.STONE, 1L);
            VALUES.put(Items.SAND, 1L);
            VALUES.put(Items.GLASS, 1L);
            VALUES.put(Items.f_42398_, 4L);
            VALUES.put(Items.OAK_PLANKS, 8L);
            VALUES.put(Items.OAK_LOG, 32L);
            VALUES.put(Items.CHARCOAL, 32L);
            VALUES.put(Items.COAL, 128L);
            VALUES.put(Items.RAW_IRON, 256L);
            VALUES.put(Items.IRON_INGOT, 256L);
            loadIndex = 1;
        }
        return VALUES.getOrDefault(item, 0L);
    }
}
