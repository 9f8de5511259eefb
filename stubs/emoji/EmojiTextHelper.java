// Stands in for emoji2's EmojiTextViewHelper (not on the class path).
// Dead library code in app.drataren.DispatchAdapter names it; only the members that code calls.
package emoji;

import android.widget.TextView;

public class EmojiTextHelper {
    public EmojiTextHelper(TextView textView) {
    }
}
