/*
 * Screen for adding a shop manager. It reads an optional shop list and store id from the starting
 * intent, lets the user pick a store through ChoiceShopAddActivity, and collects a name, a phone
 * number and a password. Every edit in the three fields reruns setIsCanAdd, which toggles the
 * confirm button's clickability and background. Confirm validates the fields again and sends an
 * "add" request through ShopManagerAddPresenter, which answers with deleteAndEditSuccess or
 * deleteAndEditFailed. resultShopId is shared between the intent, the picker result and the
 * request.
 */
package com.renvitra.newshop.home.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.ChoiceShopManagerBean;
import com.renvitra.newshop.home.persenter.ShopManagerAddPresenter;
import com.renvitra.newshop.home.view.ShopManagerAddView;
import com.renvitra.shop.R;
import com.renvitra.utils.CheckPhone;

import java.io.Serializable;
import java.util.List;

/*******************************************************************************
 * description：新增页面
 ******************************************************************************/
public class AddManagerActivity extends RequestBaseActivity<ShopManagerAddView, ShopManagerAddPresenter> implements TextWatcher, ShopManagerAddView {

    private ImageView mIvBack;
    private TextView mTvTitle;
    private RelativeLayout mDetailRlTopBar;
    private TextView mTvSelectShop;
    private EditText mEdtUserName;
    private EditText mEdtPhone;
    private TextView mTvLeftName5;
    private EditText mEdtPassword;
    private TextView mTvCancle;
    private TextView mTvConfirm;
    /**
     * Shop list received from the caller and handed on unchanged to the store picker; null when
     * the caller sent none.
     */
    private List<ChoiceShopManagerBean.DataBean> mData;
    private String resultShopName;
    /**
     * Store id sent with the add request; it starts as the caller's storeId extra and is replaced
     * only by a non-empty id from the picker.
     */
    private String resultShopId;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_add_manager;
    }

    @Override
    protected ShopManagerAddPresenter createPresenter() {
        return new ShopManagerAddPresenter();
    }
    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.main_blue)
                .statusBarDarkFont(true, 0.2f)//如果不支持设置深色状态栏字体 那么设置在半透明状态栏
                .flymeOSStatusBarFontColor(R.color.transparent)  //修改flyme OS状态栏字体颜色
                .init();
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // The beanList extra, if present, must be a List of DataBean; when it is absent the result
        // is null.
        mData = (List<ChoiceShopManagerBean.DataBean>) getIntent().getSerializableExtra("beanList");
        // A store chosen by the caller is used for the request even if the user never opens the
        // picker.
        resultShopId = getIntent().getStringExtra("storeId");
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("权限配置");
        mDetailRlTopBar = (RelativeLayout) findViewById(R.id.detail_rl_topBar);
        mTvSelectShop = (TextView) findViewById(R.id.tv_select_shop);
        mEdtUserName = (EditText) findViewById(R.id.edt_user_name);
        mEdtPhone = (EditText) findViewById(R.id.edt_phone);
        mTvLeftName5 = (TextView) findViewById(R.id.tv_left_name5);
        mEdtPassword = (EditText) findViewById(R.id.edt_password);
        mTvCancle = (TextView) findViewById(R.id.tv_cancle);
        mTvConfirm = (TextView) findViewById(R.id.tv_confirm);

        // The activity itself handles these clicks in onClick.
        findView(R.id.rlt_select_shop).setOnClickListener(this);
        mIvBack.setOnClickListener(this);
        mTvCancle.setOnClickListener(this);
        mTvConfirm.setOnClickListener(this);
        mEdtPhone.addTextChangedListener(new TextWatcher() {

            // 在文本改变之前调用。参数 s表示文本框改变之前的文本内容。参数start表示输入或删除文本范围的开始索引。
            // 参数count表示将要删除的文本内容的长度，参数after表示输入文本内容的长度。
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            // 在文本改变之时调用。s表示文本框改变之后的文本内容。start表示输入文本的开始索引。
            // before在重写方法中没用到，count表示输入文本的长度。
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }
            //文本改变之后调用。参数 s表示文本框改变后的内容
            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // All three inputs share this activity as their watcher, so any edit ends in
        // afterTextChanged and re-evaluates the confirm button.
        mEdtPhone.addTextChangedListener(this);
        mEdtUserName.addTextChangedListener(this);
        mEdtPassword.addTextChangedListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancle:
               finish();
                break;
            case R.id.rlt_select_shop:
                Intent intent = new Intent();
                intent.setClass(this, ChoiceShopAddActivity.class);
                intent.putExtra("type",1);
                if(mData!=null) {
                    intent.putExtra("beanList", (Serializable) mData);
                }
                // Request code 10 is the one onActivityResult matches to read the picked store.
                startActivityForResult(intent, 10);
                break;
            case R.id.tv_confirm:
                String userName = mEdtUserName.getText().toString();
                String phone = mEdtPhone.getText().toString();
                String pwd = mEdtPassword.getText().toString();
                // These checks repeat the button rules because setIsCanAdd runs only after an
                // edit, and they add a phone format check through CheckPhone.isPhone; the first
                // failing field shows its toast and stops the request.
                if (TextUtils.isEmpty(userName)) {
                    ToastUtils.showShort("请输入用户名称");
                    return;
                } else {
                    if(TextUtils.isEmpty(phone) ){
                        ToastUtils.showShort("请输入电话号码");
                        return;
                    }else {
                        boolean phone1 = CheckPhone.isPhone(phone);
                        if (!phone1) {
                            ToastUtils.showShort("请输入正确的手机号码");
                            return;
                        }
                    }
                    if( TextUtils.isEmpty(pwd)){
                        ToastUtils.showShort("请输入密码");
                        return;
                    }
                    // Type "add" with an empty user id selects the add operation, and the same
                    // type comes back in the view callbacks; resultShopId is null if neither the
                    // caller nor the picker supplied one.
                    mPresenter.deleteGroupManager("add","",resultShopId,phone,userName,pwd);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
                // Only RESULT_OK is handled; a cancelled picker leaves the earlier store
                // untouched.
                if (resultCode == RESULT_OK) {
                    String storeName = data.getStringExtra("storeName");
                    String storeId = data.getStringExtra("storeId");
                    // Empty extras keep the previous name and id instead of clearing them; for
                    // example, an empty storeId after an earlier pick keeps the earlier id.
                    if (!TextUtils.isEmpty(storeName)) {
                        resultShopName = storeName;
                    }
                    if (!TextUtils.isEmpty(storeId)) {
                        resultShopId = storeId;
                    }
                    mTvSelectShop.setText(TextUtils.isEmpty(resultShopName) ? "" : resultShopName);
                }
                break;
        }
    }

    /**
     * Enables confirm only when the store label is not the literal prompt text and the name, phone
     * and password are each non-blank after trim; for example, a password of three spaces disables
     * it. An empty store label does not block. Disabling clears clickability and switches to the
     * unclickable background.
     */
    public void setIsCanAdd() {
        boolean tag=true;
        if (!TextUtils.isEmpty(mTvSelectShop.getText()) && mTvSelectShop.getText().equals("请选择门店") ) {
            tag = false;
        }
        if (TextUtils.isEmpty(mEdtUserName.getText().toString()) || TextUtils.isEmpty(mEdtUserName.getText().toString().trim())) {
            tag = false;
        }
        if (TextUtils.isEmpty(mEdtPhone.getText().toString()) || TextUtils.isEmpty(mEdtPhone.getText().toString().trim())) {

            tag = false;
        }
        if (TextUtils.isEmpty(mEdtPassword.getText().toString()) || TextUtils.isEmpty(mEdtPassword.getText().toString().trim())) {
            tag = false;
        }
        if (tag) {
            mTvConfirm.setClickable(true);
            mTvConfirm.setBackgroundResource(R.drawable.shape_confim_bg);
        } else {
            mTvConfirm.setClickable(false);
            mTvConfirm.setBackgroundResource(R.drawable.shape_confim_bg_unclick);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Runs after every change to any of the three watched fields.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        setIsCanAdd();
    }

    @Override
    public void deleteAndEditSuccess(String result, String type) {
        // The result text and the type are ignored; RESULT_OK goes back to the starting activity,
        // and this screen then closes.
        ToastUtils.showShort(("添加成功"));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void deleteAndEditFailed(String type, String msg) {
        // Appending "" turns a null msg into the text "null" before it reaches the toast.
        ToastUtils.showShort((msg + ""));
    }
}
