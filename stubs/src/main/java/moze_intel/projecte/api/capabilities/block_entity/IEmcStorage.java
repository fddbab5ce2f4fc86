// Stand-in for ProjectE (the mod the EMC generator builds on), not the real thing: something that stores EMC.
package moze_intel.projecte.api.capabilities.block_entity;

public interface IEmcStorage {
    long getStoredEmc();

    enum EmcAction {
        EXECUTE, SIMULATE;

        public boolean execute() { return this == EXECUTE; }
    }
}
