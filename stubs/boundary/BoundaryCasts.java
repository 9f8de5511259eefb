// Stand-in for androidx.webkit's BoundaryInterfaceReflectionUtil: turns an InvocationHandler into a proxy of a boundary interface.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCasts {
    private BoundaryCasts() {
    }

    public static Object cast(Class cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return Proxy.newProxyInstance(cls.getClassLoader(), new Class[]{cls}, handler);
    }
}
