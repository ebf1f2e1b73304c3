/*
 * Collects up to 100 characters of feedback and sends it with the logged-in user's phone and store
 * name. A TextWatcher trims longer input as it is typed. The submit click checks that the text and
 * both stored values are non-empty, then asks for confirmation in a dialog. Confirming disables
 * the submit button and shows the progress bar until the presenter calls success or error. Both
 * callbacks re-enable the button, and only success clears the text.
 */
package com.renvitra.newshop.me.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.me.persenter.FeedbackPersenter;
import com.renvitra.newshop.me.view.ISetUi;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.CommomDialog;

public class FeedbackActivity extends RequestBaseActivity<ISetUi, FeedbackPersenter> implements ISetUi {
    private LinearLayout mLineBack;
    private TextView mTvOther;
    private TextView mTvAck;
    private TextView mTvExit;
    private EditText mExEditor;
    private FeedbackPersenter mFp;
    private ProgressBar mPb_jiazai;

    @Override
    public int getLayoutResId() {
        return R.layout.activty_uese_feedback;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mLineBack = findViewById(R.id.line_back);
        mTvAck = findViewById(R.id.tv_ack);
        mTvAck.setText("意见反馈");
        mTvOther = findViewById(R.id.tv_other);
        mExEditor=(EditText)findViewById(R.id.ex_editor);
        mTvExit=(TextView)findViewById(R.id.tv_exit);
        mPb_jiazai = findView(R.id.pb_jiazai);
    }

    @Override
    public void setComponentListener() {
        mTvExit.setOnClickListener(this);
        mLineBack.setOnClickListener(this);
        mExEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.i("afterTextChanged",editable.toString());
                // Deleting inside afterTextChanged fires the watcher again, and that second pass
                // sees exactly 100 characters and stops. For example, pasting 130 characters into
                // an empty box removes the last 30 and shows one toast.
                if (editable.length() > 100) {
                    editable.delete(100,
                            editable.length());
                    Toast.makeText(getBaseContext(), "不能大于100个字", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected FeedbackPersenter createPresenter() {
        // The presenter is built once and cached in mFp. submitOpinions later uses it to send the
        // feedback.
        if(mFp==null){
            mFp=new FeedbackPersenter(this);
        }
        return mFp;
    }

    @Override
    protected boolean isImmersionBarEnabled() {
        return true;
    }


    @Override
    public void success(String msm) {
        // Success clears the box so the next submission starts empty. error below leaves the text
        // in place for a retry.
        mExEditor.setText("");
        Toast.makeText(getBaseContext(),msm,Toast.LENGTH_SHORT).show();
        mTvExit.setEnabled(true);
        mPb_jiazai.setVisibility(View.INVISIBLE);
    }

    @Override
    public void error(String msm) {
        Toast.makeText(getBaseContext(),msm,Toast.LENGTH_SHORT).show();
        mTvExit.setEnabled(true);
        mPb_jiazai.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
                  switch (view.getId()){
                      case R.id.tv_exit:
                              submitOpinions();
                          break;
                      case  R.id.line_back:
                          onBackPressed();
                          finish();
                          break;
                  }
    }

    private void submitOpinions() {
        // msm is only used for the emptiness check. Whitespace-only text passes, since
        // TextUtils.isEmpty does not trim.
        String msm = mExEditor.getText().toString();
        if (!TextUtils.isEmpty(msm)){

            SharedPreferenceUtil imeiDatabase = SharedPreferenceUtil.getInstance(getBaseContext());
             // Both values come from shared preferences with empty defaults, so a missing key
             // blocks submission with the error toast below.
             String phone = imeiDatabase.getString("login_user_phone", "");
             String store_name = imeiDatabase.getString("login_usersname", "");
             if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(store_name)){
                 new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                     @Override
                     public void onClick(Dialog dialog, boolean confirm) {
                         if (confirm) {
                             mPb_jiazai.setVisibility(View.VISIBLE);
                             dialog.dismiss();
                             // Disabling the button before the request keeps a second tap from
                             // sending the same feedback while it is in flight. success and error
                             // turn the button back on.
                             mTvExit.setEnabled(false);
                             // The editor is read again at confirm time rather than reusing msm.
                             // The presenter receives the store name first, then the phone, then
                             // the text.
                             mFp.submitopinions(store_name,phone,mExEditor.getText().toString());
                         }
                     }
                 }).setTitle("确定提交意见!").show();
             }else {
                 Toast.makeText(getApplicationContext(),"店铺名称或者手机号码出现错误",Toast.LENGTH_SHORT).show();
             }

        }else{
            Toast.makeText(getBaseContext(),"请输入内容",Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this)
                .statusBarColor("#4E8CE9")
                .fitsSystemWindows(true)
                .init();
    }
}
