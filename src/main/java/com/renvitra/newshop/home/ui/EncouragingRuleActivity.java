/*
 * Displays the static rules layout, tints the status bar blue, and closes the screen when the back
 * arrow is tapped.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

public class EncouragingRuleActivity extends SuperBaseActivity {


    private ImageView imageback;
    @Override
    public int getLayoutResId() {
        return R.layout.activity_encouraging_rule;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {

          // The cast requires image_back to be an ImageView in the layout; otherwise it throws
          // here.
          imageback= (ImageView) findView(R.id.image_back);
          imageback.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                  finish();
              }
          });
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.blue_color).init();
    }
}
