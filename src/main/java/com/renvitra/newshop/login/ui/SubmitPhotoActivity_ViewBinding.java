/*
 * Binds the views of a SubmitPhotoActivity's layout to that activity's fields and click handler,
 * and later releases them. The constructor looks up each view by id under the given root view and
 * stores it in the matching field of the target. For each clickable view it also keeps a private
 * reference here and attaches a debounced listener that forwards to the target's onViewClicked.
 * unbind reverses this: it nulls every target field, detaches every listener kept here, and drops
 * the target. The constructor must run before unbind, and unbind can succeed only once; a second
 * call throws.
 */
package com.renvitra.newshop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitra.shop.R;
import com.renvitra.view.RoundImageView;
import com.renvitra.view.StepView;

/**
 * Implements the ButterKnife Unbinder contract, so whoever holds this object calls unbind when the
 * activity's views should be released. The type parameter is bounded by SubmitPhotoActivity, so an
 * instance of any subclass can be bound, and every field written below is reached through that
 * bound.
 */
public class SubmitPhotoActivity_ViewBinding<T extends SubmitPhotoActivity> implements Unbinder {
  /**
   * Set once in the constructor and cleared at the very end of unbind. Its being null is the only
   * signal unbind uses to reject a repeated call. It is protected, so a subclass of this binding
   * can read it.
   */
  protected T target;

  /**
   * Each private View field below holds one clickable view and exists only so unbind can detach
   * that view's listener. The target's own field for the same view is typed more narrowly and is
   * nulled separately. Each is assigned once in the constructor and stays non-null until unbind
   * clears it.
   */
  private View view2131755308;

  private View view2131755559;

  private View view2131755561;

  private View view2131755563;

  private View view2131755565;

  private View view2131755568;

  private View view2131755570;

  private View view2131755572;

  private View view2131755574;

  private View view2131755576;

  private View view2131755578;

  private View view2131755580;

  private View view2131755582;

  private View view2131755585;

  private View view2131755587;

  private View view2131755590;

  private View view2131755592;

  private View view2131755596;

  private View view2131755598;

  private View view2131755600;

  private View view2131755602;

  private View view2131755604;

  private View view2131755606;

  private View view2131755609;

  private View view2131755611;

  private View view2131755613;

  private View view2131755615;

  private View view2131755617;

  private View view2131755619;

  private View view2131755621;

  private View view2131755623;

  private View view2131755625;

  private View view2131755626;

