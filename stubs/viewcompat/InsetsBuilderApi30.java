// Stand-in for androidx.core WindowInsetsCompat.Builder, the API 30 variant.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package viewcompat;

public class InsetsBuilderApi30 extends InsetsBuilder {
    public InsetsBuilderApi30(WindowInsetsWrapper source) {
        super(source);
    }
}
