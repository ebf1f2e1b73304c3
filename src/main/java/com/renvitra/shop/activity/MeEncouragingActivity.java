/*
 * Lets the user withdraw a cash balance to a bank card. On start it shows the balance cached in
 * shared preferences and fetches the user's cards, and the first returned card becomes the
 * selected one, filling the label, owner and bank_id. Tapping the card row opens a bottom sheet
 * that lists the cards, where a tap changes the selection; returning from the add-card screen
 * fetches the list again. The withdraw button checks that cards exist and that an amount is
 * entered, asks for confirmation, then posts bank_id and the amount. On success it saves the new
 * balance back under "cash_amount" and closes the screen.
 */
package com.renvitra.shop.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dou361.dialogui.DialogUIUtils;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.AddencouragingcarAdapter;
import com.renvitra.shop.bean.BanckAuditBean;
import com.renvitra.shop.bean.BankListBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.BtnToEditListenerUtils;
import com.renvitra.utils.CommonUtils;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.RecyclerViewUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.CommomDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账单页面(金额提现页)
 */

public class MeEncouragingActivity extends SuperBaseActivity {


    private ImageView mivback;
    private TextView mTitle;
    private TextView mRight;
    private LinearLayout mEncouraging;
    private Button mBtnEncouragin;
    /**
     * Created each time the card sheet opens and null until then, so list results that arrive
     * earlier are kept only in bankListBeanData.
     */
    private AddencouragingcarAdapter mAddencouragingcarAdapter;
    /**
     * The card sheet that is currently open; it is dismissed when a card is picked.
     */
    private Dialog dialog;
    private ClearEditText mEtvloue;
    private TextView mAllout;
    /**
     * Balance text read from the "cash_amount" preference, or an empty string when nothing is
     * stored.
     */
    private String amout;
    private TextView BankAnmot;
    /**
     * Card list from the last successful fetch; it is null until that arrives, and the withdraw
     * button treats null as no card chosen.
     */
    private List<BankListBean.DataBean> bankListBeanData;
    private TextView banckName;
    /**
     * Last four characters of the selected card's number, used in the card label.
     */
    private String owner;
    /**
     * Id of the card sent with the withdrawal; it is set from the first card on each fetch and
     * replaced by a tap in the sheet.
     */
    private String bank_id;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_me_encouraging;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        mivback = (ImageView) findView(R.id.iv_back);
        mTitle = (TextView) findView(R.id.tv_title);
        mRight = (TextView) findView(R.id.tv_right);
        mTitle.setText("鼓励金");
        mRight.setVisibility(View.VISIBLE);
        mRight.setText("提现记录");
        mEncouraging = (LinearLayout) findView(R.id.ll_encouraging_car);
        mEtvloue = (ClearEditText) findView(R.id.login_et_vloue);
        mAllout = (TextView) findView(R.id.tv_all_out);
        banckName = (TextView) findView(R.id.tv_bank_to_name);
        BankAnmot = (TextView) findView(R.id.tv_banck_anmo);
        mBtnEncouragin = (Button) findView(R.id.login_btn_encouraging);
    }

    @Override
    public void initializeOperation() {
        //获取数据
        initDate();
        // The balance comes from the cache, not from the card request started just above, whose
        // response arrives asynchronously.
        amout = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("cash_amount", "");
        BankAnmot.setText("当前可提现鼓励金金额为" + amout + "元");

        BtnToEditListenerUtils.getInstance()
                .setBtn(mBtnEncouragin)
                .addEditView(mEtvloue)
                .build();

    }

    @Override
    public void setComponentListener() {
        mivback.setOnClickListener(this);
        mRight.setOnClickListener(this);
        mEncouraging.setOnClickListener(this);
        mAllout.setOnClickListener(this);
        mBtnEncouragin.setOnClickListener(this);
    }


    @Override
    protected void setCurrentStatusBarColor() {
        mImmersionBar.fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true,0.2f)
                .flymeOSStatusBarFontColor(R.color.transparent)
                .init();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Hides the soft keyboard tied to the amount field before the screen closes.
                CommonUtils.hideSoftInput(mEtvloue.getContext(), mEtvloue);
                finish();
                break;
            case R.id.tv_right:
                //提现记录
                nextActivity(WithdrawalsRecordActivity.class);
                break;
            case R.id.ll_encouraging_car:
                //弹出当前可提现的银行卡
                View rootViewB = View.inflate(mActivity, R.layout.encouragin_dialog_bottom_layout, null);
                //数据
                initAddView(rootViewB);
                // A new sheet view and adapter are built on every tap, so the dialog field always
                // points at the most recent sheet.
                dialog = DialogUIUtils.showCustomBottomAlert(this, rootViewB)
                        .show();
                break;
            case R.id.tv_all_out://全部提取
                // Fills in the whole cached balance; with an empty cache this sets empty text and
                // puts the cursor at 0.
                mEtvloue.setText(amout);
                // The cursor goes to the end of the inserted text, e.g. position 6 for "120.50".
                mEtvloue.setSelection(amout.length());
                break;
            case R.id.login_btn_encouraging:
                // A null list and an empty list both show the same card prompt, so a withdrawal
                // needs at least one fetched card.
                if (bankListBeanData != null) {
                    if (bankListBeanData.size() > 0) {
                        final String etvlove = mEtvloue.getText().toString().trim();
                        // Only an empty entry and the exact text "0" are rejected here; other
                        // values such as "0.00" go on to the confirmation dialog.
                        if (!StringUtil.isEmpty(etvlove) && !etvlove.equals("0")) {
                            //弹出是否确定提取
                            CommomDialog dialog = new CommomDialog(this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
                                @Override
                                public void onClick(Dialog dialog, boolean confirm) {
                                    // On confirm, the request is started and the dialog dismissed
                                    // even if starting the request throws; such an exception is
                                    // only printed.
                                    if (confirm) {
                                        try {
                                            encouragindata(etvlove);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        dialog.dismiss();
                                    }
                                }
                            }).setTitle("你确定要提现吗？");
                            dialog.show();
                        } else {
                            ToastUtils.showLong("请输入正确的金额!");
                        }
                    }else {
                        ToastUtils.showLong("请选择您需要提现的银行卡!");
                    }


                } else {
                    ToastUtils.showLong("请选择您需要提现的银行卡!");
                }
                break;
        }
    }

    /**
     * 网络请求去提现
     */
    private void encouragindata(String etvlove) {
        // bank_id is whichever card was selected last, either from the initial fetch or from a tap
        // in the sheet.
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("bank_id", bank_id);
        hashMap.put("withdraw_amount", etvlove);
        //获取token值
        String toke = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_toke", "");
        // The token goes in the URL query while the card id and amount go in the POST body; the
        // call shows a loading dialog with the given icon and message.
        OkHttpGoUtil.getInstance().postRequestAndLoadDialog("http://pd.mall.example/?r=business/withdraw&token=" + toke, hashMap, this, R.mipmap.icon_load, getString(R.string.load_login_message),
                BanckAuditBean.class, new OkHttpCallBack<BanckAuditBean>() {
                    @Override
                    public void onResponse(BanckAuditBean manageIntegralBean) {
                        if (manageIntegralBean.isStatus()) {
                            //获取提取完成后的值
                            String withdraw_amount = manageIntegralBean.getData().getWithdraw_amount();
                            // The amount the server returns replaces the cached balance, which
                            // MeWalletActivity shows in onStart; an empty value leaves the old
                            // cache in place.
                            if (!StringUtil.isEmpty(withdraw_amount)) {
                                SharedPreferenceUtil.getInstance(getApplicationContext()).
                                        putString("cash_amount", withdraw_amount);
                            }
                            ToastUtils.showLong(manageIntegralBean.getMsg());
                            finish();
                        } else {
                            // On a false status the server message is shown and the screen stays
                            // open, so the user can try again.
                            ToastUtils.showLong(manageIntegralBean.getMsg());
                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showLong("网络异常");
                    }

                    @Override
                    public void onResponseNull(String error) {
                        ToastUtils.showLong("网络异常");
                    }
                });

    }

    /**
     * 网络请求获取所有的银行卡
     */
    private void initDate() {
        // Unlike the withdrawal, this request sends the token as a request parameter rather than
        // in the URL.
        Map<String, String> hashMap = new HashMap<>();
        //获取到token值
        String toke = SharedPreferenceUtil.getInstance(getApplicationContext()).getString("login_user_toke", "");
        hashMap.put("token", toke);
        OkHttpGoUtil.getInstance().getRequest("http://pd.mall.example/?r=business-bank/list", hashMap, this,
                BankListBean.class, new OkHttpCallBack<BankListBean>() {

                    @Override
                    public void onResponse(BankListBean bankListBean) {
                        try {
                            // A null body, a false status, or a null or empty list leaves the
                            // label, bank_id and adapter untouched.
                            if (bankListBean==null){
                                return;
                            }
                            if (bankListBean.isStatus()) {
                                bankListBeanData = bankListBean.getData();
                                List<BankListBean.DataBean> bankListBeanData1 = bankListBean.getData();
                                if (bankListBeanData1 != null) {
                                    if (bankListBeanData1.size() > 0) {
                                        // Each pass reads entry 0, so after the loop the label and
                                        // bank_id belong to the first card, whatever the list
                                        // length.
                                        for (int i = 0; i < bankListBeanData1.size(); i++) {
                                            String bank_name = bankListBeanData1.get(0).getBank_name();
                                            String bank_owner = bankListBeanData1.get(0).getBank_no();
                                            // For a number like "6222001234567890" (16 chars) this
                                            // keeps "7890" and the label reads "name(7890)";
                                            // numbers of four characters or fewer leave owner at
                                            // its previous value.
                                            if (bank_owner.length()>4&&!StringUtil.isEmpty(bank_owner)){
                                                owner = bank_owner.substring(bank_owner.length() - 4, bank_owner.length());
                                            }
                                            if (!StringUtil.isEmpty(bank_name)) {
                                                banckName.setText(bank_name + "(" + owner + ")");
                                            }
                                            //获取银行卡id
                                            bank_id = bankListBeanData1.get(0).getBank_id();
                                            //获取到适配器数据
                                            if (mAddencouragingcarAdapter != null && bankListBeanData1 != null && bankListBeanData1.size() > 0) {
                                                mAddencouragingcarAdapter.setNewData(bankListBeanData1);
                                            }

                                        }
                                    }

                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

    private void initAddView(View rootViewB) {
        //设置RecyclerView
        RecyclerView carView = (RecyclerView) rootViewB.findViewById(R.id.recy_carview);
        RecyclerViewUtil.getRecyclerListViewType(this, carView, 1);
        carView.addItemDecoration(new RecyclerViewDivider(mActivity, GridLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(mActivity, R.color.prompt_button_color)
        ));
        // 设置适配器 ,加载数据
        mAddencouragingcarAdapter = new AddencouragingcarAdapter(R.layout.item_add_encouragingcar);
        carView.setAdapter(mAddencouragingcarAdapter);
        // Cards already fetched fill the sheet at once; otherwise a later fetch fills it through
        // mAddencouragingcarAdapter.
        if (bankListBeanData != null && bankListBeanData.size() > 0) {
            mAddencouragingcarAdapter.setNewData(bankListBeanData);
        }

        //添加银行卡页面
        LinearLayout AddCarview = (LinearLayout) rootViewB.findViewById(R.id.ll_addcar);
        AddCarview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MeEncouragingActivity.this, AddBankCarActivity.class);
                // Uses request code 1; onActivityResult fetches again for any code and any result,
                // including a cancelled add.
                startActivityForResult(intent, 1);
            }
        });

        //点击条目获取到点击的银行卡的id
        //item点击事件
        mAddencouragingcarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<BankListBean.DataBean> data = adapter.getData();
                String bank_name = data.get(position).getBank_name();
                String bank_owner = bankListBeanData.get(position).getBank_no();
                if (bank_owner.length()>4&&!StringUtil.isEmpty(bank_owner)){
                    owner = bank_owner.substring(bank_owner.length() - 4, bank_owner.length());
                }
                if (!StringUtil.isEmpty(bank_name)) {
                    banckName.setText(bank_name + "(" + owner + ")");
                }

                // Clears every checked flag before marking the tapped item, so at most one card is
                // checked; the flags live on the list entries themselves.
                for (int i = 0; i < data.size(); i++) {
                    boolean ischeck = data.get(i).isIscheck();
                    if (ischeck){
                        data.get(i).setIscheck(false);
                    }
                }
                data.get(position).setIscheck(true);
                bank_id = data.get(position).getBank_id();
                // Closes the sheet that holds this adapter once the selection is stored.
                DialogUIUtils.dismiss(dialog);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Fetches the card list again on any result, so a newly added card appears and the first
        // card becomes the selected one again.
        initDate();
    }
}
