/*
 * Shows one payment record: it reads order_id from the launching intent, fetches the record with
 * an OkGo GET and fills the text views in setData. The scroll view holding the content stays
 * hidden until a successful reply with data, so every failure path leaves only the title and a
 * toast. The progress bar is turned on when the request starts and hidden on both success and
 * error.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.newshop.bean.TradingDetailsBean;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.DialogCallback;

public class TradingDetailsActivity extends SuperBaseActivity {
    private TextView tv_en_money;
    private TextView tv_transaction_time;
    private TextView tv_payment_order;
    private TextView tv_userid;        //用户id
    private TextView tv_user_nickname;      //用户昵称
    private TextView tv_payable_money;      //应付金额
    private TextView tv_payment_money;      //支付金额
    private TextView tv_red_envelopes_deduction;        //红包抵扣
    private TextView tv_coupon_deductible;      //优惠券可抵扣
    private TextView tv_coupon_should_be;       //优惠券应抵
    private TextView tv_coupon_to_zhang;     //备注
    private ImageView iv_enback;
    private ProgressBar pb_jiazai;
    /**
     * Hidden in initView and made visible only by setData.
     */
    private ScrollView scroll_view;
    private TextView tv_entitle;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_trading_details;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Views must be looked up before initData, because the request's callbacks write to them.
        initView();
        initData();
    }

    @Override
    public void setComponentListener() {
        iv_enback.setOnClickListener(this);
    }

    private void initData() {
        //接收order_id
        final String order_id = getIntent().getStringExtra("order_id");
        // A missing or empty order_id sends no request: the progress bar is not turned on here and
        // the content stays hidden.
        if (!TextUtils.isEmpty(order_id)) {
            pb_jiazai.setVisibility(View.VISIBLE);
            // The order_id is sent as a query parameter; DialogCallback is handed the bean class
            // that the reply body is read into.
            OkGo.<TradingDetailsBean>get("https://shop.example/?r=pd-store-xin/store-payline")
                    .params("order_id", order_id)
                    .execute(new DialogCallback<TradingDetailsBean>(this, TradingDetailsBean.class) {
                        @Override
                        public void onSuccess(Response<TradingDetailsBean> response) {
                            // Hidden before the body is checked, so every success branch ends with
                            // it gone.
                            pb_jiazai.setVisibility(View.GONE);
                            if (response != null) {
                                TradingDetailsBean tdb = response.body();
                                if (tdb != null) {
                                    // Both a false status and a true status with no data show the
                                    // server's msg; only status true with data reaches setData.
                                    if (tdb.isStatus()) {
                                        if (tdb.getData() != null) {
                                            setData(tdb);
                                        } else {
                                            Toast.makeText(TradingDetailsActivity.this, tdb.getMsg(), Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(TradingDetailsActivity.this, tdb.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // A null body or a null response gets the fixed failure text
                                    // instead.
                                    Toast.makeText(TradingDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(TradingDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<TradingDetailsBean> response) {
                            // The base callback's error handling runs before the progress bar is
                            // hidden.
                            super.onError(response);
                            pb_jiazai.setVisibility(View.GONE);
                            Toast.makeText(TradingDetailsActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back image closes the screen; any other id is ignored.
        switch (v.getId()) {
            case R.id.iv_enback:
                this.finish();
                break;
            default:
                break;
        }
    }

    private void initView() {
        tv_en_money = (TextView) findView(R.id.tv_en_money);
        tv_transaction_time = (TextView) findView(R.id.tv_transaction_time);
        tv_payment_order = (TextView) findView(R.id.tv_payment_order);
        tv_userid = (TextView) findView(R.id.tv_userid);
        tv_user_nickname = (TextView) findView(R.id.tv_user_nickname);
        tv_payable_money = (TextView) findView(R.id.tv_payable_money);
        tv_payment_money = (TextView) findView(R.id.tv_payment_money);
        tv_red_envelopes_deduction = (TextView) findView(R.id.tv_red_envelopes_deduction);
        tv_coupon_deductible = (TextView) findView(R.id.tv_coupon_deductible);
        tv_coupon_should_be = (TextView) findView(R.id.tv_coupon_should_be);
        tv_coupon_to_zhang = (TextView) findView(R.id.tv_coupon_to_zhang);
        iv_enback = (ImageView) findView(R.id.iv_enback);
        pb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        tv_entitle = (TextView) findView(R.id.tv_entitle);
        tv_entitle.setText("交易详情");
        scroll_view = (ScrollView) findView(R.id.scroll_view);
        scroll_view.setVisibility(View.GONE);
    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Colors the status bar from the ARGB hex string and pads the content below it.
        ImmersionBar.with(this)
                .statusBarColor("#ff4e8ce9")
                .fitsSystemWindows(true)
                .init();
    }

    /**
     * Expects data.getData() to be non-null; onSuccess calls this only after checking that.
     */
    public void setData(TradingDetailsBean data) {
        scroll_view.setVisibility(View.VISIBLE);
        TradingDetailsBean.DataBean tbdb = data.getData();
        // Text fields are set only when the value is non-empty, so otherwise the layout's own text
        // stays.
        if (!TextUtils.isEmpty(tbdb.getBeizhu())) {
            tv_coupon_to_zhang.setText(tbdb.getBeizhu());
        }
        if (!TextUtils.isEmpty(tbdb.getPayment_time())) {
            tv_transaction_time.setText(tbdb.getPayment_time());
        }
        if (!TextUtils.isEmpty(tbdb.getPay_sn())) {
            tv_payment_order.setText(tbdb.getPay_sn());
        }
        // Amounts are always written, prefixed with the yen sign; a null value becomes the text
        // null through string concatenation, for example ¥null.
        tv_en_money.setText("\u00a5" + tbdb.getYdje());
        if (!TextUtils.isEmpty(tbdb.getMember_id())) {
            tv_userid.setText(tbdb.getMember_id());
        }
        if (!TextUtils.isEmpty(tbdb.getMember_name())) {
            tv_user_nickname.setText(tbdb.getMember_name());
        }
        tv_red_envelopes_deduction.setText("\u00a5" + tbdb.getDzje());
        tv_payable_money.setText("\u00a5" + tbdb.getGoods_amount());
        tv_payment_money.setText("\u00a5" + tbdb.getOrder_amount());
        tv_coupon_should_be.setText("\u00a5" + String.valueOf(tbdb.getDdbt()));
        tv_coupon_deductible.setText("\u00a5" + String.valueOf(tbdb.getVoucher_price()));
    }
}
