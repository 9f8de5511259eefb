package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Views of the custom test settings screen, filled in field by field by
 * CustomTestSettingsActivity once every lookup has succeeded. The int is a tag
 * the screen passes; it is kept but not used.
 */
public final class CustomTestSettingsViews {
    public ImageButton backButton;
    public TextView languageView;
    public MaterialButton startButton;
    public TextView timeLimitView;
    public MaterialCheckBox colorGreenCheckBox;
    public MaterialCheckBox colorRedCheckBox;
    public MaterialCheckBox highlightErrorCheckBox;
    public MaterialCheckBox highlightWordCheckBox;
    public MaterialCheckBox randomizeCheckBox;
    public View divider1;
    public View divider2;
    public EditText customText;

    public CustomTestSettingsViews(int tag) {
    }
}
