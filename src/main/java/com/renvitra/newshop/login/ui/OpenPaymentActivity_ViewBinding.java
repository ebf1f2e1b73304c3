/*
 * Binds the views of an OpenPaymentActivity layout to the activity's fields and sends clicks on
 * ten of those views to the activity's single onViewClicked(View) handler. The constructor looks
 * up every view under the given source view, checks its type and stores it in a target field. For
 * the clickable views it also keeps its own reference and attaches a DebouncingOnClickListener.
 * unbind() must come after construction and may run only once: it nulls every target field,
 * detaches the ten listeners through the saved references, then drops the target. A second call
 * throws.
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

import com.renvitra.shop.R;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.NiceSpinner;
import com.renvitra.view.StepView;

public class OpenPaymentActivity_ViewBinding<T extends OpenPaymentActivity> implements Unbinder {
  /**
   * Binding target; unbind() sets it to null, and that null is the only sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Own copy of each clickable view, kept because unbind() nulls the activity's fields before it
   * detaches the listeners and could not reach these views through them afterwards.
   */
  private View imageBackView;

  private View settlementStartTimeView;

  private View certificatesTimeView;

  private View identityCrdTimeView;

  private View cetIdentityTimeView;

  private View accountBranchClickView;

  private View nextStepView;

  private View accountBankView;

  private View addressProvinceView;

  private View addressCityView;

  /**
   * Must run on the main thread. Each required lookup fails at once with an exception if the id is
   * absent from source, so a layout missing any of these ids cannot reach a half-bound activity.
   */
  @UiThread
  public OpenPaymentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a missing-view error points
    // at both uses of this id.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView and fails with the field description if
    // it is not.
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Every listener in this constructor forwards the clicked view to the same handler, so the
    // activity must tell them apart by view id. The debouncing listener ignores further clicks
    // until the main thread has handled the current one, which stops a double tap from firing the
    // handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the combined find-and-cast call, and the binding keeps no
    // extra reference to them.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_setview, "field 'stepView'", StepView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime' and method 'onViewClicked'");
    target.tvSettlementStartTime = Utils.castView(view, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime'", TextView.class);
    settlementStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The end-time view gets no listener, unlike the start time above, so tapping it does nothing
    // through this binding.
    target.tvSettlementEndTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_end_time, "field 'tvSettlementEndTime'", TextView.class);
    target.cetCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.cet_Certificates_number, "field 'cetCertificatesNumber'", ClearEditText.class);
    target.llSettlementCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Certificates_number, "field 'llSettlementCertificatesNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cet_settlement_Certificates_time, "field 'cetSettlementCertificatesTime' and method 'onViewClicked'");
    target.cetSettlementCertificatesTime = Utils.castView(view, R.id.cet_settlement_Certificates_time, "field 'cetSettlementCertificatesTime'", ClearEditText.class);
    certificatesTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettlementCertificatesTime = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Certificates_time, "field 'llSettlementCertificatesTime'", LinearLayout.class);
    target.nsCertificatesType = Utils.findRequiredViewAsType(source, R.id.ns_Certificates_type, "field 'nsCertificatesType'", NiceSpinner.class);
    target.llCertificatesType = Utils.findRequiredViewAsType(source, R.id.ll_Certificates_type, "field 'llCertificatesType'", LinearLayout.class);
    target.nsSettlementType = Utils.findRequiredViewAsType(source, R.id.ns_Settlement_type, "field 'nsSettlementType'", NiceSpinner.class);
    target.llSettlementType = Utils.findRequiredViewAsType(source, R.id.ll_Settlement_type, "field 'llSettlementType'", LinearLayout.class);
    target.nsAdmissionForm = Utils.findRequiredViewAsType(source, R.id.ns_Admission_form, "field 'nsAdmissionForm'", NiceSpinner.class);
    target.llAdmissionForm = Utils.findRequiredViewAsType(source, R.id.ll_Admission_form, "field 'llAdmissionForm'", LinearLayout.class);
    target.cetLegalPersonName = Utils.findRequiredViewAsType(source, R.id.cet_legal_person_name, "field 'cetLegalPersonName'", ClearEditText.class);
    target.llLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_name, "field 'llLegalPersonName'", LinearLayout.class);
    target.cetLegalPersonNumber = Utils.findRequiredViewAsType(source, R.id.cet_legal_person_number, "field 'cetLegalPersonNumber'", ClearEditText.class);
    target.llLegalPersonNumber = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_number, "field 'llLegalPersonNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cet_ll_identity_crd_time, "field 'cetLlIdentityCrdTime' and method 'onViewClicked'");
    target.cetLlIdentityCrdTime = Utils.castView(view, R.id.cet_ll_identity_crd_time, "field 'cetLlIdentityCrdTime'", ClearEditText.class);
    identityCrdTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentityCrdTime = Utils.findRequiredViewAsType(source, R.id.ll_identity_crd_time, "field 'llIdentityCrdTime'", LinearLayout.class);
    target.llSettlementInformation = Utils.findRequiredViewAsType(source, R.id.ll_settlement_information, "field 'llSettlementInformation'", LinearLayout.class);
    // This field name does not follow its id, cet_Settlement_Certificates_number. A search by id
    // name will not find the field.
    target.CertificatesPsesenNumber = Utils.findRequiredViewAsType(source, R.id.cet_Settlement_Certificates_number, "field 'CertificatesPsesenNumber'", ClearEditText.class);
    target.llSettlementCertifNumber = Utils.findRequiredViewAsType(source, R.id.ll_Settlement_Certif_number, "field 'llSettlementCertifNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cet_cet_identity_time, "field 'cetCetIdentityTime' and method 'onViewClicked'");
    target.cetCetIdentityTime = Utils.castView(view, R.id.cet_cet_identity_time, "field 'cetCetIdentityTime'", ClearEditText.class);
    cetIdentityTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentityTime = Utils.findRequiredViewAsType(source, R.id.ll_identity_time, "field 'llIdentityTime'", LinearLayout.class);
    target.llSettlementSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Settlement, "field 'llSettlementSettlement'", LinearLayout.class);
    target.cetAccountName = Utils.findRequiredViewAsType(source, R.id.cet_account_name, "field 'cetAccountName'", ClearEditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.cetAccountNubmer = Utils.findRequiredViewAsType(source, R.id.cet_account_nubmer, "field 'cetAccountNubmer'", ClearEditText.class);
    target.llAccountNubmer = Utils.findRequiredViewAsType(source, R.id.ll_account_nubmer, "field 'llAccountNubmer'", LinearLayout.class);
    target.cetReservePhoneNumber = Utils.findRequiredViewAsType(source, R.id.cet_Reserve_phone_number, "field 'cetReservePhoneNumber'", ClearEditText.class);
    target.llReservePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_Reserve_phone_number, "field 'llReservePhoneNumber'", LinearLayout.class);
    target.llSettlementAccountOpening = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Account_opening, "field 'llSettlementAccountOpening'", LinearLayout.class);
    target.llAccountBank = Utils.findRequiredViewAsType(source, R.id.ll_account_bank, "field 'llAccountBank'", LinearLayout.class);
    target.llBankAddress = Utils.findRequiredViewAsType(source, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    target.llAccountBranch = Utils.findRequiredViewAsType(source, R.id.ll_account_Branch, "field 'llAccountBranch'", LinearLayout.class);
    // The last-step button is bound but gets no listener here. Only the next-step button below
    // routes to onViewClicked.
    target.buttonLastStep = Utils.findRequiredViewAsType(source, R.id.button_last_step, "field 'buttonLastStep'", Button.class);
    view = Utils.findRequiredView(source, R.id.button_Next_step, "field 'buttonNextStep' and method 'onViewClicked'");
    target.buttonNextStep = Utils.castView(view, R.id.button_Next_step, "field 'buttonNextStep'", Button.class);
    nextStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", LinearLayout.class);
    // Several ids below differ in case from their fields, for example tv_account_Branch to
    // TvAccountBranch. The binding relies only on the id constants, not on matching names.
    view = Utils.findRequiredView(source, R.id.tv_account_Branch, "field 'TvAccountBranch' and method 'onViewClicked'");
    target.TvAccountBranch = Utils.castView(view, R.id.tv_account_Branch, "field 'TvAccountBranch'", TextView.class);
    accountBranchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_bank, "field 'TvaccountBank' and method 'onViewClicked'");
    target.TvaccountBank = Utils.castView(view, R.id.tv_account_bank, "field 'TvaccountBank'", TextView.class);
    accountBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'TvaddressProvince' and method 'onViewClicked'");
    target.TvaddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'TvaddressProvince'", TextView.class);
    addressProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'TvaddressCity' and method 'onViewClicked'");
    target.TvaddressCity = Utils.castView(view, R.id.tv_address_city, "field 'TvaddressCity'", TextView.class);
    addressCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners stay in
   * place.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on views
    // already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields keeps the activity from holding views after unbinding. Any code in the
    // activity that uses these fields afterwards will get a NullPointerException.
    target.imageBack = null;
    target.tvMemberName = null;
    target.stepView = null;
    target.tvSettlementStartTime = null;
    target.tvSettlementEndTime = null;
    target.cetCertificatesNumber = null;
    target.llSettlementCertificatesNumber = null;
    target.cetSettlementCertificatesTime = null;
    target.llSettlementCertificatesTime = null;
    target.nsCertificatesType = null;
    target.llCertificatesType = null;
    target.nsSettlementType = null;
    target.llSettlementType = null;
    target.nsAdmissionForm = null;
    target.llAdmissionForm = null;
    target.cetLegalPersonName = null;
    target.llLegalPersonName = null;
    target.cetLegalPersonNumber = null;
    target.llLegalPersonNumber = null;
    target.cetLlIdentityCrdTime = null;
    target.llIdentityCrdTime = null;
    target.llSettlementInformation = null;
    target.CertificatesPsesenNumber = null;
    target.llSettlementCertifNumber = null;
    target.cetCetIdentityTime = null;
    target.llIdentityTime = null;
    target.llSettlementSettlement = null;
    target.cetAccountName = null;
    target.llAccountName = null;
    target.cetAccountNubmer = null;
    target.llAccountNubmer = null;
    target.cetReservePhoneNumber = null;
    target.llReservePhoneNumber = null;
    target.llSettlementAccountOpening = null;
    target.llAccountBank = null;
    target.llBankAddress = null;
    target.llAccountBranch = null;
    target.buttonLastStep = null;
    target.buttonNextStep = null;
    target.mainll = null;
    target.TvAccountBranch = null;
    target.TvaccountBank = null;
    target.TvaddressProvince = null;
    target.TvaddressCity = null;

    // Removing each listener drops its captured reference to the activity, so the views no longer
    // keep the activity alive.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    settlementStartTimeView.setOnClickListener(null);
    settlementStartTimeView = null;
    certificatesTimeView.setOnClickListener(null);
    certificatesTimeView = null;
    identityCrdTimeView.setOnClickListener(null);
    identityCrdTimeView = null;
    cetIdentityTimeView.setOnClickListener(null);
    cetIdentityTimeView = null;
    nextStepView.setOnClickListener(null);
    nextStepView = null;
    accountBranchClickView.setOnClickListener(null);
    accountBranchClickView = null;
    accountBankView.setOnClickListener(null);
    accountBankView = null;
    addressProvinceView.setOnClickListener(null);
    addressProvinceView = null;
    addressCityView.setOnClickListener(null);
    addressCityView = null;

    // Cleared last, so the guard above trips only once every field and listener has been released.
    this.target = null;
  }
}
