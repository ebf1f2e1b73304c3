/*
 * Binds the InformationActivty's views from a given source view into that activity's fields and
 * sends clicks on eleven of them to target.onViewClicked. The constructor finds each id once. The
 * required lookups throw if an id is missing from the layout or the view has the wrong type. Each
 * clickable view is also kept in a field of this binding, so unbind can later remove its listener.
 * unbind nulls every target field, removes the listeners and clears the binding; a second call
 * throws IllegalStateException.
 */
package com.renvitra.newshop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitra.newshop.widgets.MyScrollView;
import com.renvitra.shop.R;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

/**
 * T is bounded by InformationActivty so the binding can write that class's view fields directly;
 * those fields therefore must not be private.
 */
public class InformationActivty_ViewBinding<T extends InformationActivty> implements Unbinder {
  /**
   * Held so unbind can clear the same activity. A null here marks the bindings as already cleared.
   */
  protected T target;

  /**
   * This and the next ten fields each hold one clickable view, only so unbind can remove its
   * listener; the widgets themselves live on the target.
   */
  private View imageBackView;

  private View tvInformatLocationView;

  private View btInformatCompleteView;

  private View btInformatPaymentView;

  private View tvMerchantAttributeView;

  private View tvInformatProvinceView;

  private View tvInformatCityView;

  private View tvInformatAreaView;

  private View tvMerchantHangyeView;

  private View tvMerchantErhangyeView;

  private View tvMerchantSanhangyeView;

