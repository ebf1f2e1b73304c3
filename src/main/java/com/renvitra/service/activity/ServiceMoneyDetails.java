/*
 * Shows the details of one money record, chosen by the type and id extras it is started with. Type
 * "1000" gets its own layout, fields and response bean: http1000 fetches it and setData1000 binds
 * it. Every other type shares one layout, looked up in initInflateView, fetched by http and bound
 * by setData, where the type also decides which extra rows show and how some labels read. Both
 * requests go to the same endpoint with the same two parameters, and each hides the progress bar
 * when it finishes. The callbacks write into views that initializeComponent looked up, so
 * inflation must come before loading.
 */
package com.renvitra.service.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.service.bean.MoneyDetailsBean;
import com.renvitra.service.bean.MoneyType1000;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.JsonCallback;

import java.text.DecimalFormat;

public class ServiceMoneyDetails extends SuperBaseActivity {

    private LinearLayout line_back;
    private TextView mTv_ack;
    private ScrollView mScroll_view;
    private ProgressBar mPb_jiazai;
    /**
     * Taken from the start intent and used as a switch key in three places; it must be non-null,
     * because switching on a null String throws NullPointerException.
     */
    private String type;
    /**
     * Sent with type to identify the record on the server.
     */
    private String id;
    /**
     * Receives exactly one of the two inflated layouts, picked by type.
     */
    private FrameLayout mTrmelayout;
    /**
     * Part of the activity layout itself, so both branches write the amount here.
     */
    private TextView mTv_money;
    /**
     * This field and the value views below it up to tv_shang_name are looked up only in
     * initInflateView, so they stay null for type "1000".
     */
    private TextView mTrading_hours;
    private TextView order_no_s;
    private TextView uese_id;
    private TextView uese_name;
    private RelativeLayout mRecy_integral;
    private TextView tv_integral;
    private RelativeLayout relativeLayout;
    private TextView textView_tg;
    private LinearLayout mLine_gone_s;
    private TextView user_id_gai;
    private TextView tv_merchants_name;
    private TextView tv_attribute;
    private TextView merchants_id;
    private TextView tv_fu_mo;
    private TextView tv_pay;
    private TextView tv_shang_name;
    /**
     * mStartTime, mEndTime and mAllMoney come only from init1000, while attribute comes only from
     * initInflateView.
     */
    private TextView mEndTime,mStartTime,mAllMoney,attribute;
    private RelativeLayout mRelative_gone;
    /**
     * Looked up only by init1000 and made visible by setData1000.
     */
    private LinearLayout mLine_gone;

    @Override
    public int getLayoutResId() {
        return R.layout.service_click_item_details;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        line_back = (LinearLayout) findView(R.id.line_back);
        ImageView img_back = (ImageView) findView(R.id.img_back);
        img_back.setImageResource(R.mipmap.ic_fanhui);
        mTv_ack = (TextView) findView(R.id.tv_ack);
        // The title is set in code with white text over the colored status bar.
        mTv_ack.setText("鼓励金详情");
        mTv_ack.setTextColor(Color.parseColor("#FFFFFF"));

        mScroll_view = (ScrollView) findView(R.id.scroll_view);
        mPb_jiazai = (ProgressBar) findView(R.id.pb_jiazai);
        // Both extras must be read before the switch below, which needs type.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");

        mTrmelayout = (FrameLayout) findView(R.id.trmelayout);
        mTv_money = (TextView) findView(R.id.tv_money);
        // Views are looked up in the inflated layout before it is added to the frame; only the
        // branch taken fills its fields.
        switch (type) {
            case "1000":
                View view1000 = View.inflate(this, R.layout.service_item_type_1000, null);
                init1000(view1000);
                mTrmelayout.addView(view1000);
                break;
            default:
                View views = View.inflate(this, R.layout.service_item_types, null);
                initInflateView(views);
                mTrmelayout.addView(views);
                break;
        }


    }

