// Stands in for the Realtime Database's ZombieEventManager: the process-wide record of registrations.
package events;

import java.util.HashMap;

public final class ZombieEventManager {
    public static final ZombieEventManager instance = new ZombieEventManager();
    public final HashMap globalEventRegistrations = new HashMap();
}
