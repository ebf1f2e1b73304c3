/*
 * Collects the fields of a new store coupon and posts them to the coupon-add endpoint. The radio
 * group sets type "1", which is bound to two picked dates, or type "2", which can be saved without
 * dates. The two date labels open a date picker that writes the chosen text into them. The save
 * button checks that four fields are non-empty and that the dates parse, then loadData sends
 * everything. A successful reply shows the server message and closes the screen.
 */
package com.renvitra.shop.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.dou361.dialogui.DialogUIUtils;
import com.dou361.dialogui.listener.DialogUIDateTimeSaveListener;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.CreateCouponBean;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.StringUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CouponCreateActivity extends SuperBaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private ImageView ivBack;
    private TextView tvTitle;
    private EditText etCouponMoney;
    private EditText etMinMoney;
    private EditText etStock;
    private EditText etLimit;
    private Button btnSave;
    private RadioGroup mRadioGroup;
    private TextView layoutData;
    private TextView layoutDay;
    /**
     * Last parsed start and end in milliseconds; they are kept between save attempts, so a failed
     * parse leaves the earlier values, 0 at first, in place.
     */
    private long start;
    private long end;
    private SimpleDateFormat sdf;
    /**
     * Coupon type sent to the server; it starts at "1", the date-bound type, and only the radio
     * group changes it.
     */
    String type = "1";

    @Override
    public int getLayoutResId() {
        return R.layout.activity_create_coupon;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    protected void setCurrentStatusBarColor() {
        //解决状态栏和布局重叠问题
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
    }

    @Override
    public void initializeOperation() {
        tvTitle.setText("创建优惠券");
    }


    public void initViews() {
        ivBack = (ImageView) findView(R.id.iv_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        etCouponMoney = (EditText) findView(R.id.create_coupon_et_coupon_money);
        etMinMoney = (EditText) findView(R.id.create_coupon_et_min_money);
        layoutData = (TextView) findView(R.id.textView);
        layoutDay = (TextView) findView(R.id.tv_toview);
        etStock = (EditText) findView(R.id.create_coupon_et_stock);
        etLimit = (EditText) findView(R.id.create_coupon_et_limit);
        btnSave = (Button) findView(R.id.create_coupon_btn_save);
        mRadioGroup = (RadioGroup) findView(R.id.radiocroup);
    }


    @Override
    public void setComponentListener() {
        ivBack.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        layoutData.setOnClickListener(this);
        layoutDay.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(this);
    }

    private void loadData(String money, String discount, String num, String limit, long start, long end) {

        //10位
        long timestart = start / 1000;
        // Millisecond times become seconds zero-padded to ten digits: 5000 ms gives 0000000005,
        // and an unset 0 gives 0000000000.
        String viestart=String.format("%010d", timestart);

        long timeend = end / 1000;
        String vietimeend=String.format("%010d", timeend);

        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("store_id", getUserId_2());
        // The values cross over here: the "money" key gets the discount parameter, which the save
        // handler fills with the minimum-spend text, and the "discount" key gets the coupon
        // amount.
        hashMap.put("money", discount);
        hashMap.put("type", type);
        hashMap.put("discount", money);
        hashMap.put("start_time", viestart);
        hashMap.put("end_time", vietimeend);
        hashMap.put("num", num);
        hashMap.put("limit", limit);
        // The day count is always sent as 30, whatever the type.
        hashMap.put("day", "30");

        OkHttpGoUtil.getInstance().postRequestAndLoadDialog("https://api.storefront.example/index.php?r=pd-store/store-coupon-add",
                hashMap, CouponCreateActivity.this, R.mipmap.icon_load, getString(R.string.load_login_message),
                CreateCouponBean.class, new OkHttpCallBack<CreateCouponBean>() {
                    @Override
                    public void onResponse(CreateCouponBean createCouponBean) {
                        // Success shows the server message and closes the screen; a false status
                        // only shows the message; a null bean or an empty reply shows nothing.
                        if (null != createCouponBean) {
                            if (createCouponBean.isStatus()) {
                                ToastUtils.showShort(createCouponBean.getMsg());
                                finish();
                            } else {
                                ToastUtils.showShort(createCouponBean.getMsg());
                            }

                        }
                    }

                    @Override
                    public void onErrorResponse(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onResponseNull(String error) {

                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.textView:
                showTime("开始时间", layoutData);

                break;
            case R.id.tv_toview:
                showTime("到期时间", layoutDay);

                break;
            case R.id.create_coupon_btn_save:
                // All four inputs are trimmed, so whitespace-only entries count as empty; none of
                // them is checked to be numeric.
                String Couponmoney = etCouponMoney.getText().toString().trim();
                String MinMoney = etMinMoney.getText().toString().trim();
                String Stock = etStock.getText().toString().trim();
                String Limit = etLimit.getText().toString().trim();

                // Checks run in form order, and only the first empty field gets a toast.
                if (!StringUtil.isEmpty(Couponmoney)) {
                    if (!StringUtil.isEmpty(MinMoney)) {
                        if (!StringUtil.isEmpty(Stock)) {
                            if (!StringUtil.isEmpty(Limit)) {
                                //开始时间
                                String mSelectStartTime = layoutData.getText().toString().trim();
                                //结束时间
                                String mSelectEndTime = layoutDay.getText().toString().trim();

                                // The date labels must hold text in yyyy-MM-dd form; any other
                                // label text throws ParseException and goes to the catch below.
                                sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                                try {
                                    // If the start parses but the end does not, start is already
                                    // updated while end keeps its previous value.
                                    start = sdf.parse(mSelectStartTime).getTime();
                                    end = sdf.parse(mSelectEndTime).getTime();

                                    // Equal start and end days are allowed; only a start day later
                                    // than the end day is rejected, and nothing is sent.
                                    if (start > end) {
                                        ToastUtils.showShort(R.string.time_start_larger_end_not_allowed);
                                        return;
                                    }
                                } catch (ParseException e) {
                                    // If either text fails to parse, a by-date coupon is not sent
                                    // and the user is asked to pick both dates. A coupon valid for
                                    // 30 days after claiming needs no dates and is still sent.
                                    e.printStackTrace();
                                    if ("1".equals(type)) {
                                        ToastUtils.showShort("请选择开始时间和到期时间");
                                        return;
                                    }
                                }

                                // For type "2" after a parse failure, this sends whatever start
                                // and end remain from earlier attempts, or 0, which is padded to
                                // 0000000000.
                                loadData(Couponmoney, MinMoney, Stock, Limit, start, end);

                            } else {
                                ToastUtils.showShort("请输入领券限制人数");
                            }
                        } else {
                            ToastUtils.showShort("请输入库存数量");
                        }
                    } else {
                        ToastUtils.showShort("请输入消费门槛金额");
                    }
                } else {
                    ToastUtils.showShort("请输入优惠券的金额");
                }

                break;

        }
    }

    private void showTime(final String title, final TextView show) {
        // The save handler parses the label text later, so only a non-null selected date replaces
        // it; cancelling leaves the earlier text.
        DialogUIUtils.showDatePick(mActivity, 17, title, System.currentTimeMillis()+1000 * 60, 1, 0, new DialogUIDateTimeSaveListener() {
            @Override
            public void onSaveSelectedDate(int tag, String selectedDate) {
                if (selectedDate != null) {
                    show.setText(selectedDate);
                }
            }
        }).show();

    }

    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // Any other checked id leaves type unchanged.
        switch (checkedId) {
            case R.id.radioButtonone:
                type = "1";
                break;
            case R.id.radioButtontwo:
                type = "2";
                break;
        }

    }
}
