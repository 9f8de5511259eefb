// Stand-in for a Google Analytics for Firebase internal component base.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package scope;

import app.tasks.Logger;

public abstract class ScopedComponent {
    public abstract Logger zzj();
}
