// Stand-in for a Google Play services internal Supplier (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package providers;

public interface ValueSupplier {
    Object zza();
}
