// Stand-in for Gson's UnsafeAllocator: creates an object without calling a constructor.
// Dead library code in app.shared.DispatchHandler names it; only the members that code calls.
package reflection;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class AllocatorHolder {
    public static final AllocatorHolder allocator = new AllocatorHolder();

    public Object newInstance(Class cls) throws Exception {
        Class unsafeClass = Class.forName("sun.misc.Unsafe");
        Field field = unsafeClass.getDeclaredField("theUnsafe");
        field.setAccessible(true);
        Method allocate = unsafeClass.getMethod("allocateInstance", Class.class);
        return allocate.invoke(field.get(null), cls);
    }
}
