// Stands in for a Google Mobile Ads internal load result (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package tasks;

public class LoadResult {
}
