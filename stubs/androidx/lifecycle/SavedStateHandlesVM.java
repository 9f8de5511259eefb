// Stands in for lifecycle's SavedStateHandlesVM (lifecycle 2.5+; the served 2.3.1 lacks it).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package androidx.lifecycle;

public class SavedStateHandlesVM extends ViewModel {
}
