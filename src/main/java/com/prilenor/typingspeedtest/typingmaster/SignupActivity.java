/*
 * Activity with no behaviour beyond what AppCompatActivity provides.
 */
package com.prilenor.typingspeedtest.typingmaster;

import androidx.appcompat.app.AppCompatActivity;

public class SignupActivity extends AppCompatActivity {
}