  /**
   * Runs on the main thread, as the annotation states, because it reads views and sets listeners.
   * Lookups go in the order written and stop at the first failure. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when no view with the id exists under
   * source, and castView throws when the view has another type. Each error message includes the
   * quoted description.
   */
  @UiThread
  public SubmitPhotoActivity_ViewBinding(final T target, View source) {
    // Stored before any lookup so unbind can reach the target. The listeners below capture the
    // final parameter instead of this field, so they keep calling the same activity after the
    // field is cleared. That is why unbind must also detach them.
    this.target = target;

    // Scratch variable reused for every clickable view. The view is first found as a plain View so
    // the same reference can be cast into the target's field, saved in a private field here and
    // given a listener.
    View view;
    // Every clickable view follows the same steps: find it as a View, cast it into the field,
    // remember it, attach a listener. The description names both the field and the method, so a
    // missing view reports what would stay unset and what would stay unwired.
    view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
    target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view. Nulling imageBack on
    // the target alone would leave the listener attached.
    view2131755308 = view;
    // DebouncingOnClickListener is the library's click wrapper that ignores a repeat click
    // arriving before it re-enables itself, so a quick double tap reaches doClick once. Every
    // clickable view gets its own instance, but all of them forward to the one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler receives the clicked view as p0. Every clickable view shares this one
        // method, so the target has to tell them apart from that argument alone.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step. No reference is kept here for them, because unbind has no listener to remove.
    target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
    // StepView is one of the app's own view classes. The lookup throws IllegalStateException if
    // the view under step_view is not a StepView.
    target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
    // Starts a group of four that repeats for each upload section: a clickable RoundImageView, an
    // ImageView bound without a listener, a clickable ImageView whose name ends in delete, and the
    // LinearLayout that holds them. Some groups are followed by one extra LinearLayout. The
    // pattern runs down to llUploadFrontDesk.
    view = Utils.findRequiredView(source, R.id.riv_Merchant_logo, "field 'rivMerchantLogo' and method 'onViewClicked'");
    target.rivMerchantLogo = Utils.castView(view, R.id.riv_Merchant_logo, "field 'rivMerchantLogo'", RoundImageView.class);
    view2131755559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMerchantLogoshop = Utils.findRequiredViewAsType(source, R.id.iv_Merchant_logoshop, "field 'ivMerchantLogoshop'", ImageView.class);
    // This second clickable view in the group goes to the same handler as the RoundImageView
    // above, so only the handler decides what each one does.
    view = Utils.findRequiredView(source, R.id.iv_Merchant_logodelete, "field 'ivMerchantLogodelete' and method 'onViewClicked'");
    target.ivMerchantLogodelete = Utils.castView(view, R.id.iv_Merchant_logodelete, "field 'ivMerchantLogodelete'", ImageView.class);
    view2131755561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The group's container is bound without a listener, so a click on the LinearLayout itself is
    // not wired here.
    target.llUploadMerchantLogo = Utils.findRequiredViewAsType(source, R.id.ll_upload_Merchant_logo, "field 'llUploadMerchantLogo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_Merchant_food, "field 'rivMerchantFood' and method 'onViewClicked'");
    target.rivMerchantFood = Utils.castView(view, R.id.riv_Merchant_food, "field 'rivMerchantFood'", RoundImageView.class);
    view2131755563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivMerchantFoodshop = Utils.findRequiredViewAsType(source, R.id.iv_Merchant_foodshop, "field 'ivMerchantFoodshop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_Merchant_fooddelete, "field 'ivMerchantFooddelete' and method 'onViewClicked'");
    target.ivMerchantFooddelete = Utils.castView(view, R.id.iv_Merchant_fooddelete, "field 'ivMerchantFooddelete'", ImageView.class);
    view2131755565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadMerchantFood = Utils.findRequiredViewAsType(source, R.id.ll_upload_Merchant_food, "field 'llUploadMerchantFood'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_Business_license, "field 'rivBusinessLicense' and method 'onViewClicked'");
    target.rivBusinessLicense = Utils.castView(view, R.id.riv_Business_license, "field 'rivBusinessLicense'", RoundImageView.class);
    view2131755568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageBusinessLicense = Utils.findRequiredViewAsType(source, R.id.image_Business_license, "field 'imageBusinessLicense'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Business_license_delete, "field 'imageBusinessLicenseDelete' and method 'onViewClicked'");
    target.imageBusinessLicenseDelete = Utils.castView(view, R.id.image_Business_license_delete, "field 'imageBusinessLicenseDelete'", ImageView.class);
    view2131755570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_upload_Business_license, "field 'llUploadBusinessLicense'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_open_Permit, "field 'rivOpenPermit' and method 'onViewClicked'");
    target.rivOpenPermit = Utils.castView(view, R.id.riv_open_Permit, "field 'rivOpenPermit'", RoundImageView.class);
    view2131755572 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageOpenPermit = Utils.findRequiredViewAsType(source, R.id.image_open_permit, "field 'imageOpenPermit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_open_permit_delete, "field 'imageOpenPermitDelete' and method 'onViewClicked'");
    target.imageOpenPermitDelete = Utils.castView(view, R.id.image_open_permit_delete, "field 'imageOpenPermitDelete'", ImageView.class);
    view2131755574 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadOpenPermit = Utils.findRequiredViewAsType(source, R.id.ll_upload_open_Permit, "field 'llUploadOpenPermit'", LinearLayout.class);
    // Field names are used exactly as spelled, as in rivLlUploadMechanism. The quoted description
    // repeats the field name, and it is the only text a failure message gives for finding the
    // problem.
    view = Utils.findRequiredView(source, R.id.riv_ll_upload_mechanism, "field 'rivLlUploadMechanism' and method 'onViewClicked'");
    target.rivLlUploadMechanism = Utils.castView(view, R.id.riv_ll_upload_mechanism, "field 'rivLlUploadMechanism'", RoundImageView.class);
    view2131755576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageUploadMechanism = Utils.findRequiredViewAsType(source, R.id.image_upload_mechanism, "field 'imageUploadMechanism'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_upload_mechanism_delete, "field 'imageUploadMechanismDelete' and method 'onViewClicked'");
    target.imageUploadMechanismDelete = Utils.castView(view, R.id.image_upload_mechanism_delete, "field 'imageUploadMechanismDelete'", ImageView.class);
    view2131755578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadMechanism = Utils.findRequiredViewAsType(source, R.id.ll_upload_mechanism, "field 'llUploadMechanism'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_registration, "field 'rivRegistration' and method 'onViewClicked'");
    target.rivRegistration = Utils.castView(view, R.id.riv_registration, "field 'rivRegistration'", RoundImageView.class);
    view2131755580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRegistratio = Utils.findRequiredViewAsType(source, R.id.image_registratio, "field 'imageRegistratio'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_registration_delete, "field 'imageRegistrationDelete' and method 'onViewClicked'");
    target.imageRegistrationDelete = Utils.castView(view, R.id.image_registration_delete, "field 'imageRegistrationDelete'", ImageView.class);
    view2131755582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The registration group's container is named llUploadCertificates, not after registration.
    // Names in this file follow the target's fields rather than one scheme, so find entries by the
    // field name when editing.
    target.llUploadCertificates = Utils.findRequiredViewAsType(source, R.id.ll_upload_Certificates, "field 'llUploadCertificates'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_sfz_positive, "field 'rivSfzPositive' and method 'onViewClicked'");
    target.rivSfzPositive = Utils.castView(view, R.id.riv_sfz_positive, "field 'rivSfzPositive'", RoundImageView.class);
    view2131755585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSfzPositive = Utils.findRequiredViewAsType(source, R.id.image_sfz_positive, "field 'imageSfzPositive'", ImageView.class);
    // This delete view's field, sfzPositiveDelete, lacks the image prefix the other delete views
    // carry, but it is still cast to ImageView.
    view = Utils.findRequiredView(source, R.id.sfz_positive_delete, "field 'sfzPositiveDelete' and method 'onViewClicked'");
    target.sfzPositiveDelete = Utils.castView(view, R.id.sfz_positive_delete, "field 'sfzPositiveDelete'", ImageView.class);
    view2131755587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadLegalcardPositive = Utils.findRequiredViewAsType(source, R.id.ll_upload_legalcard_Positive, "field 'llUploadLegalcardPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_sfz_side, "field 'rivSfzSide' and method 'onViewClicked'");
    target.rivSfzSide = Utils.castView(view, R.id.riv_sfz_side, "field 'rivSfzSide'", RoundImageView.class);
    view2131755590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSfzSide = Utils.findRequiredViewAsType(source, R.id.image_sfz_side, "field 'imageSfzSide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_sfz_side_delete, "field 'imageSfzSideDelete' and method 'onViewClicked'");
    target.imageSfzSideDelete = Utils.castView(view, R.id.image_sfz_side_delete, "field 'imageSfzSideDelete'", ImageView.class);
    view2131755592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // After the sfz side group, two plain LinearLayouts are bound in a row: llUploadLegalcardCon
    // closes the group and llUploadLegal follows without a group of its own. The settlement and
    // bank card pairs end the same way.
    target.llUploadLegalcardCon = Utils.findRequiredViewAsType(source, R.id.ll_upload_legalcard_con, "field 'llUploadLegalcardCon'", LinearLayout.class);
    target.llUploadLegal = Utils.findRequiredViewAsType(source, R.id.ll_upload_legal, "field 'llUploadLegal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_authorizationbook, "field 'rivAuthorizationbook' and method 'onViewClicked'");
    target.rivAuthorizationbook = Utils.castView(view, R.id.riv_authorizationbook, "field 'rivAuthorizationbook'", RoundImageView.class);
    view2131755596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageRivAuthorizationbook = Utils.findRequiredViewAsType(source, R.id.image_riv_authorizationbook, "field 'imageRivAuthorizationbook'", ImageView.class);
    // Despite the riv prefix in its name, this clickable delete view is cast to ImageView, not
    // RoundImageView, like the other delete views.
    view = Utils.findRequiredView(source, R.id.riv_authorizationbook_delete, "field 'rivAuthorizationbookDelete' and method 'onViewClicked'");
    target.rivAuthorizationbookDelete = Utils.castView(view, R.id.riv_authorizationbook_delete, "field 'rivAuthorizationbookDelete'", ImageView.class);
    view2131755598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadStatementAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_upload_Statement_authorization, "field 'llUploadStatementAuthorization'", LinearLayout.class);
    // The settlement groups repeat the sfz shape: a positive group, then a side group, then two
    // containers, llUploadSettlementPersoncarCon and llUploadSettlementPerson.
    view = Utils.findRequiredView(source, R.id.riv_Settlementsfz_Positive, "field 'rivSettlementsfzPositive' and method 'onViewClicked'");
    target.rivSettlementsfzPositive = Utils.castView(view, R.id.riv_Settlementsfz_Positive, "field 'rivSettlementsfzPositive'", RoundImageView.class);
    view2131755600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSettlementsfzPositive = Utils.findRequiredViewAsType(source, R.id.image_Settlementsfz_Positive, "field 'imageSettlementsfzPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Settlementsfz_Positive_delete, "field 'imageSettlementsfzPositiveDelete' and method 'onViewClicked'");
    target.imageSettlementsfzPositiveDelete = Utils.castView(view, R.id.image_Settlementsfz_Positive_delete, "field 'imageSettlementsfzPositiveDelete'", ImageView.class);
    view2131755602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadSettlementPersonCarPositive = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_person_carPositive, "field 'llUploadSettlementPersonCarPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_Settlementsfz_side, "field 'rivSettlementsfzSide' and method 'onViewClicked'");
    target.rivSettlementsfzSide = Utils.castView(view, R.id.riv_Settlementsfz_side, "field 'rivSettlementsfzSide'", RoundImageView.class);
    view2131755604 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageSettlementsfzSide = Utils.findRequiredViewAsType(source, R.id.image_Settlementsfz_side, "field 'imageSettlementsfzSide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Settlementsfz_side_delete, "field 'imageSettlementsfzSideDelete' and method 'onViewClicked'");
    target.imageSettlementsfzSideDelete = Utils.castView(view, R.id.image_Settlementsfz_side_delete, "field 'imageSettlementsfzSideDelete'", ImageView.class);
    view2131755606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadSettlementPersoncarCon = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_personcar_con, "field 'llUploadSettlementPersoncarCon'", LinearLayout.class);
    target.llUploadSettlementPerson = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_person, "field 'llUploadSettlementPerson'", LinearLayout.class);
    // The bank card groups follow the same positive-then-side shape, each with its own delete
    // view. The positive container is llBankCarPositive, without Upload in its name, and the pair
    // ends with llUploadBankCar.
    view = Utils.findRequiredView(source, R.id.riv_Bank_card_Positive, "field 'rivBankCardPositive' and method 'onViewClicked'");
    target.rivBankCardPositive = Utils.castView(view, R.id.riv_Bank_card_Positive, "field 'rivBankCardPositive'", RoundImageView.class);
    view2131755609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageBankCardPositive = Utils.findRequiredViewAsType(source, R.id.image_Bank_card_Positive, "field 'imageBankCardPositive'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Bank_card_Positive_delete, "field 'imageBankCardPositiveDelete' and method 'onViewClicked'");
    target.imageBankCardPositiveDelete = Utils.castView(view, R.id.image_Bank_card_Positive_delete, "field 'imageBankCardPositiveDelete'", ImageView.class);
    view2131755611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBankCarPositive = Utils.findRequiredViewAsType(source, R.id.ll_bank_car_Positive, "field 'llBankCarPositive'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_Bank_card_side, "field 'rivBankCardSide' and method 'onViewClicked'");
    target.rivBankCardSide = Utils.castView(view, R.id.riv_Bank_card_side, "field 'rivBankCardSide'", RoundImageView.class);
    view2131755613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageBankCardSide = Utils.findRequiredViewAsType(source, R.id.image_Bank_card_side, "field 'imageBankCardSide'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Bank_card_side_delete, "field 'imageBankCardSideDelete' and method 'onViewClicked'");
    target.imageBankCardSideDelete = Utils.castView(view, R.id.image_Bank_card_side_delete, "field 'imageBankCardSideDelete'", ImageView.class);
    view2131755615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadBankCarnegative = Utils.findRequiredViewAsType(source, R.id.ll_upload_bank_carnegative, "field 'llUploadBankCarnegative'", LinearLayout.class);
    target.llUploadBankCar = Utils.findRequiredViewAsType(source, R.id.ll_upload_bank_car, "field 'llUploadBankCar'", LinearLayout.class);
    // The doorhead and reception groups have no extra outer container; each ends with its own
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.riv_Doorhead_mirror, "field 'rivDoorheadMirror' and method 'onViewClicked'");
    target.rivDoorheadMirror = Utils.castView(view, R.id.riv_Doorhead_mirror, "field 'rivDoorheadMirror'", RoundImageView.class);
    view2131755617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageDoorheadMirror = Utils.findRequiredViewAsType(source, R.id.image_Doorhead_mirror, "field 'imageDoorheadMirror'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_Doorhead_mirror_delete, "field 'imageDoorheadMirrorDelete' and method 'onViewClicked'");
    target.imageDoorheadMirrorDelete = Utils.castView(view, R.id.image_Doorhead_mirror_delete, "field 'imageDoorheadMirrorDelete'", ImageView.class);
    view2131755619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadDoorheadPhoto = Utils.findRequiredViewAsType(source, R.id.ll_upload_Doorhead_photo, "field 'llUploadDoorheadPhoto'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.riv_Reception_mirror, "field 'rivReceptionMirror' and method 'onViewClicked'");
    target.rivReceptionMirror = Utils.castView(view, R.id.riv_Reception_mirror, "field 'rivReceptionMirror'", RoundImageView.class);
    view2131755621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imageReceptionMirror = Utils.findRequiredViewAsType(source, R.id.image_Reception_mirror, "field 'imageReceptionMirror'", ImageView.class);
    // This reception delete view's id and field carry an extra riv in the name. The handler still
    // receives it only as the view passed to doClick.
    view = Utils.findRequiredView(source, R.id.image_riv_Reception_mirror_delete, "field 'imageRivReceptionMirrorDelete' and method 'onViewClicked'");
    target.imageRivReceptionMirrorDelete = Utils.castView(view, R.id.image_riv_Reception_mirror_delete, "field 'imageRivReceptionMirrorDelete'", ImageView.class);
    view2131755623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llUploadFrontDesk = Utils.findRequiredViewAsType(source, R.id.ll_upload_Front_desk, "field 'llUploadFrontDesk'", LinearLayout.class);
    // The last two clickable views are Buttons, not images, yet they go through the same shared
    // handler as the photo views.
    view = Utils.findRequiredView(source, R.id.button_last_step, "field 'buttonLastStep' and method 'onViewClicked'");
    target.buttonLastStep = Utils.castView(view, R.id.button_last_step, "field 'buttonLastStep'", Button.class);
    view2131755625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_Submission, "field 'buttonSubmission' and method 'onViewClicked'");
    target.buttonSubmission = Utils.castView(view, R.id.button_Submission, "field 'buttonSubmission'", Button.class);
    // Last view kept for unbind. A new clickable view needs three things: a field here, a block in
    // the constructor and a matching removal in unbind. If the removal is left out, its listener
    // stays attached to the activity.
    view2131755626 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last four fields are bound without listeners after all clickable views. mLltMain,
    // mRecyclerView, mll_registration and Tvtv_farenfan use the activity's field names as they
    // stand.
    target.mLltMain = Utils.findRequiredViewAsType(source, R.id.llt_main, "field 'mLltMain'", LinearLayout.class);
    // The field is typed as the support library RecyclerView, so the view under all_recycleview
    // must be that class or the lookup throws.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycleview, "field 'mRecyclerView'", RecyclerView.class);
    target.mll_registration = Utils.findRequiredViewAsType(source, R.id.ll_licencenup_registration, "field 'mll_registration'", LinearLayout.class);
    // Last lookup. If this or any earlier lookup throws, the fields assigned before it stay set on
    // the target. No binding object is returned, so unbind cannot clear them.
    target.Tvtv_farenfan = Utils.findRequiredViewAsType(source, R.id.tv_farenfan, "field 'Tvtv_farenfan'", TextView.class);
  }

  /**
   * Releases what the constructor bound. CallSuper asks any override in a subclass of this binding
   * to call this method; an override that skips it leaves the fields and listeners in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local once, so the check and every assignment below use one
    // reference. The field itself is cleared only at the end.
    T target = this.target;
    // A second call finds null here and throws, so a caller must unbind each binding at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling every view field stops the activity from holding on to the view tree after release.
    // Activity code that reads these fields afterwards gets null. The order matches the
    // constructor, which makes it easy to check that no field is missed when one is added.
    target.imageBack = null;
    target.tvMemberName = null;
    target.stepView = null;
    target.rivMerchantLogo = null;
    target.ivMerchantLogoshop = null;
    target.ivMerchantLogodelete = null;
    target.llUploadMerchantLogo = null;
    target.rivMerchantFood = null;
    target.ivMerchantFoodshop = null;
    target.ivMerchantFooddelete = null;
    target.llUploadMerchantFood = null;
    target.rivBusinessLicense = null;
    target.imageBusinessLicense = null;
    target.imageBusinessLicenseDelete = null;
    target.llUploadBusinessLicense = null;
    target.rivOpenPermit = null;
    target.imageOpenPermit = null;
    target.imageOpenPermitDelete = null;
    target.llUploadOpenPermit = null;
    target.rivLlUploadMechanism = null;
    target.imageUploadMechanism = null;
    target.imageUploadMechanismDelete = null;
    target.llUploadMechanism = null;
    target.rivRegistration = null;
    target.imageRegistratio = null;
    target.imageRegistrationDelete = null;
    target.llUploadCertificates = null;
    target.rivSfzPositive = null;
    target.imageSfzPositive = null;
    target.sfzPositiveDelete = null;
    target.llUploadLegalcardPositive = null;
    target.rivSfzSide = null;
    target.imageSfzSide = null;
    target.imageSfzSideDelete = null;
    target.llUploadLegalcardCon = null;
    target.llUploadLegal = null;
    target.rivAuthorizationbook = null;
    target.imageRivAuthorizationbook = null;
    target.rivAuthorizationbookDelete = null;
    target.llUploadStatementAuthorization = null;
    target.rivSettlementsfzPositive = null;
    target.imageSettlementsfzPositive = null;
    target.imageSettlementsfzPositiveDelete = null;
    target.llUploadSettlementPersonCarPositive = null;
    target.rivSettlementsfzSide = null;
    target.imageSettlementsfzSide = null;
    target.imageSettlementsfzSideDelete = null;
    target.llUploadSettlementPersoncarCon = null;
    target.llUploadSettlementPerson = null;
    target.rivBankCardPositive = null;
    target.imageBankCardPositive = null;
    target.imageBankCardPositiveDelete = null;
    target.llBankCarPositive = null;
    target.rivBankCardSide = null;
    target.imageBankCardSide = null;
    target.imageBankCardSideDelete = null;
    target.llUploadBankCarnegative = null;
    target.llUploadBankCar = null;
    target.rivDoorheadMirror = null;
    target.imageDoorheadMirror = null;
    target.imageDoorheadMirrorDelete = null;
    target.llUploadDoorheadPhoto = null;
    target.rivReceptionMirror = null;
    target.imageReceptionMirror = null;
    target.imageRivReceptionMirrorDelete = null;
    target.llUploadFrontDesk = null;
    target.buttonLastStep = null;
    target.buttonSubmission = null;
    target.mLltMain = null;
    target.mRecyclerView = null;
    target.mll_registration = null;
    target.Tvtv_farenfan = null;

    // Only the clickable views are kept here. Each one's listener captured the target, so it must
    // be removed, and the reference is cleared afterwards. None of these fields can be null at
    // this point, because a binding object exists only if the constructor finished.
    view2131755308.setOnClickListener(null);
    view2131755308 = null;
    view2131755559.setOnClickListener(null);
    view2131755559 = null;
    view2131755561.setOnClickListener(null);
    view2131755561 = null;
    view2131755563.setOnClickListener(null);
    view2131755563 = null;
    view2131755565.setOnClickListener(null);
    view2131755565 = null;
    view2131755568.setOnClickListener(null);
    view2131755568 = null;
    view2131755570.setOnClickListener(null);
    view2131755570 = null;
    view2131755572.setOnClickListener(null);
    view2131755572 = null;
    view2131755574.setOnClickListener(null);
    view2131755574 = null;
    view2131755576.setOnClickListener(null);
    view2131755576 = null;
    view2131755578.setOnClickListener(null);
    view2131755578 = null;
    view2131755580.setOnClickListener(null);
    view2131755580 = null;
    view2131755582.setOnClickListener(null);
    view2131755582 = null;
    view2131755585.setOnClickListener(null);
    view2131755585 = null;
    view2131755587.setOnClickListener(null);
    view2131755587 = null;
    view2131755590.setOnClickListener(null);
    view2131755590 = null;
    view2131755592.setOnClickListener(null);
    view2131755592 = null;
    view2131755596.setOnClickListener(null);
    view2131755596 = null;
    view2131755598.setOnClickListener(null);
    view2131755598 = null;
    view2131755600.setOnClickListener(null);
    view2131755600 = null;
    view2131755602.setOnClickListener(null);
    view2131755602 = null;
    view2131755604.setOnClickListener(null);
    view2131755604 = null;
    view2131755606.setOnClickListener(null);
    view2131755606 = null;
    view2131755609.setOnClickListener(null);
    view2131755609 = null;
    view2131755611.setOnClickListener(null);
    view2131755611 = null;
    view2131755613.setOnClickListener(null);
    view2131755613 = null;
    view2131755615.setOnClickListener(null);
    view2131755615 = null;
    view2131755617.setOnClickListener(null);
    view2131755617 = null;
    view2131755619.setOnClickListener(null);
    view2131755619 = null;
    view2131755621.setOnClickListener(null);
    view2131755621 = null;
    view2131755623.setOnClickListener(null);
    view2131755623 = null;
    view2131755625.setOnClickListener(null);
    view2131755625 = null;
    view2131755626.setOnClickListener(null);
    view2131755626 = null;

    // Cleared last so the null check above rejects any later call; nothing else in this class
    // reads it after this point.
    this.target = null;
  }
}
