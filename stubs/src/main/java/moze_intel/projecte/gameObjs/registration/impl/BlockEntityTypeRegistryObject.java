// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: a registered block entity type with its client and server tickers.
package moze_intel.projecte.gameObjs.registration.impl;

import javax.annotation.Nullable;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.RegistryObject;

public class BlockEntityTypeRegistryObject<BE extends BlockEntity> {
    private final RegistryObject<BlockEntityType<BE>> type;
    @Nullable private final BlockEntityTicker<BE> clientTicker;
    @Nullable private final BlockEntityTicker<BE> serverTicker;

    BlockEntityTypeRegistryObject(RegistryObject<BlockEntityType<BE>> type, @Nullable BlockEntityTicker<BE> clientTicker, @Nullable BlockEntityTicker<BE> serverTicker) {
        this.type = type;
        this.clientTicker = clientTicker;
        this.serverTicker = serverTicker;
    }

    public BlockEntityType<BE> get() { return type.get(); }
    @Nullable public BlockEntityTicker<BE> getTicker(boolean isClientSide) { return isClientSide ? clientTicker : serverTicker; }
}
