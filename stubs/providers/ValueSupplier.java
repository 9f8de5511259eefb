// Stand-in for a Google Play services internal Supplier.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package providers;

public interface ValueSupplier {
    Object zza();
}
