// Stands in for androidx.webkit's ConditionallySupportedFeature (not served; R8-renamed).
// Dead library code in app.drataren names it; only the members that code calls.
package app.drataren;

public interface WebFeature {
    boolean isSupported();
}
