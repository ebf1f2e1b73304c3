/*
 * Printer management screen that only shows the shared title bar with its caption, and whose back
 * button closes the activity.
 */
package com.renvitra.newshop.me.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;

public class PrinterActivity extends SuperBaseActivity {

  private LinearLayout line_back;

  @Override public int getLayoutResId() {
    return R.layout.activity_printer;
  }

  @Override public void initializeComponent(Bundle savedInstanceState) {
    line_back = (LinearLayout) findView(R.id.line_back);
    TextView tv_ack = (TextView) findView(R.id.tv_ack);
    tv_ack.setText("打印机管理");
  }

  @Override public void setComponentListener() {
    line_back.setOnClickListener(this);
  }

  @Override public void onClick(View view) {
    switch (view.getId()){
      case R.id.line_back:
        finish();
        break;
    }
  }

  /**
   * Colors the status bar blue through ImmersionBar and keeps content from drawing under it.
   */
  @Override
  protected void setCurrentStatusBarColor() {
    ImmersionBar.with(this)
        .statusBarColor("#4E8CE9")
        .fitsSystemWindows(true)
        .init();
  }
}