    /**
     * Sets fixed label texts, then caches the value views into fields for setData. Some of these
     * labels are rewritten again in setData depending on type.
     */
    private void initInflateView(View views) {
        TextView tradingTime = (TextView) views.findViewById(R.id.tv_trading_time);
        tradingTime.setText("交易时间");
        TextView payOrder = (TextView) views.findViewById(R.id.tv_pay_order);
        payOrder.setText("支付单号");
        TextView userId = (TextView) views.findViewById(R.id.tv_user_id);
        userId.setText("用户ID");
        TextView userName = (TextView) views.findViewById(R.id.tv_user_name);
        userName.setText("用户称昵");
        relativeLayout = (RelativeLayout) views.findViewById(R.id.relative_tuiguang);
        TextView tuiGuangType = (TextView) views.findViewById(R.id.tv_tuiguang_type);
        tuiGuangType.setText("推广费率");
        textView_tg = (TextView) views.findViewById(R.id.tv_tuiguang);
        mRecy_integral = (RelativeLayout) views.findViewById(R.id.recy_integral);
        tv_integral = (TextView) views.findViewById(R.id.tv_integral);

        // The texts of these three label views are replaced by setData for the typed cases; other
        // types keep the layout's text.
        user_id_gai = (TextView) views.findViewById(R.id.user_id_gai);
        tv_merchants_name = (TextView) views.findViewById(R.id.tv_merchants_name);
        tv_attribute = (TextView) views.findViewById(R.id.tv_attribute);
        mRelative_gone = (RelativeLayout) views.findViewById(R.id.relative_gone);
        mLine_gone_s = (LinearLayout) views.findViewById(R.id.line_gone_43);
        mTrading_hours = (TextView) views.findViewById(R.id.trading_hours);
        attribute = (TextView) views.findViewById(R.id.attribute);
        order_no_s = (TextView) views.findViewById(R.id.order_no_s);
        uese_id = (TextView) views.findViewById(R.id.uese_id);
        uese_name = (TextView) views.findViewById(R.id.uese_name);
        tv_fu_mo = (TextView) views.findViewById(R.id.tv_fu_mo);
        tv_pay = (TextView) views.findViewById(R.id.tv_pay);
        tv_shang_name = (TextView) views.findViewById(R.id.tv_shang_name);
        merchants_id = (TextView) views.findViewById(R.id.merchants_id);
    }

    /**
     * Caches just the four views that setData1000 fills.
     */
    private void init1000(View view1000) {
        mLine_gone = (LinearLayout) view1000.findViewById(R.id.line_gone);
        mStartTime = (TextView) view1000.findViewById(R.id.start_time);
        mEndTime = (TextView) view1000.findViewById(R.id.end_time);
        mAllMoney = (TextView) view1000.findViewById(R.id.all_money);
    }

    @Override
    public void setComponentListener() {
        line_back.setOnClickListener(this);
        // Loading starts here, using the layout that initializeComponent already chose for type.
        loadDate();
    }

    private void loadDate() {
        // Shown before the request; every success and error path in both callbacks hides it again.
        mPb_jiazai.setVisibility(View.VISIBLE);
        switch (type) {
            case "1000":
                http1000();
                break;
            default:
                http();
                break;
        }
    }

