package com.normezo.mydreamap;

import androidx.appcompat.app.AppCompatActivity;

// Start screen that the splash and its ads open.
public class Dream_Start_Activity extends AppCompatActivity {
}
