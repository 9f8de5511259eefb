// Stand-in for Firebase Auth's RecaptchaCallWrapper continuation.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package recaptcha;

public interface RecaptchaTokenHandler {
    Object continueWithToken(String token);
}
