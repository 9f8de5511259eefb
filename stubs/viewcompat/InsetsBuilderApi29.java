// Stand-in for androidx.core WindowInsetsCompat.Builder, the API 29 variant.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

public class InsetsBuilderApi29 extends InsetsBuilder {
    public InsetsBuilderApi29(WindowInsetsWrapper source) {
        super(source);
    }
}
