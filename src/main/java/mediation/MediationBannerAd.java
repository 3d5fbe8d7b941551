package mediation;

/**
 * The second banner slot's ad, for one mediation network.
 */
public class MediationBannerAd {
    public final int network;

    public MediationBannerAd(int network) {
        this.network = network;
    }
}
