package billing;

import java.util.List;

/**
 * Receives the result of a product details query and the details found.
 */
public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult result, List skuDetails);
}
