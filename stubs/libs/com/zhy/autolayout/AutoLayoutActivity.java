// Stand-in for AutoLayout's AutoLayoutActivity: an AppCompatActivity; views are not rescaled.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
