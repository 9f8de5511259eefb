// Stand-in for androidx.core WindowInsetsCompat.Builder, the pre-API 29 variant.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

public class InsetsBuilderLegacy extends InsetsBuilder {
    public InsetsBuilderLegacy(WindowInsetsWrapper source) {
        super(source);
    }
}
