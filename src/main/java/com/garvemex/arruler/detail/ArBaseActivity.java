package com.garvemex.arruler.detail;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the AR screens.
 */
public class ArBaseActivity extends AppCompatActivity {
}
