package com.prilenor.typingspeedtest.typingmaster;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the learning test screen that LearningTestActivity keeps after looking them up.
 * premiumButton may be null when the layout lacks it.
 */
public final class LearningTestViews {
    public LinearLayout adContainer;
    public ImageButton backButton;
    public MaterialButton goButton;
    public MaterialButton premiumButton;
    public ImageButton settingsButton;
    public EditText inputBox;
    public View line;
    public TextView textView;
}
