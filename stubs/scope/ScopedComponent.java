// Stand-in for a Google Analytics for Firebase internal component base (R8-renamed).
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package scope;

import app.tasks.Logger;

public abstract class ScopedComponent {
    public abstract Logger zzj();
}
