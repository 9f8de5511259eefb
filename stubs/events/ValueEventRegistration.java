// Stands in for the Realtime Database's ValueEventRegistration: the listener registered at a query.
package events;

import java.util.concurrent.atomic.AtomicBoolean;

import app.shared.DispatchHandler;

public final class ValueEventRegistration {
    /** Set once the registration is removed (zombied); its events are then skipped. */
    public final AtomicBoolean zombied = new AtomicBoolean(false);
    /** The registration's manager, set when it is recorded. */
    public Object manager;
    /** Whether the app registered it. */
    public boolean userInitiated;
    public final sync.SyncRepo repo;
    public final DispatchHandler listener;
    public final sync.QuerySpec querySpec;

    public ValueEventRegistration(sync.SyncRepo repo, DispatchHandler listener, sync.QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.querySpec = spec;
    }
}
