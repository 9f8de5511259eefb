// Stands in for the Realtime Database's RetryHelper (dead library code: ActionRunnable kind 13).
package frames;

public final class FrameConnection {
    public Object scheduledTask;
}
