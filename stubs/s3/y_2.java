// Stands in for the Realtime Database's ValueEventRegistration: the listener registered at a query.
package s3;

import java.util.concurrent.atomic.AtomicBoolean;

import app.shared.DispatchHandler;

public final class y_2 {
    /** Set once the registration is removed (zombied); its events are then skipped. */
    public final AtomicBoolean a = new AtomicBoolean(false);
    /** The registration's manager, set when it is recorded. */
    public Object b;
    /** Whether the app registered it. */
    public boolean c;
    public final sync.SyncRepo d;
    public final DispatchHandler e;
    public final x3.f_2 f;

    public y_2(sync.SyncRepo repo, DispatchHandler listener, x3.f_2 spec) {
        this.d = repo;
        this.e = listener;
        this.f = spec;
    }
}
