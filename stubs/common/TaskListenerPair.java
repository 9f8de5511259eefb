// Stands in for the Realtime Database's Pair<Task<Void>, CompletionListener> from wrapOnComplete.
package common;

import com.google.android.gms.tasks.Task;

public final class TaskListenerPair {
    public final CompletionForwarder listener;

    public TaskListenerPair(Task task, CompletionForwarder listener) {
        this.listener = listener;
    }
}
