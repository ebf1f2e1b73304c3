/*
 * Shows the details of one encouragement-fund record. The intent's "type" extra picks which rows
 * of the detail layout are visible. If the device is online, the "type" and "id" extras are then
 * sent through the presenter to fetch the record. The presenter answers through the
 * EncouragingGoldView callbacks: successEncouraging fills the text views from the returned bean,
 * and loseEncouraging shows the error as a toast. The presenter lives in one field, so
 * createPresenter and initializeComponent work on the same instance.
 */
package com.renvitra.newshop.home.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.renvitra.base.RequestBaseActivity;
import com.renvitra.newshop.bean.EncouragingGoldBean;
import com.renvitra.newshop.home.persenter.EncouragingGoldImpl;
import com.renvitra.newshop.home.view.EncouragingGoldView;
import com.renvitra.shop.R;
import com.renvitra.utils.AmountUtils;
import com.renvitra.utils.EaseCommonUtils;
import com.renvitra.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 鼓励金明细界面
 * */
public class EncouragingGoldOneActivity extends RequestBaseActivity<EncouragingGoldView, EncouragingGoldImpl> implements  EncouragingGoldView{

    @BindView(R.id.iv_enback)
    ImageView ivEnback;
    @BindView(R.id.tv_entitle)
    TextView tvEntitle;
    @BindView(R.id.tv_en_money)
    TextView tvEnMoney;
    @BindView(R.id.tv_payable_money)
    TextView tvPayableMoney;
    @BindView(R.id.tv_payment_money)
    TextView tvPaymentMoney;
    @BindView(R.id.tv_transaction_time)
    TextView tvTransactionTime;
    @BindView(R.id.tv_payment_order)
    TextView tvPaymentOrder;
    @BindView(R.id.tv_userid)
    TextView tvUserid;
    @BindView(R.id.tv_user_nickname)
    TextView tvUserNickname;
    @BindView(R.id.tv_merchant_id)
    TextView tvMerchantId;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.ll_merchant)
    LinearLayout llMerchant;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_consumption_attribute)
    TextView tvConsumptionAttribute;
    @BindView(R.id.tv_red_envelopes_deduction)
    TextView tvRedEnvelopesDeduction;
    @BindView(R.id.tv_coupon_deductible)
    TextView tvCouponDeductible;
    @BindView(R.id.ll_coupon_deductible)
    LinearLayout llCouponDeductible;
    @BindView(R.id.tv_integral_deductible)
    TextView tvIntegralDeductible;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_account_time)
    TextView tvAccountTime;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.ll_put_forward)
    LinearLayout llPutForward;
    @BindView(R.id.ll_order_number)
    LinearLayout llorderNumber;
    @BindView(R.id.ll_trading_area)
    LinearLayout lltradingarea;
    /**
     * Row that holds the note text; only the type "40" branch makes it visible.
     */
    @BindView(R.id.ll_coupon_note)
    LinearLayout lltradingnote;
    @BindView(R.id.tv_coupon_note)
    TextView tvcouponnote;
    @BindView(R.id.lin_user_id)
    LinearLayout linuserid;
    @BindView(R.id.line_user_name)
    LinearLayout lineusername;
    @BindView(R.id.line_hua_attr)
    LinearLayout linehuaattr;
    //应付
    @BindView(R.id.ll_coupon_should_be)
    LinearLayout llcouponshould_be;


    @BindView(R.id.tv_coupon_should_be)
    TextView tvcouponshould_be;

    @BindView(R.id.ll_coupon_to_zhang)
    LinearLayout llcoupontozhang;
    //实际到张
    @BindView(R.id.tv_coupon_to_zhang)
    TextView tvcoupontozhang;
    /**
     * Cached presenter, set by createPresenter and read before sending the request.
     */
    private EncouragingGoldImpl mEncouragingGoldImpl;

    @Override
    protected EncouragingGoldImpl createPresenter() {
        // Creates the presenter only on the first call and returns the cached one after that, so
        // repeated calls never replace the instance initializeComponent checks.
        if (mEncouragingGoldImpl == null) {
            mEncouragingGoldImpl = new EncouragingGoldImpl();
        }
        return mEncouragingGoldImpl;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_encouraging_details;
    }

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // Either extra may be missing; the id goes into the request map as it is, so a missing id
        // is sent as a null value.
        String types = getIntent().getStringExtra("type");
        String ids = getIntent().getStringExtra("id");
        //根据类型切换显示的区域
        if(!StringUtil.isEmpty(types)){
            // Types "18" and "45" show the trading area, order number and deduction rows and hide
            // the withdrawal and merchant rows; the user rows stay as the layout sets them.
            if (types.equals("18")||types.equals("45")){
                lltradingarea.setVisibility(View.VISIBLE);
                llPutForward.setVisibility(View.GONE);
                llMerchant.setVisibility(View.GONE);
                llorderNumber.setVisibility(View.VISIBLE);
                llCouponDeductible.setVisibility(View.VISIBLE);
            }else if (types.equals("41")){
                linuserid.setVisibility(View.GONE);
                lineusername.setVisibility(View.GONE);
                linehuaattr.setVisibility(View.GONE);

                lltradingarea.setVisibility(View.VISIBLE);
                llPutForward.setVisibility(View.GONE);
                llMerchant.setVisibility(View.VISIBLE);
                llorderNumber.setVisibility(View.GONE);
                llCouponDeductible.setVisibility(View.VISIBLE);
            }else if(types.equals("40")){
                linuserid.setVisibility(View.GONE);
                lineusername.setVisibility(View.GONE);
                linehuaattr.setVisibility(View.GONE);
                llcouponshould_be.setVisibility(View.VISIBLE);//应到
                llcoupontozhang.setVisibility(View.VISIBLE);//实际到
                lltradingnote.setVisibility(View.VISIBLE);
                lltradingarea.setVisibility(View.VISIBLE);
                llPutForward.setVisibility(View.GONE);
                llMerchant.setVisibility(View.VISIBLE);
                llorderNumber.setVisibility(View.GONE);
                llCouponDeductible.setVisibility(View.VISIBLE);
            }else {
                lltradingarea.setVisibility(View.GONE);
                llPutForward.setVisibility(View.VISIBLE);
            }

            // When offline, only a toast is shown and no retry follows, so the rows stay unfilled.
            if (!EaseCommonUtils.isNetWorkConnected(getApplicationContext())) {
                ToastUtils.showLong(getString(R.string.error_net_work_hint));
            } else {
                // If createPresenter has not stored the presenter yet, the request is skipped
                // without any message.
                if (mEncouragingGoldImpl != null) {
                    // The endpoint path is joined to the base address through the
                    // joint_string_and_string format resource.
                    String requestUrl = String.format(getString(R.string.joint_string_and_string), "https://api.shop.example/?r=", "excitation/getcashdetail");
                    Map<String, String> setMap = new HashMap<>();
                    setMap.put("type", types);
                    setMap.put("id", ids);
                    // The icon and the loading message go to the presenter together with the
                    // address and the parameters.
                    mEncouragingGoldImpl.getEncouragingManage(requestUrl, setMap,R.mipmap.icon_load,getString(R.string.load_login_message));
                }
            }
        }


    }

    @Override
    protected void setCurrentStatusBarColor() {
        // Tints the status bar blue and keeps the content out from under it.
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.blue_color).init();
    }


    @OnClick(R.id.iv_enback)
    public void onViewClicked() {
        // Reached through the click listener that the binding class attaches to the back arrow.
        finish();
    }

    @Override
    public void successEncouraging(EncouragingGoldBean mHistoryProfitBean) {
        // Every value below is read through getData(), so a response without a data object throws
        // before any view is updated.
        double ydje=  mHistoryProfitBean.getData().getYdje();

        double dzje=  mHistoryProfitBean.getData().getDzje();

        String amout = mHistoryProfitBean.getData().getAmount();//金额
        double goodsAmount = mHistoryProfitBean.getData().getGoods_amount();//应付金额
        String memberId = mHistoryProfitBean.getData().getMember_id();//用户id
        String membername = mHistoryProfitBean.getData().getMember_name();//用户名称
        String payName = mHistoryProfitBean.getData().getPay_sn();//支付订单
        String paymentTime = mHistoryProfitBean.getData().getPayment_time();//交易时间
        double orderAmount = mHistoryProfitBean.getData().getOrder_amount();//实付金额
        String orderId = mHistoryProfitBean.getData().getOrder_id();//订单号
        String storeName = mHistoryProfitBean.getData().getStore_name();//店铺名称
        String typeName = mHistoryProfitBean.getData().getType_name();//消费属性
        String withdrawTime = mHistoryProfitBean.getData().getWithdraw_add_time();//申请时间
        String withdrawpayment = mHistoryProfitBean.getData().getWithdraw_payment_time();//到账时间
        String withdrawAmount = mHistoryProfitBean.getData().getWithdraw_amount();//提现金额
        String memberCash = mHistoryProfitBean.getData().getMember_cash();//账户余额
        String storeId = mHistoryProfitBean.getData().getStore_id();//商家id
        String beizhu=mHistoryProfitBean.getData().getBeizhu();//备注


        // Doubles appended after "¥ " use Java's default text, so 12.5 shows as "¥ 12.5" and 10
        // shows as "¥ 10.0". These two are set for every type, even when their rows are hidden.
        tvcouponshould_be.setText("¥ " + ydje);
        tvcoupontozhang.setText("¥ " + dzje);

        // A text field is only written when its value is non-empty; otherwise it keeps whatever
        // the layout shows.
        if (!StringUtil.isEmpty(storeId)) {
            tvMerchantId.setText(storeId);
        }
        // tvEnMoney gets the amount here, but a non-empty withdrawal amount further down
        // overwrites it, so the withdrawal amount wins when both are present.
        if (!StringUtil.isEmpty(amout)) {
            tvEnMoney.setText(amout);
        }
        tvPayableMoney.setText("¥ " + goodsAmount);
        if (!StringUtil.isEmpty(memberId)) {
            tvUserid.setText(memberId);
        }
        if (!StringUtil.isEmpty(membername)) {
            tvUserNickname.setText(membername);
        }

        if (!StringUtil.isEmpty(payName)) {
            tvPaymentOrder.setText(payName);
        }

        if (!StringUtil.isEmpty(paymentTime)) {
            tvTransactionTime.setText(paymentTime);
        }

        tvPaymentMoney.setText("¥ " + orderAmount);

        // The note uses TextUtils.isEmpty, which treats null and a zero-length string alike.
        if(!TextUtils.isEmpty(beizhu)){
            tvcouponnote.setText(beizhu);
        }


        if (!StringUtil.isEmpty(orderId)) {
            tvOrderNumber.setText(orderId);
        }
        if (!StringUtil.isEmpty(typeName)) {
            tvConsumptionAttribute.setText(typeName);
        }

        if (!StringUtil.isEmpty(storeName)) {
            tvMerchantName.setText(storeName);
        }
        if (!StringUtil.isEmpty(withdrawTime)) {
            tvApplyTime.setText(withdrawTime);
        }
        if (!StringUtil.isEmpty(withdrawpayment)) {
            tvAccountTime.setText(withdrawpayment);
        }
        if (!StringUtil.isEmpty(withdrawAmount)) {
            tvEnMoney.setText(withdrawAmount);
        }
        // The balance arrives as a string, so it is shown exactly as received after the "¥ "
        // prefix.
        if (!StringUtil.isEmpty(memberCash)) {
            tvAccountBalance.setText("¥ " + memberCash);
        }
        // The deduction is payable minus paid. For example, 100.0 payable and 80.5 paid gives
        // 19.5, which AmountUtils formats. It is set for every type and, unlike the other amounts,
        // has no "¥ " prefix.
        double cutt = goodsAmount - orderAmount;
        String ffromatDouble = AmountUtils.doubleToString(cutt);
        tvCouponDeductible.setText(ffromatDouble);
    }


    @Override
    public void loseEncouraging(String msg) {
        // A failure only shows the presenter's message; the rows keep their current content.
        ToastUtils.showLong(msg);
    }
}
