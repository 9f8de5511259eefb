// Stands in for Firebase Auth's FIDO (passkey) API client (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package auth;

public class AuthClient {
}