  /**
   * Must run on the main thread, after the layout holding all these ids has been inflated into
   * source, or the first missing id throws.
   */
  @UiThread
  public InformationActivty_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message for a missing view; the id does the
    // lookup.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    // castView reuses the view just found, so the id is searched once while both the target field
    // and the listener holder get the same instance.
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // A debouncing listener drops repeated clicks that arrive in a quick burst, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven clickable views share onViewClicked, which must tell them apart by the id of
        // p0.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call and are not kept by the binding,
    // since no listener needs removing later.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.cetInformatFacilitatorId = Utils.findRequiredViewAsType(source, R.id.cet_informat_facilitator_id, "field 'cetInformatFacilitatorId'", ClearEditText.class);
    target.llInformatFacilitatorId = Utils.findRequiredViewAsType(source, R.id.ll_informat_facilitator_id, "field 'llInformatFacilitatorId'", LinearLayout.class);
    target.cetInformatFacilitatorName = Utils.findRequiredViewAsType(source, R.id.cet_informat_facilitator_name, "field 'cetInformatFacilitatorName'", ClearEditText.class);
    target.llInformatFacilitatorName = Utils.findRequiredViewAsType(source, R.id.ll_informat_facilitator_name, "field 'llInformatFacilitatorName'", LinearLayout.class);
    target.cetLlInformatFacilitatorShort = Utils.findRequiredViewAsType(source, R.id.cet_ll_informat_facilitator_short, "field 'cetLlInformatFacilitatorShort'", ClearEditText.class);
    target.llInformatFacilitatorShort = Utils.findRequiredViewAsType(source, R.id.ll_informat_facilitator_short, "field 'llInformatFacilitatorShort'", LinearLayout.class);
    target.cetInformatRegistrName = Utils.findRequiredViewAsType(source, R.id.cet_informat_Registr_name, "field 'cetInformatRegistrName'", ClearEditText.class);
    target.llInformatRegistrName = Utils.findRequiredViewAsType(source, R.id.ll_informat_Registr_name, "field 'llInformatRegistrName'", LinearLayout.class);
    target.cetInformatContacts = Utils.findRequiredViewAsType(source, R.id.cet_informat_Contacts, "field 'cetInformatContacts'", ClearEditText.class);
    target.llInformatContacts = Utils.findRequiredViewAsType(source, R.id.ll_informat_Contacts, "field 'llInformatContacts'", LinearLayout.class);
    target.cetInformatContactsTel = Utils.findRequiredViewAsType(source, R.id.cet_informat_Contacts_tel, "field 'cetInformatContactsTel'", ClearEditText.class);
    target.llInformatContactsTel = Utils.findRequiredViewAsType(source, R.id.ll_informat_Contacts_tel, "field 'llInformatContactsTel'", LinearLayout.class);
    target.cetInformatContactsMail = Utils.findRequiredViewAsType(source, R.id.cet_informat_Contacts_mail, "field 'cetInformatContactsMail'", ClearEditText.class);
    target.llInformatContactsMail = Utils.findRequiredViewAsType(source, R.id.ll_informat_Contacts_mail, "field 'llInformatContactsMail'", LinearLayout.class);
    target.cetInformatMerchantTel = Utils.findRequiredViewAsType(source, R.id.cet_informat_Merchant_tel, "field 'cetInformatMerchantTel'", ClearEditText.class);
    target.llInformatMerchantTel = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_tel, "field 'llInformatMerchantTel'", LinearLayout.class);
    target.cetInformatIntegralRule = Utils.findRequiredViewAsType(source, R.id.cet_informat_integral_rule, "field 'cetInformatIntegralRule'", ClearEditText.class);
    target.llInformatIntegralRule = Utils.findRequiredViewAsType(source, R.id.ll_informat_integral_rule, "field 'llInformatIntegralRule'", LinearLayout.class);
    target.cetInformatExchangeRule = Utils.findRequiredViewAsType(source, R.id.cet_informat_exchange_rule, "field 'cetInformatExchangeRule'", ClearEditText.class);
    target.llInformatExchangeRule = Utils.findRequiredViewAsType(source, R.id.ll_informat_exchange_rule, "field 'llInformatExchangeRule'", LinearLayout.class);
    target.llInformatMerchantAttribute = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_attribute, "field 'llInformatMerchantAttribute'", LinearLayout.class);
    target.llInformatIndustryCategory = Utils.findRequiredViewAsType(source, R.id.ll_informat_Industry_category, "field 'llInformatIndustryCategory'", LinearLayout.class);
    // The location text follows the same pattern as the back image: target field, held view and
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_informat_Location, "field 'tvInformatLocation' and method 'onViewClicked'");
    target.tvInformatLocation = Utils.castView(view, R.id.tv_informat_Location, "field 'tvInformatLocation'", TextView.class);
    tvInformatLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetLlInformatMerchantAddress = Utils.findRequiredViewAsType(source, R.id.cet_ll_informat_Merchant_address, "field 'cetLlInformatMerchantAddress'", ClearEditText.class);
    target.llInformatMerchantAddress = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_address, "field 'llInformatMerchantAddress'", LinearLayout.class);
    target.tvInformatNumber = Utils.findRequiredViewAsType(source, R.id.tv_informat_number, "field 'tvInformatNumber'", TextView.class);
    target.cetInformatMerchantContent = Utils.findRequiredViewAsType(source, R.id.cet_informat_Merchant_content, "field 'cetInformatMerchantContent'", ClearEditText.class);
    // The complete and payment buttons below also forward to onViewClicked, so that handler
    // decides what each button does.
    view = Utils.findRequiredView(source, R.id.bt_informat_complete, "field 'btInformatComplete' and method 'onViewClicked'");
    target.btInformatComplete = Utils.castView(view, R.id.bt_informat_complete, "field 'btInformatComplete'", Button.class);
    btInformatCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_informat_payment, "field 'btInformatPayment' and method 'onViewClicked'");
    target.btInformatPayment = Utils.castView(view, R.id.bt_informat_payment, "field 'btInformatPayment'", Button.class);
    btInformatPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The step view and the custom scroll view are plain lookups with no listeners.
    target.mStepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'mStepView'", StepView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollView'", MyScrollView.class);
    // The field names here differ in case from their ids; only the id is used for the lookup, and
    // the name appears only in error text.
    view = Utils.findRequiredView(source, R.id.tv_Merchant_attribute, "field 'Tvattribute' and method 'onViewClicked'");
    target.Tvattribute = Utils.castView(view, R.id.tv_Merchant_attribute, "field 'Tvattribute'", TextView.class);
    tvMerchantAttributeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The province, city and area texts below are bound the same way and all go to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_informat_province, "field 'Tvinformatprovince' and method 'onViewClicked'");
    target.Tvinformatprovince = Utils.castView(view, R.id.tv_informat_province, "field 'Tvinformatprovince'", TextView.class);
    tvInformatProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_informat_city, "field 'TvinformatCity' and method 'onViewClicked'");
    target.TvinformatCity = Utils.castView(view, R.id.tv_informat_city, "field 'TvinformatCity'", TextView.class);
    tvInformatCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_informat_area, "field 'TvinformatArea' and method 'onViewClicked'");
    target.TvinformatArea = Utils.castView(view, R.id.tv_informat_area, "field 'TvinformatArea'", TextView.class);
    tvInformatAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three industry-level texts below repeat the pattern, which completes the eleven
    // clickable views.
    view = Utils.findRequiredView(source, R.id.tv_Merchant_hangye, "field 'TvMerchantHanye' and method 'onViewClicked'");
    target.TvMerchantHanye = Utils.castView(view, R.id.tv_Merchant_hangye, "field 'TvMerchantHanye'", TextView.class);
    tvMerchantHangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Merchant_erhangye, "field 'TvMerchantErhanye' and method 'onViewClicked'");
    target.TvMerchantErhanye = Utils.castView(view, R.id.tv_Merchant_erhangye, "field 'TvMerchantErhanye'", TextView.class);
    tvMerchantErhangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Merchant_sanhangye, "field 'TvMerchantSanhangye' and method 'onViewClicked'");
    target.TvMerchantSanhangye = Utils.castView(view, R.id.tv_Merchant_sanhangye, "field 'TvMerchantSanhangye'", TextView.class);
    tvMerchantSanhangyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A subclass that overrides unbind must call this version, or fields and listeners stay
   * attached.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local and checked before anything is cleared; this.target is the only marker
    // of whether bindings remain.
    T target = this.target;
    // A second call fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field releases the views from the activity. Code in the activity that reads
    // these fields afterwards gets null.
    target.imageBack = null;
    target.tvMemberName = null;
    target.cetInformatFacilitatorId = null;
    target.llInformatFacilitatorId = null;
    target.cetInformatFacilitatorName = null;
    target.llInformatFacilitatorName = null;
    target.cetLlInformatFacilitatorShort = null;
    target.llInformatFacilitatorShort = null;
    target.cetInformatRegistrName = null;
    target.llInformatRegistrName = null;
    target.cetInformatContacts = null;
    target.llInformatContacts = null;
    target.cetInformatContactsTel = null;
    target.llInformatContactsTel = null;
    target.cetInformatContactsMail = null;
    target.llInformatContactsMail = null;
    target.cetInformatMerchantTel = null;
    target.llInformatMerchantTel = null;
    target.cetInformatIntegralRule = null;
    target.llInformatIntegralRule = null;
    target.cetInformatExchangeRule = null;
    target.llInformatExchangeRule = null;
    target.llInformatMerchantAttribute = null;
    target.llInformatIndustryCategory = null;
    target.tvInformatLocation = null;
    target.cetLlInformatMerchantAddress = null;
    target.llInformatMerchantAddress = null;
    target.tvInformatNumber = null;
    target.cetInformatMerchantContent = null;
    target.btInformatComplete = null;
    target.btInformatPayment = null;
    target.mStepView = null;
    target.myScrollView = null;
    target.Tvattribute = null;
    target.Tvinformatprovince = null;
    target.TvinformatCity = null;
    target.TvinformatArea = null;
    target.TvMerchantHanye = null;
    target.TvMerchantErhanye = null;
    target.TvMerchantSanhangye = null;

    // The anonymous listeners capture target, so they are removed from each held view before the
    // view reference itself is dropped.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    tvInformatLocationView.setOnClickListener(null);
    tvInformatLocationView = null;
    btInformatCompleteView.setOnClickListener(null);
    btInformatCompleteView = null;
    btInformatPaymentView.setOnClickListener(null);
    btInformatPaymentView = null;
    tvMerchantAttributeView.setOnClickListener(null);
    tvMerchantAttributeView = null;
    tvInformatProvinceView.setOnClickListener(null);
    tvInformatProvinceView = null;
    tvInformatCityView.setOnClickListener(null);
    tvInformatCityView = null;
    tvInformatAreaView.setOnClickListener(null);
    tvInformatAreaView = null;
    tvMerchantHangyeView.setOnClickListener(null);
    tvMerchantHangyeView = null;
    tvMerchantErhangyeView.setOnClickListener(null);
    tvMerchantErhangyeView = null;
    tvMerchantSanhangyeView.setOnClickListener(null);
    tvMerchantSanhangyeView = null;

    // Cleared last, so the next call to unbind hits the state check above.
    this.target = null;
  }
}
