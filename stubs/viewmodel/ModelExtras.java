// Stands in for lifecycle's CreationExtras (lifecycle 2.5+).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package viewmodel;

public class ModelExtras {
}