    /**
     * Parses the shared endpoint's reply as MoneyType1000. The scroll view becomes visible only
     * through setData1000, so any failure path shows only a toast.
     */
    private void http1000() {
        OkGo.<MoneyType1000>get("http://api.shop.example/?r=excitation/getcashdetail")
                .params("type", type)
                .params("id", id)
                .execute(new JsonCallback<MoneyType1000>(MoneyType1000.class) {
                    @Override
                    public void onSuccess(Response<MoneyType1000> response) {
                        mPb_jiazai.setVisibility(View.GONE);
                        if (response != null) {
                            MoneyType1000 moneyType1000 = response.body();
                            if (moneyType1000 != null) {
                                if (moneyType1000.isStatus()) {
                                    if (moneyType1000.getData() != null) {
                                        setData1000(moneyType1000.getData());
                                    } else {
                                        // A true status with null data shows the server's message
                                        // rather than the fixed failure text.
                                        Toast.makeText(ServiceMoneyDetails.this, moneyType1000.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ServiceMoneyDetails.this, moneyType1000.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<MoneyType1000> response) {
                        super.onError(response);
                        mPb_jiazai.setVisibility(View.GONE);
                        Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same endpoint and parameters as http1000, parsed as MoneyDetailsBean; the whole bean goes to
     * setData, which reads getData() field by field.
     */
    private void http() {
        OkGo.<MoneyDetailsBean>get("http://api.shop.example/?r=excitation/getcashdetail")
                .params("type", type)
                .params("id", id)
                .execute(new JsonCallback<MoneyDetailsBean>(MoneyDetailsBean.class) {
                    @Override
                    public void onSuccess(Response<MoneyDetailsBean> response) {
                        mPb_jiazai.setVisibility(View.GONE);
                        if (response != null) {
                            MoneyDetailsBean smdb = response.body();
                            if (smdb != null) {
                                if (smdb.isStatus()) {
                                    if (smdb.getData() != null) {
                                        setData(smdb);

                                    } else {
                                        Toast.makeText(ServiceMoneyDetails.this, smdb.getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(ServiceMoneyDetails.this, smdb.getMsg(), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<MoneyDetailsBean> response) {
                        super.onError(response);
                        mPb_jiazai.setVisibility(View.GONE);
                        Toast.makeText(ServiceMoneyDetails.this, "获取失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Reveals the scroll view and the line_gone_43 block, then fills the common rows. Both amounts
     * get a "¥" prefix with plain string concatenation, unlike the two-decimal discount row below.
     */
    public void setData(MoneyDetailsBean data) {
        mScroll_view.setVisibility(View.VISIBLE);
        mLine_gone_s.setVisibility(View.VISIBLE);
        mTv_money.setText(data.getData().getAmount());
        mTrading_hours.setText(data.getData().getPayment_time());
        order_no_s.setText(data.getData().getPay_sn());
        uese_id.setText(data.getData().getMember_id());
        uese_name.setText(data.getData().getMember_name());
        tv_fu_mo.setText(String.valueOf("¥"+data.getData().getGoods_amount()));
        tv_pay.setText(String.valueOf("¥"+data.getData().getOrder_amount()));
        // The fee row shows only when the poundage text is non-empty; TextUtils.isEmpty also
        // treats null as empty.
        if (!TextUtils.isEmpty(data.getData().getPoundage())) {
            textView_tg.setText(data.getData().getPoundage());
            relativeLayout.setVisibility(View.VISIBLE);
        } else {
            relativeLayout.setVisibility(View.GONE);
        }
        switch (type) {
            case "42":
            case "43":
            case "44":
                // The difference between the goods and order amounts is shown with two decimals:
                // for example 100 minus 85.5 gives "14.50". The pattern keeps at least one integer
                // digit, so 0.5 gives "0.50", and DecimalFormat rounds half-even by default.
                double aDouble = data.getData().getGoods_amount() - data.getData().getOrder_amount();
                DecimalFormat df = new DecimalFormat("######0.00");
                mRecy_integral.setVisibility(View.VISIBLE);
                tv_integral.setText(String.valueOf(df.format(aDouble)));

                mRelative_gone.setVisibility(View.VISIBLE);

                // Relabels the rows as store ID, store name and consumption attribute, then fills
                // them with the type name, store name and store id.
                user_id_gai.setText("商户ID");
                tv_merchants_name.setText("商户名称");
                tv_attribute.setText("消费属性");

                attribute.setText(data.getData().getType_name());
                tv_shang_name.setText(String.valueOf(data.getData().getStore_name()));
                merchants_id.setText(data.getData().getStore_id());
                break;
            //这6个走的同一个li
            case "3":
            case "19":
            case "31":
            case "46":
            case "47":
            case "48":
                // These types hide the discount and attribute rows and reuse two label pairs as
                // order number and consumption attribute, filled with the order id and type name.
                mRecy_integral.setVisibility(View.GONE);
                mRelative_gone.setVisibility(View.GONE);
                user_id_gai.setText("订单编号");
                tv_merchants_name.setText("消费属性");
                merchants_id.setText(data.getData().getOrder_id());
                tv_shang_name.setText(data.getData().getType_name());
                break;
            // Any other type keeps the layout's default labels and the layout's visibility for
            // these rows.
            default:
                break;
        }
    }

    /**
     * Fills the type "1000" layout with the withdrawal's add and payment times, its amount, and
     * the member cash prefixed with "¥".
     */
    public void setData1000(MoneyType1000.DataBean data1000) {
        mScroll_view.setVisibility(View.VISIBLE);
        mLine_gone.setVisibility(View.VISIBLE);
        mStartTime.setText(data1000.getWithdraw_add_time());
        mEndTime.setText(data1000.getWithdraw_payment_time());
        mTv_money.setText(data1000.getWithdraw_amount());
        mAllMoney.setText(String.valueOf("¥" + data1000.getMember_cash()));
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; it finishes without setting a result.
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setCurrentStatusBarColor() {
        ImmersionBar.with(this).statusBarColor("#4E8CE9").fitsSystemWindows(true).init();
    }
}
