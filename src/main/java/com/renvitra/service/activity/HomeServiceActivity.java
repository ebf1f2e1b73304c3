/*
 * Shows the partner's home screen: it loads the partner's profile, reward balance and level, and
 * links to the reward, record, merchant, user, payment and invite screens. setComponentListener
 * registers the click and pull-to-refresh listeners and then starts the first load. The load path
 * is initData, then http, then setDatas. setDatas keeps the returned bean in mHsnb so the reward
 * entry can pass its manage_id on. Logout asks for confirmation, clears the stored login keys and
 * reopens login. Pressing back twice within two seconds closes every activity.
 */
package com.renvitra.service.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.login.ui.NewLoginActivity;
import com.renvitra.service.activity.demo.DemoMainActivity;
import com.renvitra.service.bean.HomeServiceNewBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.view.CommomDialog;
import com.renvitra.view.GlideCircleTransform;

/**
 * 合伙人首页
 */

public class HomeServiceActivity extends SuperBaseActivity {

    private TextView mTv_name;
    private TextView tv_money;
    private LinearLayout rela_glj;
    private LinearLayout lin_record;
    private LinearLayout merchants_list;
    private LinearLayout lin_my_user;
    private LinearLayout lin_please_qrcode;
    private Button butt_back;
    /**
     * Last bean passed to setDatas. It stays null until a load succeeds, and the reward click
     * checks for that.
     */
    private HomeServiceNewBean mHsnb;
    /**
     * Pull-to-refresh container whose spinner marks a load in progress. Each outcome of http turns
     * the spinner off.
     */
    private SwipeRefreshLayout mShuaxin;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always counts as a first press.
     */
    private long exitTime;
    private ImageView me_service_iv_head;
    private LinearLayout line_g;
    private TextView tv_level;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_me_service;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // These fields are dereferenced by the listener setup, the loader and setDatas, so this
        // lookup has to run before any of them.
        mTv_name = (TextView) findView(R.id.tv_name);
        tv_money = (TextView) findView(R.id.tv_money);
        rela_glj = (LinearLayout) findView(R.id.rela_glj);
        lin_record = (LinearLayout) findView(R.id.lin_record);
        merchants_list = (LinearLayout) findView(R.id.merchants_list);
        lin_my_user = (LinearLayout) findView(R.id.lin_my_user);
        lin_please_qrcode = (LinearLayout) findView(R.id.lin_please_qrcode);
        butt_back = (Button) findView(R.id.butt_back);
        mShuaxin = (SwipeRefreshLayout) findView(R.id.shuaxin);
        me_service_iv_head = (ImageView) findView(R.id.me_service_iv_head);
        line_g = (LinearLayout) findView(R.id.line_g);
        tv_level = (TextView) findView(R.id.tv_level);

    }

    @Override
    public void setComponentListener() {

        rela_glj.setOnClickListener(this);
        lin_record.setOnClickListener(this);
        merchants_list.setOnClickListener(this);
        lin_my_user.setOnClickListener(this);
        lin_please_qrcode.setOnClickListener(this);
        // The invite entry has no field. It is looked up only so it can get the shared click
        // handler.
        findView(R.id.lin_invite_shop).setOnClickListener(this);
        butt_back.setOnClickListener(this);

        mShuaxin.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // When there is no connection no request is made, so nothing else would clear the
                // spinner that the pull gesture started. It is stopped here by hand.
                if (!EaseCommonUtils.isNetWorkConnected(HomeServiceActivity.this)) {
                    mShuaxin.setRefreshing(false);
                    Toast.makeText(HomeServiceActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();

                } else {
                    initData();
                }
            }
        });
        // Makes the first load without a pull gesture, using the same path as a refresh.
        initData();
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Shows the spinner in code so the first load and refreshes look the same. http is
        // responsible for hiding it again.
        mShuaxin.setRefreshing(true);
        http();
    }

    /**
     * 执行网络请求
     */
    private void http() {
        // An empty token means no login. The spinner is stopped and no request is sent.
        String token = SharedPreferenceUtil.getInstance(this).getString("token", "");
        if (TextUtils.isEmpty(token)) {
            mShuaxin.setRefreshing(false);
            Toast.makeText(this, "请先登录！", Toast.LENGTH_SHORT).show();
        } else {
            // Sends the token as a query parameter. DialogCallback parses the body into
            // HomeServiceNewBean.
            OkGo.<HomeServiceNewBean>get("https://api.example/?r=manage/infox")
                    .params("token", token)
                    .execute(new DialogCallback<HomeServiceNewBean>(this, HomeServiceNewBean.class) {
                        @Override
                        public void onSuccess(Response<HomeServiceNewBean> response) {
                            // The spinner is cleared before the body is checked, so it stops
                            // whatever the server returned.
                            mShuaxin.setRefreshing(false);
                            if (response != null) {
                                HomeServiceNewBean mData = response.body();
                                if (mData != null) {
                                    // The screen is filled only when status is true and data is
                                    // present. Otherwise the server's msg, or a generic failure
                                    // toast, is shown and the earlier screen content stays.
                                    if (mData.isStatus()) {
                                        if (mData.getData() != null)
                                            setDatas(mData);
                                        else
                                            Toast.makeText(HomeServiceActivity.this, mData.getMsg(), Toast.LENGTH_SHORT).show();

                                    } else {
                                        Toast.makeText(HomeServiceActivity.this, mData.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else
                                    Toast.makeText(HomeServiceActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                            } else
                                Toast.makeText(HomeServiceActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(Response<HomeServiceNewBean> response) {
                            // Lets DialogCallback run its own error handling first, then clears
                            // the spinner and reports the failure.
                            super.onError(response);
                            mShuaxin.setRefreshing(false);
                            Toast.makeText(HomeServiceActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rela_glj:
                //管理奖励
                if (!EaseCommonUtils.isNetWorkConnected(HomeServiceActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Does nothing until a load has succeeded, because manage_id comes only from the
                // stored bean.
                if (mHsnb != null && mHsnb.getData() != null) {
                    Intent intent = new Intent(HomeServiceActivity.this, MoneyHelpActivity.class);
                    intent.putExtra("manage_id", mHsnb.getData().getManage_id());
                    startActivity(intent);

                }
                break;
            case R.id.lin_record:
                //记录
                if (!EaseCommonUtils.isNetWorkConnected(HomeServiceActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                nextActivity(RecyclerRecordActivity.class);

                break;
            case R.id.merchants_list:
                //服务的商家的列表
                if (!EaseCommonUtils.isNetWorkConnected(HomeServiceActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                nextActivity(ShopDetailsActivity.class);
                break;
            case R.id.lin_my_user:
                //我的用户
                if (!EaseCommonUtils.isNetWorkConnected(HomeServiceActivity.this)) {
                    Toast.makeText(this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    break;
                }
                nextActivity(MembersActivity.class);
                break;
            case R.id.lin_please_qrcode:
                //我要收款
                nextActivity(DemoMainActivity.class);
                break;
            case R.id.lin_invite_shop:
                //邀请商户
                nextActivity(InvitationShopActivity.class);
                break;
            case R.id.butt_back:
                //退出登录
                edit();
                break;
        }
    }

    /**
     * Opens the logout confirmation dialog. Only the confirm branch acts. Cancel leaves the login
     * state as it is.
     */
    private void edit() {
        new CommomDialog(HomeServiceActivity.this, R.style.dialog, "", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    try {
                        // Removes the name, mobile, token, login type and avatar keys. Clearing
                        // the token makes http and other token checks treat the user as logged
                        // out.
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("member_name");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("member_mobile");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("token");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("login_type");
                        SharedPreferenceUtil.getInstance(getApplicationContext()).remove("headImage");
                        // Closes the activity stack before opening login, so back from the login
                        // screen does not return here.
                        removeALLActivity();
                        nextActivity(NewLoginActivity.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Sits outside the try, so the dialog is dismissed even when clearing or
                    // navigation throws.
                    dialog.dismiss();
                }
            }
        }).setTitle("你确定要退出吗？").show();
    }

    /**
     * Fills the header from a bean whose getData() must be non-null. http calls this only after
     * checking that.
     */
    public void setDatas(HomeServiceNewBean datas) {
        // Makes the level label visible again, because an earlier load with level 0 may have
        // hidden it.
        tv_level.setVisibility(View.VISIBLE);
        // Level 0 hides the label, and 1, 2 and 3 map to district, city and province. Any other
        // value leaves the label visible with its previous text.
        switch (datas.getData().getManage_level()) {
            case 0:
                tv_level.setVisibility(View.GONE);
                break;

            case 1:
                tv_level.setText("区级");
                break;
            case 2:
                tv_level.setText("市级");

                break;
            case 3:
                tv_level.setText("省级");
                break;
        }

        line_g.setVisibility(View.VISIBLE);
        // Stored here so the reward click can read manage_id later.
        mHsnb = datas;
        mTv_name.setText(datas.getData().getManage_name());
        // The amount is appended as getCash_am() returns it, with no formatting.
        tv_money.setText("可提现鼓励金 ¥ " + datas.getData().getCash_am());
        // From http this is reached only with status true, so the toast branch runs only for other
        // callers.
        if (datas.isStatus()) {
            if (!TextUtils.isEmpty(datas.getData().getManage_avatar())) {
                // A non-empty avatar URL is loaded as a circle, with a placeholder and full disk
                // caching. Otherwise a bundled image is shown.
                Glide.with(getBaseContext()).load(datas.getData().getManage_avatar()).placeholder(R.mipmap.ic_launchers).transform(new GlideCircleTransform(getBaseContext())).diskCacheStrategy(DiskCacheStrategy.ALL).into(me_service_iv_head);
            } else {
                Glide.with(getBaseContext()).load(R.mipmap.pd_lg).into(me_service_iv_head);
            }
        } else {
            Toast.makeText(this, datas.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down action of back is handled. Other keys and actions fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: exitTime is 0 and a press arrives at t, which is more than 2000 after 0, so
            // the hint shows and exitTime becomes t. A second press at t+1500 is within 2000, so
            // all activities are closed.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtils.showShort("再按一次退出程序");
                exitTime = System.currentTimeMillis();
            } else {//关闭所有的activity
                removeALLActivity();
            }
            // The back key is consumed in both branches, so this screen never simply finishes on
            // back.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
