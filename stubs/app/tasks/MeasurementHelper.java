// Stand-in for a Google Analytics for Firebase internal component.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package app.tasks;

import scope.ScopedComponent;

public class MeasurementHelper extends ScopedComponent {
    public AnalyticsService service;

    @Override
    public Logger zzj() {
        return service.logger;
    }
}
