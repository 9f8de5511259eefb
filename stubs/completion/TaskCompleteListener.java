// Stands in for the app's listener on the premium record write (kind 10): it logs the outcome.
package completion;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskCompleteListener implements OnCompleteListener {
    public TaskCompleteListener(int kind) {
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            Log.d("Billing Log", "premium record written");
        } else {
            Log.w("Billing Log", "premium record not written", task.getException());
        }
    }
}
