// Stands in for the Realtime Database's RetryHelper task (dead library code: ActionRunnable kind 13).
package socket;

public interface PendingTask extends Runnable {
}
