package requestinfo;

/**
 * Names the ad request whose queued events an upload sends.
 */
public class AdRequestInfo {
    public final String adUnitId;

    public AdRequestInfo(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}
