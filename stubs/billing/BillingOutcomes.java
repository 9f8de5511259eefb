// Stands in for Play Billing's internal table of fixed BillingResults (zzat in the real library).
package billing;

public final class BillingOutcomes {
    public static final BillingOutcome OK = new BillingOutcome(0, "");
    public static final BillingOutcome USER_CANCELED = new BillingOutcome(1, "User canceled the purchase flow.");
    public static final BillingOutcome NOT_CONNECTED = new BillingOutcome(-1, "Service connection is disconnected.");
    public static final BillingOutcome SERVICE_TIMEOUT = new BillingOutcome(-3, "Timeout communicating with service.");
    public static final BillingOutcome BAD_PRODUCT_TYPE = new BillingOutcome(5, "Invalid product type.");
    public static final BillingOutcome ITEM_NOT_OWNED = new BillingOutcome(8, "Item is not owned by the user.");

    private BillingOutcomes() {
    }
}
