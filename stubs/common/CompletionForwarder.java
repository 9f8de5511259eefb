// Stands in for the Realtime Database's completion listener from Utilities.wrapOnComplete: it holds
// the task source that ActionRunnable kind 15 completes.
package common;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class CompletionForwarder {
    public final TaskCompletionSource completion;

    public CompletionForwarder(TaskCompletionSource completion) {
        this.completion = completion;
    }
}
