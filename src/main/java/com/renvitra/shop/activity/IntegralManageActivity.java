/*
 * Lets a store turn on point-based deduction: the user enters a deduction condition, confirms it,
 * and the value is saved to a remote endpoint. initializeOperation reads the stored point_ison
 * flag to set whether the start button is active and whether the condition field can be edited.
 * That state is kept in isture, which onClick checks and which a successful save clears. Pressing
 * the start button checks that the condition is an integer no greater than 100, asks for
 * confirmation, and only then calls inidate. A separate click branch opens a min/max dialog that
 * writes a percentage range into the condition field.
 */
package com.renvitra.shop.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.ManageIntegralBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.CommomDialog;

import java.util.HashMap;
import java.util.Map;

public class IntegralManageActivity extends SuperBaseActivity implements View.OnClickListener {


    private ImageView ivBack;
    private TextView tvTitle;
    private LinearLayout purposecondition;
    private Button paymentaccap;
    private ClearEditText condition;
    /**
     * Holds the last trimmed min and max entered in the range dialog. Both are overwritten on
     * every OK press.
     */
    private String mintext;
    private String maxtext;
    /**
     * True only when point_ison is "0". It decides whether the start button opens the confirmation
     * dialog, and it becomes false after a successful save.
     */
    private boolean isture;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_integral_manage;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
    }

    public void initViews() {
        ivBack = findView(R.id.iv_back);
        tvTitle = findView(R.id.tv_title);
        paymentaccap = findView(R.id.bt_paymentaccap);
        purposecondition = findView(R.id.ll_purposecondition);
        condition = findView(R.id.tv_condition);
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("积分");
        String point_ison = SharedPreferenceUtil.getInstance(BaseApplication.getContext()
                .getApplicationContext()).getString("point_ison", "");
        // If the flag is neither "1" nor "0", for example the empty default, neither branch runs.
        // isture then stays false and the button and field keep their layout defaults.
        if (point_ison.equals("1")) {
            isture = false;
            paymentaccap.setBackground(getResources().getDrawable(R.drawable.item_vip_hj_result_bg));
            paymentaccap.setText("取消");
            paymentaccap.setEnabled(false);
            condition.setFocusable(false);
            condition.setFocusableInTouchMode(false);
        } else if (point_ison.equals("0")) {
            isture = true;
            paymentaccap.setBackground(getResources().getDrawable(R.drawable.loginbutton_rectangle_selector));
            paymentaccap.setText("启动");
            condition.setFocusable(true);
            condition.setFocusableInTouchMode(true);
        }
    }


    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        paymentaccap.setOnClickListener(this);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_purposecondition:


                // A new dialog view is inflated on each click, so its fields start empty every
                // time.
                View view = View.inflate(mActivity, R.layout.custom_dialog_layout, null);
                final EditText min = view.findViewById(R.id.et_min);
                final EditText max = view.findViewById(R.id.et_max);
                final Dialog dialog = DialogUIUtils.showCustomAlert(this, view, Gravity.CENTER, true, false).show();

                view.findViewById(R.id.login_btn_ok).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // The checks run in this order: both fields must be non-empty, then the
                        // condition text is written, then the zero check and the range checks.
                        // Only when every check passes is the dialog dismissed.
                        mintext = min.getText().toString().trim();
                        maxtext = max.getText().toString().trim();

                        if (StringUtil.isEmpty(mintext)) {
                            ToastUtils.showShort("抵用最小值不能为空！");
                        } else if (StringUtil.isEmpty(maxtext)) {
                            ToastUtils.showShort("抵用最大值不能为空！");
                        } else {
                            // Example: min 10 and max 10 give "10%"; min 10 and max 30 give
                            // "10%--30%". The text is written before the zero and range checks, so
                            // values that fail those checks still show in the field.
                            if (mintext.equals(maxtext)) {
                                condition.setText(maxtext + "%");
                            } else {
                                condition.setText(mintext + "%--" + maxtext + "%");
                            }

                            if (mintext.equals("0") || maxtext.equals("0")) {

                                ToastUtils.showShort("抵用条件不能为零！");

                            } else {
                                // Example: min 50 and max 30 fail this check. A toast is shown and
                                // the dialog stays open.
                                if (Integer.parseInt(mintext) > 99) {
                                    ToastUtils.showShort("最小值不能大于99！");
                                } else if (Integer.parseInt(mintext) > Integer.parseInt(maxtext)) {
                                    ToastUtils.showShort("最小值不能大于最大值！");
                                } else {
                                    DialogUIUtils.dismiss(dialog);
                                }
                            }
                        }
                    }
                });

                break;
            case R.id.bt_paymentaccap:
                // This local variable shadows the field, so the view itself is reached through
                // this.condition.
                final String condition = this.condition.getText().toString().trim();
                if (!StringUtil.isEmpty(condition)) {
                    int value;
                    try {
                        // The text must be a plain integer. A value such as "10%--30%" from the
                        // range dialog fails to parse and shows the fill-in prompt.
                        value = Integer.parseInt(condition);
                    } catch (NumberFormatException e) {
                        ToastUtils.showShort("请填写抵用条件！");
                        return;
                    }
                    // Exactly 100 is accepted; only larger values are rejected.
                    if (value > 100){

                        ToastUtils.showShort("折扣最大值不能大于100");

                        return;
                    }

                    // When isture is false, a valid condition is accepted but nothing else
                    // happens.
                    if (isture) {
                        new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                            @Override
                            public void onClick(Dialog dialog, boolean confirm) {
                                if (confirm) {

                                    // The save request is started before the dialog is dismissed;
                                    // its result arrives later in the callback.
                                    inidate(condition);

                                    dialog.dismiss();
                                }
                            }
                        }).setTitle("你确定要启动吗？").show();
                    }

                } else {

                    ToastUtils.showShort("请填写抵用条件！");
                }

                break;
        }
    }


    /**
     * Sends the same condition value as both point_discount and point_max for the store id from
     * getUserId_2. The extra request arguments show a loading indicator with the
     * load_login_message text.
     */
    private void inidate(String condition) {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", getUserId_2());
        map.put("point_discount", condition);
        map.put("point_max", condition);
        OkHttpGoUtil.getInstance().getRequest("http://api.shop.example/?r=common-point/save-point", map, this, ManageIntegralBean.class,
                this, R.mipmap.icon_load, getString(R.string.load_login_message), new OkHttpCallBack<ManageIntegralBean>() {

                    @Override
                    public void onResponse(ManageIntegralBean manageIntegralBean) {
                        if (null != manageIntegralBean) {
                            if (manageIntegralBean.isStatus()) {

                                // A successful save switches the button to its cancel look and
                                // clears isture, so later clicks no longer open the confirmation.
                                // Unlike initializeOperation, this path leaves the button enabled
                                // and the field editable.
                                paymentaccap.setBackground(getResources().getDrawable(R.drawable.item_vip_hj_result_bg));
                                paymentaccap.setText("取消");
                                isture = false;
                                ToastUtils.showShort(manageIntegralBean.getMsg());

                            } else {
                                // Whether the save succeeds or fails, the server's message is
                                // shown to the user.
                                ToastUtils.showShort(manageIntegralBean.getMsg());
                            }
                        }

                    }

                    @Override
                    public void onErrorResponse(String msg) {

                    }

                    @Override
                    public void onResponseNull(String error) {

                    }
                });
    }


}
