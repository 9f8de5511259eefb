/*
 * Holds the home screen's views in final fields that are set once in the constructor, and getRoot
 * returns the root LinearLayout as ViewBinding requires. The constructor only stores the
 * references it is given. It does no lookup and no null check, so each view reaches its field
 * purely by argument position.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The home screen's views (layout activity_main), as MainActivity binds them. The banner names
 * are the views the banner is drawn into: bannerLayout = extraCard, bannerTitle = firstInfoText,
 * bannerSubtitle = secondInfoText, bannerButton = fourthOptionLayout.
 */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The outermost view of the layout, and the value getRoot returns.
     */
    public final LinearLayout rootView;
    public final ImageButton actionImageButton;
    public final MaterialButton premiumButton;
    public final MaterialButton secondaryButton;
    public final CardView historyCard;
    public final ConstraintLayout firstOptionLayout;
    public final ConstraintLayout secondOptionLayout;
    public final ConstraintLayout thirdOptionLayout;
    /**
     * There is no fourthOptionLayout field; that view is reachable only as bannerButton.
     */
    public final ConstraintLayout fifthOptionLayout;
    public final ConstraintLayout sixthOptionLayout;
    public final RecyclerView historyRecyclerView;
    public final TextView emptyHistoryText;
    public final TextView linkText;

    /**
     * The four banner fields are declared last and are filled at the end of the constructor from
     * parameters with different names.
     */
    public final CardView bannerLayout;
    public final TextView bannerTitle;
    public final TextView bannerSubtitle;
    public final ConstraintLayout bannerButton;

    /**
     * Parameter order differs from field order: extraCard follows historyCard, and
     * fourthOptionLayout sits among the option layouts. Several parameters share a type, so a
     * swapped argument still compiles but binds the wrong view.
     */
    public ActivityMainBinding(LinearLayout rootView, ImageButton actionImageButton, MaterialButton premiumButton,
            MaterialButton secondaryButton, CardView historyCard, CardView extraCard,
            ConstraintLayout firstOptionLayout, ConstraintLayout secondOptionLayout,
            ConstraintLayout thirdOptionLayout, ConstraintLayout fourthOptionLayout,
            ConstraintLayout fifthOptionLayout, ConstraintLayout sixthOptionLayout,
            RecyclerView historyRecyclerView, TextView emptyHistoryText, TextView firstInfoText,
            TextView secondInfoText, TextView linkText) {
        this.rootView = rootView;
        this.actionImageButton = actionImageButton;
        this.premiumButton = premiumButton;
        this.secondaryButton = secondaryButton;
        this.historyCard = historyCard;
        this.firstOptionLayout = firstOptionLayout;
        this.secondOptionLayout = secondOptionLayout;
        this.thirdOptionLayout = thirdOptionLayout;
        this.fifthOptionLayout = fifthOptionLayout;
        this.sixthOptionLayout = sixthOptionLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.emptyHistoryText = emptyHistoryText;
        this.linkText = linkText;
        this.bannerLayout = extraCard;
        this.bannerTitle = firstInfoText;
        this.bannerSubtitle = secondInfoText;
        this.bannerButton = fourthOptionLayout;
    }

    @Override
    public LinearLayout getRoot() {
        // Returns the same root the constructor received.
        return rootView;
    }
}
