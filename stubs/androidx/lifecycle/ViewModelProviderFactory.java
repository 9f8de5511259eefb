// Stands in for lifecycle's ViewModelProvider.Factory.create(Class, CreationExtras) (lifecycle 2.5+; the served 2.3.1 lacks it).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package androidx.lifecycle;

import viewmodel.ModelExtras;

public interface ViewModelProviderFactory {
    ViewModel create(Class cls, ModelExtras extras);
}
