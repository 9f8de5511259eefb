// Stands in for FIDO's public-key credential options (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package authdata;

public class CredentialOptions {
}
