/*
 * Wires the settlement form's layout into a SettlementActivity. The constructor looks up each
 * required child of the source view by resource id, casts it to the expected widget type and
 * stores it in a field of the target. For a subset of those views it also attaches a click
 * listener that passes the clicked view to target.onViewClicked, and keeps its own reference to
 * each one so unbind can later detach the listener. Calls must come in order: construct once with
 * a view tree that contains every listed id, then call unbind once, since a second unbind throws.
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

/**
 * Implements Unbinder so the owning activity can release every view reference through one unbind
 * call; the type parameter lets a subclass of SettlementActivity reuse the same bindings.
 */
public class SettlementActivity_ViewBinding<T extends SettlementActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind clears it; null here marks that the bindings are already
   * gone.
   */
  protected T target;

  /**
   * Each of these View fields keeps one view that was given a click listener, so unbind can set
   * that listener back to null; views bound without a listener need no such field.
   */
  private View view2131755308;

  private View view2131755760;

  private View view2131755761;

  private View view2131755765;

  private View view2131755778;

  private View view2131755783;

  private View view2131755625;

  private View view2131755798;

  private View view2131755797;

  private View view2131755792;

  private View view2131755794;

  private View view2131755795;

  /**
   * Must run on the UI thread because it touches views and attaches listeners. Throws
   * IllegalStateException if any required id is missing from source or a view has a different
   * widget class; fields assigned before that point stay set on the target.
   */
  @UiThread
  public SettlementActivity_ViewBinding(final T target, View source) {
    // Stored first so unbind can reach the target; the listeners below capture the final parameter
    // instead, so they call the same activity whatever happens to this field.
    this.target = target;

    // Reused for each view that needs both a field and a listener, because the same found view
    // must be cast, remembered and given a listener.
    View view;
    // The description string is what appears in the exception if the id is not found, naming both
    // the field and the handler that depend on it.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    // castView checks the found view against ImageView; a layout with a different widget class
    // under image_back fails here rather than later at a use site.
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    view2131755308 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts to the
    // view has run, and that guard is shared by all such listeners, so two taps on these views in
    // the same frame deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this one handler, so onViewClicked has to tell them
        // apart, for example by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need only a field and
    // no listener.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // The start and end time labels take clicks rather than typed input here; each goes through a
    // separate find and cast so the same view can be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime' and method 'onViewClicked'");
    target.tvSettlementStartTime = Utils.castView(view, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime'", TextView.class);
    view2131755760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_settlement_end_time, "field 'tvSettlementEndTime' and method 'onViewClicked'");
    target.tvSettlementEndTime = Utils.castView(view, R.id.tv_settlement_end_time, "field 'tvSettlementEndTime'", TextView.class);
    view2131755761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cetSettlementCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.cet_Certificates_number, "field 'cetSettlementCertificatesNumber'", ClearEditText.class);
    target.llSettlementCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Certificates_number, "field 'llSettlementCertificatesNumber'", LinearLayout.class);
    // This edit field also gets the shared click handler, unlike the other ClearEditText fields
    // around it, and is therefore tracked for listener removal.
    view = Utils.findRequiredView(source, R.id.cet_settlement_Certificates_time, "field 'cetSettlementCertificatesTime' and method 'onViewClicked'");
    target.cetSettlementCertificatesTime = Utils.castView(view, R.id.cet_settlement_Certificates_time, "field 'cetSettlementCertificatesTime'", ClearEditText.class);
    view2131755765 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettlementCertificatesTime = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Certificates_time, "field 'llSettlementCertificatesTime'", LinearLayout.class);
    // Spinners are bound as plain references; no selection listener is attached here, so any
    // reaction to a choice must be set up by the activity itself.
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
    view2131755778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentityCrdTime = Utils.findRequiredViewAsType(source, R.id.ll_identity_crd_time, "field 'llIdentityCrdTime'", LinearLayout.class);
    target.CertificatesPsesenNumber = Utils.findRequiredViewAsType(source, R.id.cet_Settlement_Certificates_number, "field 'CertificatesPsesenNumber'", ClearEditText.class);
    target.llCertificatesNumber = Utils.findRequiredViewAsType(source, R.id.ll_Settlement_Certif_number, "field 'llCertificatesNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cet_cet_identity_time, "field 'cetCetIdentityTime' and method 'onViewClicked'");
    target.cetCetIdentityTime = Utils.castView(view, R.id.cet_cet_identity_time, "field 'cetCetIdentityTime'", ClearEditText.class);
    view2131755783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentityTime = Utils.findRequiredViewAsType(source, R.id.ll_identity_time, "field 'llIdentityTime'", LinearLayout.class);
    target.cetAccountName = Utils.findRequiredViewAsType(source, R.id.cet_account_name, "field 'cetAccountName'", ClearEditText.class);
    target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
    target.cetAccountNubmer = Utils.findRequiredViewAsType(source, R.id.cet_account_nubmer, "field 'cetAccountNubmer'", ClearEditText.class);
    target.llAccountNubmer = Utils.findRequiredViewAsType(source, R.id.ll_account_nubmer, "field 'llAccountNubmer'", LinearLayout.class);
    target.cetReservePhoneNumber = Utils.findRequiredViewAsType(source, R.id.cet_Reserve_phone_number, "field 'cetReservePhoneNumber'", ClearEditText.class);
    target.llReservePhoneNumber = Utils.findRequiredViewAsType(source, R.id.ll_Reserve_phone_number, "field 'llReservePhoneNumber'", LinearLayout.class);
    target.llAccountBank = Utils.findRequiredViewAsType(source, R.id.ll_account_bank, "field 'llAccountBank'", LinearLayout.class);
    target.llBankAddress = Utils.findRequiredViewAsType(source, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    target.llAccountBranch = Utils.findRequiredViewAsType(source, R.id.ll_account_Branch, "field 'llAccountBranch'", LinearLayout.class);
    // The step buttons share onViewClicked with the date and address views, so adding a new
    // clickable view means extending that handler as well as adding a listener and a stored field
    // here.
    view = Utils.findRequiredView(source, R.id.button_last_step, "field 'buttonLastStep' and method 'onViewClicked'");
    target.buttonLastStep = Utils.castView(view, R.id.button_last_step, "field 'buttonLastStep'", Button.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_Next_step, "field 'buttonNextStep' and method 'onViewClicked'");
    target.buttonNextStep = Utils.castView(view, R.id.button_Next_step, "field 'buttonNextStep'", Button.class);
    view2131755798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettlementInformation = Utils.findRequiredViewAsType(source, R.id.ll_settlement_information, "field 'llSettlementInformation'", LinearLayout.class);
    target.llSettlementSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Settlement, "field 'llSettlementSettlement'", LinearLayout.class);
    target.llSettlementAccountOpening = Utils.findRequiredViewAsType(source, R.id.ll_settlement_Account_opening, "field 'llSettlementAccountOpening'", LinearLayout.class);
    // Like the date labels, these TextViews are clickable; each is stored in its own field so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_account_Branch, "field 'TvAccountBranch' and method 'onViewClicked'");
    target.TvAccountBranch = Utils.castView(view, R.id.tv_account_Branch, "field 'TvAccountBranch'", TextView.class);
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_bank, "field 'TvaccountBank' and method 'onViewClicked'");
    target.TvaccountBank = Utils.castView(view, R.id.tv_account_bank, "field 'TvaccountBank'", TextView.class);
    view2131755792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'TvaddressProvince' and method 'onViewClicked'");
    target.TvaddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'TvaddressProvince'", TextView.class);
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable view: after this listener is set, every field of the target is assigned
    // and twelve listeners are attached.
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'TvaddressCity' and method 'onViewClicked'");
    target.TvaddressCity = Utils.castView(view, R.id.tv_address_city, "field 'TvaddressCity'", TextView.class);
    view2131755795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and the field clearing below work on one value.
    T target = this.target;
    // Guards against a second call: after the first unbind this.target is null, so calling again
    // fails fast instead of nulling fields on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field the constructor set, in the same order, drops the activity's hold on
    // these views so they can be reclaimed.
    target.imageBack = null;
    target.tvMemberName = null;
    target.tvSettlementStartTime = null;
    target.tvSettlementEndTime = null;
    target.cetSettlementCertificatesNumber = null;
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
    target.CertificatesPsesenNumber = null;
    target.llCertificatesNumber = null;
    target.cetCetIdentityTime = null;
    target.llIdentityTime = null;
    target.cetAccountName = null;
    target.llAccountName = null;
    target.cetAccountNubmer = null;
    target.llAccountNubmer = null;
    target.cetReservePhoneNumber = null;
    target.llReservePhoneNumber = null;
    target.llAccountBank = null;
    target.llBankAddress = null;
    target.llAccountBranch = null;
    target.buttonLastStep = null;
    target.buttonNextStep = null;
    target.llSettlementInformation = null;
    target.llSettlementSettlement = null;
    target.llSettlementAccountOpening = null;
    target.TvAccountBranch = null;
    target.TvaccountBank = null;
    target.TvaddressProvince = null;
    target.TvaddressCity = null;

    // Removing each listener matters because the anonymous listeners hold the activity through the
    // captured parameter; a view that outlived unbind would otherwise still call onViewClicked on
    // it.
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755761.setOnClickListener(null);
    view2131755761 = null;
    view2131755765.setOnClickListener(null);
    view2131755765 = null;
    view2131755778.setOnClickListener(null);
    view2131755778 = null;
    view2131755783.setOnClickListener(null);
    view2131755783 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755798.setOnClickListener(null);
    view2131755798 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131755792.setOnClickListener(null);
    view2131755792 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755795.setOnClickListener(null);
    view2131755795 = null;

    // Cleared last, which is what makes any later unbind call throw.
    this.target = null;
  }
}
