// Stands in for Play Billing's BillingResult (Play Billing is not served): a response code from
// BillingClient.BillingResponseCode and a debug message.
package billing;

public final class BillingOutcome {
    public final int responseCode;
    public final String debugMessage;

    public BillingOutcome(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }
}
