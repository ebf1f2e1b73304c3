/*
 * Connects EncouragingGoldOneActivity's @BindView fields and its back-arrow click to the views of
 * an inflated layout, and undoes that connection on request. The constructor looks up each id in
 * the source view and writes the result into the matching activity field. unbind nulls those
 * fields again and removes the click listener. Each instance is single-use: unbind clears target
 * at the end, so a second call throws.
 */
package com.renvitra.newshop.home.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitra.shop.R;

/**
 * The type parameter lets the binding accept the activity or any subclass of it.
 */
public class EncouragingGoldOneActivity_ViewBinding<T extends EncouragingGoldOneActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back-arrow view so unbind can remove its click listener later.
     */
    private View view2131755448;

    /**
     * Must run on the UI thread after the layout is inflated. Every lookup is required, so a
     * missing id makes Utils throw with the quoted description, which names the field that failed.
     */
    @UiThread
    public EncouragingGoldOneActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The back arrow is looked up on its own because it needs both a field and a click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_enback, "field 'ivEnback' and method 'onViewClicked'");
        target.ivEnback = Utils.castView(view, R.id.iv_enback, "field 'ivEnback'", ImageView.class);
        view2131755448 = view;
        // DebouncingOnClickListener filters out rapid repeat taps, so a double tap does not call
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The rest are typed lookups; a view of the wrong class also throws instead of binding.
        target.tvEntitle = Utils.findRequiredViewAsType(source, R.id.tv_entitle, "field 'tvEntitle'", TextView.class);
        target.tvEnMoney = Utils.findRequiredViewAsType(source, R.id.tv_en_money, "field 'tvEnMoney'", TextView.class);
        target.tvTransactionTime = Utils.findRequiredViewAsType(source, R.id.tv_transaction_time, "field 'tvTransactionTime'", TextView.class);
        target.tvPaymentOrder = Utils.findRequiredViewAsType(source, R.id.tv_payment_order, "field 'tvPaymentOrder'", TextView.class);
        target.tvUserid = Utils.findRequiredViewAsType(source, R.id.tv_userid, "field 'tvUserid'", TextView.class);
        target.tvUserNickname = Utils.findRequiredViewAsType(source, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
        target.tvMerchantId = Utils.findRequiredViewAsType(source, R.id.tv_merchant_id, "field 'tvMerchantId'", TextView.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvConsumptionAttribute = Utils.findRequiredViewAsType(source, R.id.tv_consumption_attribute, "field 'tvConsumptionAttribute'", TextView.class);
        target.tvPayableMoney = Utils.findRequiredViewAsType(source, R.id.tv_payable_money, "field 'tvPayableMoney'", TextView.class);
        target.tvPaymentMoney = Utils.findRequiredViewAsType(source, R.id.tv_payment_money, "field 'tvPaymentMoney'", TextView.class);
        target.tvRedEnvelopesDeduction = Utils.findRequiredViewAsType(source, R.id.tv_red_envelopes_deduction, "field 'tvRedEnvelopesDeduction'", TextView.class);
        target.tvCouponDeductible = Utils.findRequiredViewAsType(source, R.id.tv_coupon_deductible, "field 'tvCouponDeductible'", TextView.class);
        target.llCouponDeductible = Utils.findRequiredViewAsType(source, R.id.ll_coupon_deductible, "field 'llCouponDeductible'", LinearLayout.class);
        target.tvIntegralDeductible = Utils.findRequiredViewAsType(source, R.id.tv_integral_deductible, "field 'tvIntegralDeductible'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tvApplyTime'", TextView.class);
        target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
        target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
        target.llPutForward = Utils.findRequiredViewAsType(source, R.id.ll_put_forward, "field 'llPutForward'", LinearLayout.class);
        target.llorderNumber = Utils.findRequiredViewAsType(source, R.id.ll_order_number, "field 'llorderNumber'", LinearLayout.class);
        target.lltradingarea = Utils.findRequiredViewAsType(source, R.id.ll_trading_area, "field 'lltradingarea'", LinearLayout.class);
        // The ll_coupon_note row is bound to the field lltradingnote, which the activity shows
        // only for type "40".
        target.lltradingnote = Utils.findRequiredViewAsType(source, R.id.ll_coupon_note, "field 'lltradingnote'", LinearLayout.class);
        target.tvcouponnote = Utils.findRequiredViewAsType(source, R.id.tv_coupon_note, "field 'tvcouponnote'", TextView.class);
        target.linuserid = Utils.findRequiredViewAsType(source, R.id.lin_user_id, "field 'linuserid'", LinearLayout.class);
        target.lineusername = Utils.findRequiredViewAsType(source, R.id.line_user_name, "field 'lineusername'", LinearLayout.class);
        target.linehuaattr = Utils.findRequiredViewAsType(source, R.id.line_hua_attr, "field 'linehuaattr'", LinearLayout.class);
        target.llcouponshould_be = Utils.findRequiredViewAsType(source, R.id.ll_coupon_should_be, "field 'llcouponshould_be'", LinearLayout.class);
        target.tvcouponshould_be = Utils.findRequiredViewAsType(source, R.id.tv_coupon_should_be, "field 'tvcouponshould_be'", TextView.class);
        target.llcoupontozhang = Utils.findRequiredViewAsType(source, R.id.ll_coupon_to_zhang, "field 'llcoupontozhang'", LinearLayout.class);
        target.tvcoupontozhang = Utils.findRequiredViewAsType(source, R.id.tv_coupon_to_zhang, "field 'tvcoupontozhang'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null once unbind has finished, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references to views of a layout that is going
        // away.
        target.ivEnback = null;
        target.tvEntitle = null;
        target.tvEnMoney = null;
        target.tvTransactionTime = null;
        target.tvPaymentOrder = null;
        target.tvUserid = null;
        target.tvUserNickname = null;
        target.tvMerchantId = null;
        target.tvMerchantName = null;
        target.llMerchant = null;
        target.tvOrderNumber = null;
        target.tvConsumptionAttribute = null;
        target.tvPayableMoney = null;
        target.tvPaymentMoney = null;
        target.tvRedEnvelopesDeduction = null;
        target.tvCouponDeductible = null;
        target.llCouponDeductible = null;
        target.tvIntegralDeductible = null;
        target.tvApplyTime = null;
        target.tvAccountTime = null;
        target.tvAccountBalance = null;
        target.llPutForward = null;
        target.llorderNumber = null;
        target.lltradingarea = null;
        target.lltradingnote = null;
        target.tvcouponnote = null;
        target.linuserid = null;
        target.lineusername = null;
        target.linehuaattr = null;
        target.llcouponshould_be = null;
        target.tvcouponshould_be = null;
        target.llcoupontozhang = null;
        target.tvcoupontozhang = null;

        // The anonymous listener captures target, so it is removed before the field is cleared;
        // leaving it in place would keep the activity reachable from the view.
        view2131755448.setOnClickListener(null);
        view2131755448 = null;

        // Clearing target last marks the binding as used.
        this.target = null;
    }
}
