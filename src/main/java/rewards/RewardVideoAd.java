package rewards;

/**
 * The second rewarded slot's ad, for one mediation network.
 */
public class RewardVideoAd {
    public final int network;

    public RewardVideoAd(int network) {
        this.network = network;
    }
}
