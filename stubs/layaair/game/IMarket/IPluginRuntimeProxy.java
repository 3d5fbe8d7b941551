// Stand-in for the LayaAir engine's runtime-proxy type that the host hands to the plugin.
package layaair.game.IMarket;

public interface IPluginRuntimeProxy {
}
