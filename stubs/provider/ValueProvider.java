// Stands in for a Dagger-style provider interface (Play Core internal DI).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package provider;

public interface ValueProvider {
    Object provide();
}
