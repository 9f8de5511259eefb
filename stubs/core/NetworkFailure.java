// Stands in for Firebase's FirebaseNetworkException (not served).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package core;

public class NetworkFailure extends Exception {
}
