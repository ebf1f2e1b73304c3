/*
 * Settings screen for the merchant's own section, with a back button, rows that open the user
 * agreement, about, feedback and password screens, and a logout action. The base class supplies
 * the layout from getLayoutResId, binds views in initializeComponent and registers listeners in
 * setComponentListener. Every click then goes to the one onClick switch. Logout clears the stored
 * login values before the login screen is started.
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.newshop.login.ui.SetPasswodrActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.CommomDialog;

public class MySetActivity extends SuperBaseActivity {
  private LinearLayout mLineBack;
  private RelativeLayout mLinAboutMy;
  private RelativeLayout mLinUserAgreement;
  private RelativeLayout mLinFeedback;
  private TextView mTvAck;
  private TextView mTvOther;
  private TextView mTvEdit;
  private RelativeLayout relative_password;

  @Override public int getLayoutResId() {
    return R.layout.activity_my_set;
  }

  @Override public void initializeComponent(Bundle savedInstanceState) {
    mLineBack = (LinearLayout) findViewById(R.id.line_back);
    mTvAck = (TextView) findViewById(R.id.tv_ack);
    // The shared title bar layout is reused here, so the caption is set in code for this screen.
    mTvAck.setText("设置");
    mTvOther = (TextView) findViewById(R.id.tv_other);
    mLinAboutMy = (RelativeLayout) findViewById(R.id.lin_about_my);
    mLinUserAgreement = (RelativeLayout) findViewById(R.id.lin_user_agreement);
    mLinFeedback = (RelativeLayout) findViewById(R.id.lin_feedback);
    mTvEdit = (TextView) findViewById(R.id.tv_edit);
    relative_password=(RelativeLayout)findViewById(R.id.relative_password);
  }

  @Override public void setComponentListener() {
    mLineBack.setOnClickListener(this);
    mTvAck.setOnClickListener(this);
    mLinFeedback.setOnClickListener(this);
    mLinUserAgreement.setOnClickListener(this);
    mLinAboutMy.setOnClickListener(this);
    mTvEdit.setOnClickListener(this);
    relative_password.setOnClickListener(this);
  }

  /**
   * Dispatches on the clicked view's id; ids with no matching case are ignored.
   */
  @Override public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_edit:
        edit();
        break;
      case R.id.line_back:
        onBackPressed();
        finish();
        break;
      // About and user agreement both open AgreementActivity, and the int passed (2 here, 1 for
      // the agreement row) is the only thing that tells the two launches apart.
      case R.id.lin_about_my:
        startActivityBunde(2);
        break;
      case R.id.lin_user_agreement:
        startActivityBunde(1);

        break;
      case R.id.lin_feedback:
        nextActivity(FeedbackActivity.class);
        break;
      case R.id.relative_password:
        nextActivity(SetPasswodrActivity.class);
        break;
    }
  }

  /**
   * Stores the value under the key "TAG" in a Bundle and opens AgreementActivity with it, so the
   * receiving screen must read that exact key, case included.
   */
  private void startActivityBunde(int Value) {
    Bundle Setvalue = new Bundle();
    Setvalue.putInt("TAG", Value);
    nextActivity(AgreementActivity.class, Setvalue);
  }

  /**
   * Asks for confirmation in a CommomDialog, and the listener acts only on confirm. It then
   * deletes each stored login value from SharedPreferenceUtil, removes the JPush alias, calls
   * removeALLActivity and opens NewLoginActivity.
   */
  private void edit() {
    new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
      @Override
      public void onClick(Dialog dialog, boolean confirm) {
        if (confirm) {
          try {
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_phone");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_id");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_login");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_toke");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_username");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_sid");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_usersname");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_user_imager");
            SharedPreferenceUtil.getInstance(getApplicationContext())
                .remove("login_uid");
            // deleteAlias unbinds the device's push alias, so the logged-out user is no longer
            // reached through it. The int argument is the call's sequence number.
            JPushInterface.deleteAlias(BaseApplication.getContext(),
                123445678);
            removeALLActivity();
            nextActivity(NewLoginActivity.class);
          } catch (Exception e) {
            e.printStackTrace();
          }
          // Dismissal sits outside the try block, so the dialog closes on confirm even if a step
          // above threw. The exception is only printed.
          dialog.dismiss();
        }
      }
    }).setTitle("你确定要退出吗？").show();
  }

  /**
   * Uses the same blue status bar as PrinterActivity and QrCodeActivity, with content fitted below
   * it.
   */
  @Override
  protected void setCurrentStatusBarColor() {
    ImmersionBar.with(this)
        .statusBarColor("#4E8CE9")
        .fitsSystemWindows(true)
        .init();
  }
}
