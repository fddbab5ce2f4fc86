// Stand-in for Jade (the block tooltip mod), not the real thing: Jade's plugin settings.
package snownee.jade.api.config;

public interface IPluginConfig {}
