// Stands in for the Realtime Database's RetryHelper (dead library code: ActionRunnable kind 13).
package socket;

public final class RetryHelper {
    public Object scheduledTask;
}
