package bindings;

import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of the test history screen (layout activity_test_history). The int is a tag the
 * caller passes (14); it selects nothing here.
 */
public final class TestHistoryBinding {
    public final ImageButton backButton;
    public final CardView emptyCard;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    public TestHistoryBinding(NestedScrollView rootView, ImageButton backButton, CardView emptyCard,
                              RecyclerView recyclerView, TextView emptyText, int tag) {
        this.backButton = backButton;
        this.emptyCard = emptyCard;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
    }
}
