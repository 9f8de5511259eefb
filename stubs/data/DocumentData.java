// Stands in for the record BillingManager.handlePurchase writes under "Premium Users" (an R8-merged
// class known only by its tag; mapping.ClassMapper writes its public fields).
package data;

public final class DocumentData {
    public final int tag;

    public DocumentData(int tag) {
        this.tag = tag;
    }
}
