// Stands in for androidx.webkit's ConditionallySupportedFeature (not served).
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

public interface WebFeature {
    boolean isSupported();
}
