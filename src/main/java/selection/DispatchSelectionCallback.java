package selection;

import com.google.android.gms.internal.play_billing.zzco;
import com.prilenor.typingspeedtest.typingmaster.ExamSettingsOptionListener;
import com.prilenor.typingspeedtest.typingmaster.ParaSelectionActivity;
import com.prilenor.typingspeedtest.typingmaster.PositionSelectListener;
import com.prilenor.typingspeedtest.typingmaster.StringCallback;

/**
 * One callback type chosen by tag. 10: the product query parameters of
 * BillingManager.launchBillingFlow (productList only). 15: the time list of the exam settings
 * (ExamSettingsOptionListener). 17: paragraph selection of ParaSelectionActivity.
 */
public final class DispatchSelectionCallback implements PositionSelectListener, StringCallback {
    public final Object target;
    public zzco productList;

    public DispatchSelectionCallback(int tag, boolean unused) {
        this.target = null;
    }

    public DispatchSelectionCallback(Object target, int tag) {
        this.target = target;
    }

    /**
     * Tag 15: the chosen time in minutes (1, 2, 5, 10, 15, 20, as listed) becomes the exam's time
     * limit; the label shows it and the dialog closes.
     */
    @Override
    public void onItemSelected(int position) {
        ExamSettingsOptionListener listener = (ExamSettingsOptionListener) this.target;
        listener.activity.binding.timingLabel.setText(listener.options[position]);
        listener.activity.dialog.cancel();
        switch (position) {
            case 1:
                listener.activity.timeLimit = 2;
                break;
            case 2:
                listener.activity.timeLimit = 5;
                break;
            case 3:
                listener.activity.timeLimit = 10;
                break;
            case 4:
                listener.activity.timeLimit = 15;
                break;
            case 5:
                listener.activity.timeLimit = 20;
                break;
            default:
                listener.activity.timeLimit = 1;
                break;
        }
    }

    /**
     * Tag 17: the key of the paragraph chosen in the list becomes the one the test opens.
     */
    @Override
    public void onValueSelected(String key) {
        ((ParaSelectionActivity) this.target).selectedParaKey = key;
    }
}
