// Stands in for androidx.webkit's peer creators (not served); 1 makes the reply proxy of a boundary.
// Dead library code in app.drataren names it; only the members that code calls.
package tasks;

import app.drataren.ReplyProxy;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class PeerFactory implements Callable {
    public final Object owner;

    public PeerFactory(Object owner, int tag) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return new ReplyProxy((JsReplyProxyBoundaryInterface) owner);
    }
}
