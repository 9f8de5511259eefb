// Stand-in for Firebase Auth's RecaptchaCallWrapper continuation (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package recaptcha;

public interface RecaptchaTokenHandler {
    Object continueWithToken(String token);
}
