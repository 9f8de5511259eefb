package bindings;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the paragraph selection screen (layout activity_para_selection). The int is a tag the
 * caller passes (13); it selects nothing here.
 */
public final class ParaSelectionBinding {
    public final ImageButton backButton;
    public final MaterialButton startButton;
    public final RecyclerView paragraphList;
    public final TextView randomParagraphText;

    public ParaSelectionBinding(LinearLayout rootView, ImageButton backButton, MaterialButton startButton,
                                RecyclerView paragraphList, TextView randomParagraphText, int tag) {
        this.backButton = backButton;
        this.startButton = startButton;
        this.paragraphList = paragraphList;
        this.randomParagraphText = randomParagraphText;
    }
}
