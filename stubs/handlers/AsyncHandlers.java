// Stands in for AndroidX core's HandlerCompat.Api28Impl.
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package handlers;

import android.os.Handler;
import android.os.Looper;

public final class AsyncHandlers {
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
