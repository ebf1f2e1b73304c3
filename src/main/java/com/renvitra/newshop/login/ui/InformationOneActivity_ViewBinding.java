/*
 * Binds an InformationOneActivity's view fields to views found by id under a given source view,
 * and sends clicks on twelve of them to the target's single onViewClicked handler. The constructor
 * does all lookups at once: each lookup throws if the id is missing or the view has the wrong
 * type, and the error message names the field it was for. Each clickable view is also kept in one
 * of this object's own fields, so unbind can detach its listener later. unbind clears every field
 * the constructor set, removes those listeners and then drops the target, so it works only once
 * per binding.
 */
package com.renvitra.newshop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitra.newshop.widgets.MyScrollView;
import com.renvitra.shop.R;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

/**
 * The type parameter lets a subclass of InformationOneActivity be bound with its own type, while
 * the fields written here are the ones InformationOneActivity declares.
 */
public class InformationOneActivity_ViewBinding<T extends InformationOneActivity> implements Unbinder {
  /**
   * Held from construction until unbind. A null value means the bindings were already cleared.
   */
  protected T target;

  /**
   * Each number-named field holds one view that got a click listener in the constructor. unbind
   * calls setOnClickListener on each of them, so all twelve must be set by the time unbind runs.
   */
  private View view2131296658;

  private View view2131296808;

  private View view2131296867;

  private View view2131296954;

  private View view2131296956;

  private View view2131296964;

  private View view2131296972;

  private View view2131296976;

  private View view2131297046;

  private View view2131297003;

  private View view2131296963;

  private View view2131296965;

