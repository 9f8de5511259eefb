// Stands in for a value handed out by a Dagger-style @Provides method (Play Core internal DI).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package base;

public class ProvidedValue {
}
