// Stands in for the Realtime Database's ZombieEventManager: the process-wide record of registrations.
package s3;

import java.util.HashMap;

public final class C_2 {
    public static final C_2 b = new C_2();
    public final HashMap a = new HashMap();
}
