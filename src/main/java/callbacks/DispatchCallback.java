package callbacks;

import android.util.Log;

import billing.BillingOutcome;

import com.android.billingclient.api.Purchase;
import com.prilenor.typingspeedtest.typingmaster.BillingManager;

import com.prilenor.typingspeedtest.typingmaster.BooleanCallback;
import com.prilenor.typingspeedtest.typingmaster.ExamSettingsOptionListener;
import com.prilenor.typingspeedtest.typingmaster.ParaSelectionActivity;
import com.prilenor.typingspeedtest.typingmaster.ParaTestActivity;
import com.prilenor.typingspeedtest.typingmaster.PositionSelectListener;
import com.prilenor.typingspeedtest.typingmaster.SettingsOptionClickListener;
import com.prilenor.typingspeedtest.typingmaster.StringCallback;

import java.util.List;

/**
 * One callback type for several screens; tag selects the branch and target is cast to that tag's
 * type. 11: exam language list (ExamSettingsOptionListener). 12: the billing purchases response
 * (BillingManager). 13: paragraph selection (ParaSelectionActivity). 14: premium state of the
 * paragraph test (ParaTestActivity). 15: time list of the test settings (SettingsOptionClickListener).
 */
public class DispatchCallback implements PositionSelectListener, StringCallback, BooleanCallback {
    public final Object target;
    public final int tag;

    public DispatchCallback(Object target, int tag) {
        this.target = target;
        this.tag = tag;
    }

    @Override
    public void onItemSelected(int position) {
        switch (tag) {
            case 11: {
                ExamSettingsOptionListener listener = (ExamSettingsOptionListener) target;
                listener.activity.binding.languageLabel.setText(listener.options[position]);
                listener.activity.dialog.cancel();
                // Only position 1 selects Hindi. Every other position gives English.
                if (position == 1) {
                    listener.activity.language = "Hindi";
                } else {
                    listener.activity.language = "English";
                }
                break;
            }
            default: {
                SettingsOptionClickListener listener = (SettingsOptionClickListener) target;
                listener.activity.binding.durationView.setText(listener.options[position]);
                listener.activity.choiceDialog.cancel();
                // Minutes, as listed: 1, 2, 5, 10, 15 and 20. SettingsClickListener turns them
                // into seconds.
                switch (position) {
                    case 1:
                        listener.activity.selectedTimeLimit = 2;
                        break;
                    case 2:
                        listener.activity.selectedTimeLimit = 5;
                        break;
                    case 3:
                        listener.activity.selectedTimeLimit = 10;
                        break;
                    case 4:
                        listener.activity.selectedTimeLimit = 15;
                        break;
                    case 5:
                        listener.activity.selectedTimeLimit = 20;
                        break;
                    default:
                        listener.activity.selectedTimeLimit = 1;
                        break;
                }
                break;
            }
        }
    }

    /**
     * Tag 13: the key of the paragraph chosen in the list becomes the one the test opens.
     */
    @Override
    public void onValueSelected(String value) {
        ((ParaSelectionActivity) target).selectedParaKey = value;
    }

    /**
     * Tag 14: the premium state reported by the billing manager is kept and stored.
     */
    @Override
    public void onResult(boolean value) {
        ParaTestActivity activity = (ParaTestActivity) target;
        activity.isPremium = value;
        activity.premiumEditor.putBoolean("isPremium", value);
        activity.premiumEditor.apply();
    }

    /**
     * Tag 12: the purchases the store knows for this user (BillingManager's purchases query). The
     * user is premium when any of them is purchased rather than pending (purchaseState 4); the
     * screen hears it through premiumState once it has set one. Other response codes change nothing.
     */
    public void deliver(BillingOutcome outcome, List purchases) {
        BillingManager manager = (BillingManager) target;
        if (outcome.responseCode != 0) {
            Log.d("Billing Log", "onQueryPurchasesResponse: " + outcome.responseCode + " " + outcome.debugMessage);
            return;
        }
        boolean premium = false;
        for (Object purchase : purchases) {
            if (((Purchase) purchase).c.optInt("purchaseState", 1) != 4) {
                premium = true;
            }
        }
        if (manager.premiumState != null) {
            ((BooleanCallback) manager.premiumState).onResult(premium);
        }
    }
}