  @UiThread
  public InformationOneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The raw view is fetched first because it is needed twice: cast into the field and kept for
    // the listener. The description covers both the field and the method, so a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131296658 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click has not yet been released by the main thread. A fast double tap, on this view or on
    // any other debounced view, therefore reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart by
        // the id of the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views that only need a field and no click handler are found and type-checked in a single
    // call.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    target.cetInformatFacilitatorId = Utils.findRequiredViewAsType(source, R.id.cet_informat_facilitator_id, "field 'cetInformatFacilitatorId'", ClearEditText.class);
    target.llInformatFacilitatorId = Utils.findRequiredViewAsType(source, R.id.ll_informat_facilitator_id, "field 'llInformatFacilitatorId'", LinearLayout.class);
    target.cetInformatFacilitatorName = Utils.findRequiredViewAsType(source, R.id.cet_informat_facilitator_name, "field 'cetInformatFacilitatorName'", ClearEditText.class);
    target.llInformatFacilitatorName = Utils.findRequiredViewAsType(source, R.id.ll_informat_facilitator_name, "field 'llInformatFacilitatorName'", LinearLayout.class);
    // Same pattern as the back image: the field is cast from the raw view, and the view is stored
    // so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_document_type, "field 'tvDocumentType' and method 'onViewClicked'");
    target.tvDocumentType = Utils.castView(view, R.id.tv_document_type, "field 'tvDocumentType'", TextView.class);
    view2131296808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetInformatRegistrNumber = Utils.findRequiredViewAsType(source, R.id.cet_informat_Registr_number, "field 'cetInformatRegistrNumber'", ClearEditText.class);
    target.llInformatRegistrNumber = Utils.findRequiredViewAsType(source, R.id.ll_informat_Registr_number, "field 'llInformatRegistrNumber'", LinearLayout.class);
    // The two radio buttons and their group are bound as separate fields. No listener is attached
    // to any of them here.
    target.radioValidity = Utils.findRequiredViewAsType(source, R.id.radio_validity, "field 'radioValidity'", RadioButton.class);
    target.radioLongValidity = Utils.findRequiredViewAsType(source, R.id.radio_long_validity, "field 'radioLongValidity'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_certificates_tiem, "field 'tvCertificatesTiem' and method 'onViewClicked'");
    target.tvCertificatesTiem = Utils.castView(view, R.id.tv_certificates_tiem, "field 'tvCertificatesTiem'", TextView.class);
    view2131296867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Merchant_attribute, "field 'tvMerchantAttribute' and method 'onViewClicked'");
    target.tvMerchantAttribute = Utils.castView(view, R.id.tv_Merchant_attribute, "field 'tvMerchantAttribute'", TextView.class);
    view2131296954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llInformatMerchantAttribute = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_attribute, "field 'llInformatMerchantAttribute'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_business_type, "field 'tvBusinessType' and method 'onViewClicked'");
    target.tvBusinessType = Utils.castView(view, R.id.tv_business_type, "field 'tvBusinessType'", TextView.class);
    view2131296956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_merchant_label, "field 'tvMerchantLabel' and method 'onViewClicked'");
    target.tvMerchantLabel = Utils.castView(view, R.id.tv_merchant_label, "field 'tvMerchantLabel'", TextView.class);
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llMerchantLabel = Utils.findRequiredViewAsType(source, R.id.ll_merchant_label, "field 'llMerchantLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_informat_province, "field 'tvInformatProvince' and method 'onViewClicked'");
    target.tvInformatProvince = Utils.castView(view, R.id.tv_informat_province, "field 'tvInformatProvince'", TextView.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_informat_city, "field 'tvInformatCity' and method 'onViewClicked'");
    target.tvInformatCity = Utils.castView(view, R.id.tv_informat_city, "field 'tvInformatCity'", TextView.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_informat_area, "field 'tvInformatArea' and method 'onViewClicked'");
    target.tvInformatArea = Utils.castView(view, R.id.tv_informat_area, "field 'tvInformatArea'", TextView.class);
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetLlInformatMerchantAddress = Utils.findRequiredViewAsType(source, R.id.cet_ll_informat_Merchant_address, "field 'cetLlInformatMerchantAddress'", ClearEditText.class);
    target.llInformatMerchantAddress = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_address, "field 'llInformatMerchantAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_informat_Location, "field 'tvInformatLocation' and method 'onViewClicked'");
    target.tvInformatLocation = Utils.castView(view, R.id.tv_informat_Location, "field 'tvInformatLocation'", TextView.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetInformatContacts = Utils.findRequiredViewAsType(source, R.id.cet_informat_Contacts, "field 'cetInformatContacts'", ClearEditText.class);
    target.llInformatContacts = Utils.findRequiredViewAsType(source, R.id.ll_informat_Contacts, "field 'llInformatContacts'", LinearLayout.class);
    target.cetInformatContactsTel = Utils.findRequiredViewAsType(source, R.id.cet_informat_Contacts_tel, "field 'cetInformatContactsTel'", ClearEditText.class);
    target.llInformatContactsTel = Utils.findRequiredViewAsType(source, R.id.ll_informat_Contacts_tel, "field 'llInformatContactsTel'", LinearLayout.class);
    target.cetInformatMerchantTel = Utils.findRequiredViewAsType(source, R.id.cet_informat_Merchant_tel, "field 'cetInformatMerchantTel'", ClearEditText.class);
    target.llInformatMerchantTel = Utils.findRequiredViewAsType(source, R.id.ll_informat_Merchant_tel, "field 'llInformatMerchantTel'", LinearLayout.class);
    // tvInformatNumber gets a field but no click listener, unlike the other TextViews in this form
    // that open a choice.
    target.tvInformatNumber = Utils.findRequiredViewAsType(source, R.id.tv_informat_number, "field 'tvInformatNumber'", TextView.class);
    target.cetInformatMerchantContent = Utils.findRequiredViewAsType(source, R.id.cet_informat_Merchant_content, "field 'cetInformatMerchantContent'", ClearEditText.class);
    // The payment button goes through the same onViewClicked handler as the selector TextViews,
    // not through a handler of its own.
    view = Utils.findRequiredView(source, R.id.bt_informat_payment, "field 'btInformatPayment' and method 'onViewClicked'");
    target.btInformatPayment = Utils.castView(view, R.id.bt_informat_payment, "field 'btInformatPayment'", Button.class);
    view2131296972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast checks for MyScrollView exactly, so the layout must use that class at this id. A
    // plain ScrollView there would make construction throw.
    target.myScrollview = Utils.findRequiredViewAsType(source, R.id.my_scrollview, "field 'myScrollview'", MyScrollView.class);
    target.llCertificatesTiem = Utils.findRequiredViewAsType(source, R.id.ll_certificates_tiem, "field 'llCertificatesTiem'", LinearLayout.class);
    target.lljibenMainll = Utils.findRequiredViewAsType(source, R.id.ll_jibenmainll, "field 'lljibenMainll'", LinearLayout.class);
    // The description string says 'tvindustryType' with a lower-case i because it has to match the
    // field name exactly as written.
    view = Utils.findRequiredView(source, R.id.tv_industry_type, "field 'tvindustryType' and method 'onViewClicked'");
    target.tvindustryType = Utils.castView(view, R.id.tv_industry_type, "field 'tvindustryType'", TextView.class);
    view2131296965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linecertificate = Utils.findRequiredViewAsType(source, R.id.line_certificate, "field 'linecertificate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is set to null at the end of this method, so a second call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block the activity holds no references to views from this layout, and code that
    // reads these fields later gets null.
    target.imageBack = null;
    target.tvMemberName = null;
    target.stepView = null;
    target.cetInformatFacilitatorId = null;
    target.llInformatFacilitatorId = null;
    target.cetInformatFacilitatorName = null;
    target.llInformatFacilitatorName = null;
    target.tvDocumentType = null;
    target.cetInformatRegistrNumber = null;
    target.llInformatRegistrNumber = null;
    target.radioValidity = null;
    target.radioLongValidity = null;
    target.radioGroup = null;
    target.tvCertificatesTiem = null;
    target.tvMerchantAttribute = null;
    target.llInformatMerchantAttribute = null;
    target.tvBusinessType = null;
    target.tvMerchantLabel = null;
    target.llMerchantLabel = null;
    target.tvInformatProvince = null;
    target.tvInformatCity = null;
    target.tvInformatArea = null;
    target.cetLlInformatMerchantAddress = null;
    target.llInformatMerchantAddress = null;
    target.tvInformatLocation = null;
    target.cetInformatContacts = null;
    target.llInformatContacts = null;
    target.cetInformatContactsTel = null;
    target.llInformatContactsTel = null;
    target.cetInformatMerchantTel = null;
    target.llInformatMerchantTel = null;
    target.tvInformatNumber = null;
    target.cetInformatMerchantContent = null;
    target.btInformatPayment = null;
    target.myScrollview = null;
    target.llCertificatesTiem = null;
    target.lljibenMainll = null;
    target.tvindustryType = null;
    target.linecertificate = null;

    // Each listener has to be detached before its field is set to null, or the call would fail on
    // null. The anonymous listeners capture the target, so a view that keeps its listener would
    // still reach the activity.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296808.setOnClickListener(null);
    view2131296808 = null;
    view2131296867.setOnClickListener(null);
    view2131296867 = null;
    view2131296954.setOnClickListener(null);
    view2131296954 = null;
    view2131296956.setOnClickListener(null);
    view2131296956 = null;
    view2131296976.setOnClickListener(null);
    view2131296976 = null;
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296972.setOnClickListener(null);
    view2131296972 = null;
    view2131296965.setOnClickListener(null);
    view2131296965 = null;

    // Cleared last, so the guard above only fires once the whole teardown has run.
    this.target = null;
  }
}
