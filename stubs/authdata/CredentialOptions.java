// Stands in for FIDO's public-key credential options (R8-renamed; not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package authdata;

public class CredentialOptions {
}
