// Stands in for lifecycle's ViewModelInitializer (lifecycle 2.5+).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package viewmodel;

public class ModelInitializer {
    public Class modelClass;
}
