// Stand-in for Google Analytics for Firebase's internal consent type enum.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
