// Stands in for Play Billing's AcknowledgePurchaseParams: the purchase token to acknowledge.
package billing;

public final class AckParams {
    public String token;
}
