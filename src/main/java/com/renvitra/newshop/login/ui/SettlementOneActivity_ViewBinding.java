/*
 * Wires SettlementOneActivity to its layout: the constructor finds each required child of a source
 * view by R.id, casts it to the expected widget type and stores it in a field on the activity.
 * Fifteen of those views also get a debouncing click listener that forwards to the activity's
 * single onViewClicked method, and each of these views is also kept in a private field here.
 * unbind reverses the work: it nulls every activity field, detaches each stored listener, and
 * drops the target. The constructor must run before the activity touches any bound field, and
 * unbind can run only once per instance.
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

import com.renvitra.shop.R;
import com.renvitra.view.ClearEditText;
import com.renvitra.view.StepView;

/**
 * The bound type is T, so a SettlementOneActivity or any subclass of it can be the target; the
 * activity's fields are assigned directly, so they must be visible from this package.
 */
public class SettlementOneActivity_ViewBinding<T extends SettlementOneActivity> implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind checks it for null to detect a second
   * call.
   */
  protected T target;

  /**
   * Each viewNNN field keeps one view that received a click listener, so unbind can remove that
   * listener later; views bound without a listener need no such field.
   */
  private View view2131755308;

  private View view2131755760;

  private View view2131755548;

  private View view2131755769;

  private View view2131755771;

  private View view2131755792;

  private View view2131755794;

  private View view2131755795;

  private View view2131755797;

  private View view2131755808;

  private View view2131755810;

  private View view2131755811;

  private View view2131755813;

  private View view2131755625;

  private View view2131755798;

  @UiThread
  public SettlementOneActivity_ViewBinding(final T target, View source) {
    // The target is stored first so unbind can reach it; the listeners below capture the final
    // parameter rather than this field.
    this.target = target;

    // One scratch variable is reused for every view that needs both a field assignment and a
    // listener, so each block must store it in its own viewNNN field before it is overwritten.
    View view;
    // findRequiredView is used instead of findRequiredViewAsType here because the untyped view is
    // needed again for the listener after the cast.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Saved so unbind can clear this same listener; if this field is skipped, unbind throws a
    // NullPointerException on it.
    view2131755308 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not run onViewClicked twice for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same onViewClicked receives clicks from all fifteen views, with the clicked view
        // passed as the argument, so that method has to tell the sources apart from the view it is
        // given.
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one step and are not remembered here,
    // because unbind only has to null the activity's field.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    target.stepSetview = Utils.findRequiredViewAsType(source, R.id.step_setview, "field 'stepSetview'", StepView.class);
    // The start-time text view is clickable, but the end-time view bound just after it is not, so
    // only the start date gets a listener and a stored view.
    view = Utils.findRequiredView(source, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime' and method 'onViewClicked'");
    target.tvSettlementStartTime = Utils.castView(view, R.id.tv_settlement_start_time, "field 'tvSettlementStartTime'", TextView.class);
    view2131755760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSettlementEndTime = Utils.findRequiredViewAsType(source, R.id.tv_settlement_end_time, "field 'tvSettlementEndTime'", TextView.class);
    target.cetLegalPersonName = Utils.findRequiredViewAsType(source, R.id.cet_legal_person_name, "field 'cetLegalPersonName'", ClearEditText.class);
    target.llLegalPersonName = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_name, "field 'llLegalPersonName'", LinearLayout.class);
    target.cetLegalPersonNumber = Utils.findRequiredViewAsType(source, R.id.cet_legal_person_number, "field 'cetLegalPersonNumber'", ClearEditText.class);
    target.llLegalPersonNumber = Utils.findRequiredViewAsType(source, R.id.ll_legal_person_number, "field 'llLegalPersonNumber'", LinearLayout.class);
    // The two radio buttons and the RadioGroup that holds them are bound as separate fields; this
    // class attaches no check-change listener, so any reaction to the selection has to be
    // registered by the activity itself.
    target.radiobutValidity = Utils.findRequiredViewAsType(source, R.id.radiobut_validity, "field 'radiobutValidity'", RadioButton.class);
    target.radiobutLoogvalidity = Utils.findRequiredViewAsType(source, R.id.radiobut_loogvalidity, "field 'radiobutLoogvalidity'", RadioButton.class);
    target.radioSettlement = Utils.findRequiredViewAsType(source, R.id.radio_settlement, "field 'radioSettlement'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_certificates_tiem, "field 'tvCertificatesTiem' and method 'onViewClicked'");
    target.tvCertificatesTiem = Utils.castView(view, R.id.tv_certificates_tiem, "field 'tvCertificatesTiem'", TextView.class);
    view2131755548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llIdentityCrdTime = Utils.findRequiredViewAsType(source, R.id.ll_identity_crd_time, "field 'llIdentityCrdTime'", LinearLayout.class);
    // The id names in this block and the next mix upper and lower case; they must match the layout
    // ids exactly or the lookup throws.
    view = Utils.findRequiredView(source, R.id.ns_Settlement_type, "field 'nsSettlementType' and method 'onViewClicked'");
    target.nsSettlementType = Utils.castView(view, R.id.ns_Settlement_type, "field 'nsSettlementType'", TextView.class);
    view2131755769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSettlementType = Utils.findRequiredViewAsType(source, R.id.ll_Settlement_type, "field 'llSettlementType'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ns_Admission_form, "field 'nsAdmissionForm' and method 'onViewClicked'");
    target.nsAdmissionForm = Utils.castView(view, R.id.ns_Admission_form, "field 'nsAdmissionForm'", TextView.class);
    view2131755771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAdmissionForm = Utils.findRequiredViewAsType(source, R.id.ll_Admission_form, "field 'llAdmissionForm'", LinearLayout.class);
    // Account bank, province, city and branch for the open-account form each get a listener, while
    // the LinearLayout wrappers around them are bound only as plain fields.
    view = Utils.findRequiredView(source, R.id.tv_account_bank, "field 'tvAccountBank' and method 'onViewClicked'");
    target.tvAccountBank = Utils.castView(view, R.id.tv_account_bank, "field 'tvAccountBank'", TextView.class);
    view2131755792 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccountBank = Utils.findRequiredViewAsType(source, R.id.ll_account_bank, "field 'llAccountBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_address_province, "field 'tvAddressProvince' and method 'onViewClicked'");
    target.tvAddressProvince = Utils.castView(view, R.id.tv_address_province, "field 'tvAddressProvince'", TextView.class);
    view2131755794 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Province and city have separate listeners but share one container, llBankAddress, bound
    // right after them.
    view = Utils.findRequiredView(source, R.id.tv_address_city, "field 'tvAddressCity' and method 'onViewClicked'");
    target.tvAddressCity = Utils.castView(view, R.id.tv_address_city, "field 'tvAddressCity'", TextView.class);
    view2131755795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBankAddress = Utils.findRequiredViewAsType(source, R.id.ll_bank_address, "field 'llBankAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_account_Branch, "field 'tvAccountBranch' and method 'onViewClicked'");
    target.tvAccountBranch = Utils.castView(view, R.id.tv_account_Branch, "field 'tvAccountBranch'", TextView.class);
    view2131755797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccountBranch = Utils.findRequiredViewAsType(source, R.id.ll_account_Branch, "field 'llAccountBranch'", LinearLayout.class);
    target.cetSettlementName = Utils.findRequiredViewAsType(source, R.id.cet_Settlement_name, "field 'cetSettlementName'", ClearEditText.class);
    target.cetAccountBankAccount = Utils.findRequiredViewAsType(source, R.id.cet_account_bank_account, "field 'cetAccountBankAccount'", ClearEditText.class);
    target.llAccountBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_account_bank_account, "field 'llAccountBankAccount'", LinearLayout.class);
    // These personal-account views repeat the open-account pattern with their own ids, fields and
    // stored views, so both forms' selectors reach the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_personal_account_bank, "field 'tvPersonalAccountBank' and method 'onViewClicked'");
    target.tvPersonalAccountBank = Utils.castView(view, R.id.tv_personal_account_bank, "field 'tvPersonalAccountBank'", TextView.class);
    view2131755808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalAccountBank = Utils.findRequiredViewAsType(source, R.id.ll_personal_account_bank, "field 'llPersonalAccountBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_address_province, "field 'tvPersonalAddressProvince' and method 'onViewClicked'");
    target.tvPersonalAddressProvince = Utils.castView(view, R.id.tv_personal_address_province, "field 'tvPersonalAddressProvince'", TextView.class);
    view2131755810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_address_city, "field 'tvPersonalAddressCity' and method 'onViewClicked'");
    target.tvPersonalAddressCity = Utils.castView(view, R.id.tv_personal_address_city, "field 'tvPersonalAddressCity'", TextView.class);
    view2131755811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This container, whose name refers to the province, is bound only after both the province and
    // city views, matching the shared-wrapper layout used for the bank address.
    target.llPersonalAddressProvince = Utils.findRequiredViewAsType(source, R.id.ll_personal_address_province, "field 'llPersonalAddressProvince'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_personal_account_Branch, "field 'tvPersonalAccountBranch' and method 'onViewClicked'");
    target.tvPersonalAccountBranch = Utils.castView(view, R.id.tv_personal_account_Branch, "field 'tvPersonalAccountBranch'", TextView.class);
    view2131755813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalAccountBranch = Utils.findRequiredViewAsType(source, R.id.ll_personal_account_Branch, "field 'llPersonalAccountBranch'", LinearLayout.class);
    target.cetPersonalSettlementName = Utils.findRequiredViewAsType(source, R.id.cet_personal_Settlement_name, "field 'cetPersonalSettlementName'", ClearEditText.class);
    target.llPersonalSettlementName = Utils.findRequiredViewAsType(source, R.id.ll_personal_Settlement_name, "field 'llPersonalSettlementName'", LinearLayout.class);
    // This field uses the crt prefix, unlike its cet neighbours; the name must match the
    // activity's field as written.
    target.crtPersonalBankNumber = Utils.findRequiredViewAsType(source, R.id.crt_personal_bank_number, "field 'crtPersonalBankNumber'", ClearEditText.class);
    target.llPersonalBankNumber = Utils.findRequiredViewAsType(source, R.id.ll_personal_bank_number, "field 'llPersonalBankNumber'", LinearLayout.class);
    target.cetPersonalBankAccount = Utils.findRequiredViewAsType(source, R.id.cet_personal_bank_account, "field 'cetPersonalBankAccount'", ClearEditText.class);
    target.llPersonalBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_personal_bank_account, "field 'llPersonalBankAccount'", LinearLayout.class);
    // The previous-step and next-step buttons are cast to Button, so the layout must use a Button
    // (or subclass) for these ids; their clicks go through the same onViewClicked.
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
    // The last three containers are plain lookups; the open-account and personal-account wrappers
    // are bound together, separate from the views inside them.
    target.mainll = Utils.findRequiredViewAsType(source, R.id.mainll, "field 'mainll'", LinearLayout.class);
    target.llOpenaccount = Utils.findRequiredViewAsType(source, R.id.ll_open_account, "field 'llOpenaccount'", LinearLayout.class);
    target.llPersonalacount = Utils.findRequiredViewAsType(source, R.id.ll_personal_account, "field 'llPersonalacount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and all the assignments below act on one
    // reference, even though this.target is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly
    // once, usually when the activity's views are torn down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every bound field stops the activity from holding these views after unbind; reading
    // any of them afterwards yields null.
    target.imageBack = null;
    target.tvMemberName = null;
    target.stepSetview = null;
    target.tvSettlementStartTime = null;
    target.tvSettlementEndTime = null;
    target.cetLegalPersonName = null;
    target.llLegalPersonName = null;
    target.cetLegalPersonNumber = null;
    target.llLegalPersonNumber = null;
    target.radiobutValidity = null;
    target.radiobutLoogvalidity = null;
    target.radioSettlement = null;
    target.tvCertificatesTiem = null;
    target.llIdentityCrdTime = null;
    target.nsSettlementType = null;
    target.llSettlementType = null;
    target.nsAdmissionForm = null;
    target.llAdmissionForm = null;
    target.tvAccountBank = null;
    target.llAccountBank = null;
    target.tvAddressProvince = null;
    target.tvAddressCity = null;
    target.llBankAddress = null;
    target.tvAccountBranch = null;
    target.llAccountBranch = null;
    target.cetSettlementName = null;
    target.cetAccountBankAccount = null;
    target.llAccountBankAccount = null;
    target.tvPersonalAccountBank = null;
    target.llPersonalAccountBank = null;
    target.tvPersonalAddressProvince = null;
    target.tvPersonalAddressCity = null;
    target.llPersonalAddressProvince = null;
    target.tvPersonalAccountBranch = null;
    target.llPersonalAccountBranch = null;
    target.cetPersonalSettlementName = null;
    target.llPersonalSettlementName = null;
    target.crtPersonalBankNumber = null;
    target.llPersonalBankNumber = null;
    target.cetPersonalBankAccount = null;
    target.llPersonalBankAccount = null;
    target.buttonLastStep = null;
    target.buttonNextStep = null;
    target.mainll = null;
    target.llOpenaccount = null;
    target.llPersonalacount = null;

    // Each listener is removed before its stored view is released; the listeners still capture the
    // target, so leaving them attached would keep the activity reachable through the view.
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755760.setOnClickListener(null);
    view2131755760 = null;
    view2131755548.setOnClickListener(null);
    view2131755548 = null;
    view2131755769.setOnClickListener(null);
    view2131755769 = null;
    view2131755771.setOnClickListener(null);
    view2131755771 = null;
    view2131755792.setOnClickListener(null);
    view2131755792 = null;
    view2131755794.setOnClickListener(null);
    view2131755794 = null;
    view2131755795.setOnClickListener(null);
    view2131755795 = null;
    view2131755797.setOnClickListener(null);
    view2131755797 = null;
    view2131755808.setOnClickListener(null);
    view2131755808 = null;
    view2131755810.setOnClickListener(null);
    view2131755810 = null;
    view2131755811.setOnClickListener(null);
    view2131755811 = null;
    view2131755813.setOnClickListener(null);
    view2131755813 = null;
    // The buttons are detached last, in the same order their listeners were attached in the
    // constructor; order has no effect here, but every stored view must be cleared.
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755798.setOnClickListener(null);
    view2131755798 = null;

    // Clearing the target last is what arms the already-cleared check above for any later call.
    this.target = null;
  }
}
