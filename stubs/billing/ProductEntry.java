// Stands in for Play Billing's QueryProductDetailsParams.Product (the product id is not in the code).
package billing;

public final class ProductEntry {
}
