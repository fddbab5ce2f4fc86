// Stand-in for Jade (the block tooltip mod), not the real thing: a Jade plugin.
package snownee.jade.api;

public interface IWailaPlugin {
    default void registerClient(IWailaClientRegistration registration) {}
}
