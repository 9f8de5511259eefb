/*
 * An empty activity that takes all its behaviour from AppCompatActivity.
 */
package com.prilenor.typingspeedtest.typingmaster;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity {
}
