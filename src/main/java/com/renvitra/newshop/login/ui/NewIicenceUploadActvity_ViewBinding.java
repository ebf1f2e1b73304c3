/*
 * Binds the views of a layout to fields of a NewIicenceUploadActvity and sends their clicks to it,
 * following Butter Knife's Unbinder contract. The constructor finds each view by resource id under
 * the given source view and checks its class. It then stores the view in the matching field on the
 * target. For clickable views it also keeps a private reference and installs a debouncing listener
 * that forwards to target.onViewClicked. unbind undoes this: it nulls the target's fields,
 * detaches every stored listener and drops its own references. It works only after the constructor
 * has finished, and only once per instance.
 */
package com.renvitra.newshop.login.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvitra.shop.R;
import com.renvitra.view.RoundImageView;
import com.renvitra.view.StepView;

/**
 * T is bounded by NewIicenceUploadActvity, so this binder accepts that activity or any subclass of
 * it. Every field written through target must be reachable from this package, which means none of
 * them can be private on the activity.
 */
public class NewIicenceUploadActvity_ViewBinding<T extends NewIicenceUploadActvity> implements Unbinder {
    /**
     * Set in the constructor and cleared as the final step of unbind. A null value is how unbind
     * detects that it already ran, so clearing it from outside would make the next unbind throw
     * without having detached anything.
     */
    protected T target;
    /**
     * Each private View below holds a view that got a click listener in the constructor, kept only
     * so unbind can remove that listener. Views bound without a listener, such as tvMemberName or
     * stepView, need no entry here.
     */
    private View imageBackView;
    private View rivMerchantLogoView;
    private View ivMerchantLogodeleteView;
    private View rivBusinessLicenseView;
    private View imageBusinessLicenseDeleteView;
    private View rivOpenPermitView;
    private View imageOpenPermitDeleteView;
    private View rivLlUploadMechanismView;
    private View imageUploadMechanismDeleteView;
    private View rivRegistrationView;
    private View imageRegistrationDeleteView;
    private View rivSfzPositiveView;
    private View sfzPositiveDeleteView;
    private View rivSfzSideView;
    private View imageSfzSideDeleteView;
    private View rivAuthorizationbookView;
    private View rivAuthorizationbookDeleteView;
    private View rivSettlementsfzPositiveView;
    private View imageSettlementsfzPositiveDeleteView;
    private View rivSettlementsfzSideView;
    private View imageSettlementsfzSideDeleteView;
    private View rivBankCardPositiveView;
    private View imageBankCardPositiveDeleteView;
    private View rivBankCardSideView;
    private View imageBankCardSideDeleteView;
    private View rivDoorheadMirrorView;
    private View imageDoorheadMirrorDeleteView;
    private View rivReceptionMirrorView;
    private View imageRivReceptionMirrorDeleteView;
    /**
     * The two buttons use the same onViewClicked handler as the image views, so the activity can
     * tell all these clicks apart only by the id of the view it receives.
     */
    private View buttonLastStepView;
    private View buttonSubmissionView;
    /**
     * The four food-group views are all clickable: the container, the round image,
     * iv_Merchant_foodshop and the delete icon. In the logo group, by contrast, only the round
     * image and the delete icon take clicks, so that group has fewer private fields here.
     */
    private View llMerchantFoodView;
    private View rivMerchantFoodView;
    private View ivMerchantFoodshopView;
    private View ivMerchantFooddeleteView;


    @UiThread
    public NewIicenceUploadActvity_ViewBinding(final T target, View source) {
        // Stored first so unbind can reach the same object later. The anonymous listeners capture
        // the final parameter directly, not this field, which is why unbind must also remove them.
        this.target = target;

        // One local is reused for every clickable view. Each found view is cast, copied into its
        // private field and given a listener, and then the next lookup overwrites the local.
        View view;
        // findRequiredView throws if image_back is not found under source. The description string
        // is used only in that error message, and it names both the field and the handler that
        // depend on the view.
        view = Utils.findRequiredView(source, R.id.image_back, "field 'imageBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws with the field name on a
        // mismatch. A layout change to another view class therefore fails here at bind time, not
        // later inside the activity.
        target.imageBack = Utils.castView(view, R.id.image_back, "field 'imageBack'", ImageView.class);
        imageBackView = view;
        // After handling one click, DebouncingOnClickListener drops further clicks until a task it
        // posts to the view re-enables it. Its enabled flag is shared by all such listeners, so a
        // second tap, on this or any other bound view in that window, never reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener in this constructor makes this same call with the clicked view.
                // For example, tapping riv_Business_license passes that view, and the activity
                // must branch on its id to choose what to do.
                target.onViewClicked(clickedView);
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step for views that take no
        // clicks, so no local copy or private field is kept for them.
        target.tvMemberName = Utils.findRequiredViewAsType(source, R.id.tv_member_name, "field 'tvMemberName'", TextView.class);
        // The check is a class cast, so the view in the layout may be a StepView or any subclass
        // of it.
        target.stepView = Utils.findRequiredViewAsType(source, R.id.step_view, "field 'stepView'", StepView.class);
        // Most upload slots below repeat one shape: a clickable RoundImageView, a plain ImageView,
        // a clickable delete ImageView and a LinearLayout container, each with its own id.
        view = Utils.findRequiredView(source, R.id.riv_Merchant_logo, "field 'rivMerchantLogo' and method 'onViewClicked'");
        target.rivMerchantLogo = Utils.castView(view, R.id.riv_Merchant_logo, "field 'rivMerchantLogo'", RoundImageView.class);
        rivMerchantLogoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // ivMerchantLogoshop gets no listener, so no private field is kept for it, and unbind only
        // nulls it on the target.
        target.ivMerchantLogoshop = Utils.findRequiredViewAsType(source, R.id.iv_Merchant_logoshop, "field 'ivMerchantLogoshop'", ImageView.class);
        // The delete icon has its own listener, so onViewClicked receives iv_Merchant_logodelete
        // and riv_Merchant_logo as two separate ids even though both belong to the logo slot.
        view = Utils.findRequiredView(source, R.id.iv_Merchant_logodelete, "field 'ivMerchantLogodelete' and method 'onViewClicked'");
        target.ivMerchantLogodelete = Utils.castView(view, R.id.iv_Merchant_logodelete, "field 'ivMerchantLogodelete'", ImageView.class);
        ivMerchantLogodeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The container is bound only for the activity's use. Because the cast checks
        // LinearLayout, wrapping the slot in another layout class would make binding throw.
        target.llUploadMerchantLogo = Utils.findRequiredViewAsType(source, R.id.ll_upload_Merchant_logo, "field 'llUploadMerchantLogo'", LinearLayout.class);
        // This follows the logo pattern: find the view with a message naming the field and
        // handler, cast it to RoundImageView, then keep it in rivBusinessLicenseView before
        // attaching the listener.
        view = Utils.findRequiredView(source, R.id.riv_Business_license, "field 'rivBusinessLicense' and method 'onViewClicked'");
        target.rivBusinessLicense = Utils.castView(view, R.id.riv_Business_license, "field 'rivBusinessLicense'", RoundImageView.class);
        rivBusinessLicenseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageBusinessLicense = Utils.findRequiredViewAsType(source, R.id.image_Business_license, "field 'imageBusinessLicense'", ImageView.class);
        // castView checks only the class. If two ImageView ids were swapped in the layout, the
        // delete listener would bind to the wrong view without any error.
        view = Utils.findRequiredView(source, R.id.image_Business_license_delete, "field 'imageBusinessLicenseDelete' and method 'onViewClicked'");
        target.imageBusinessLicenseDelete = Utils.castView(view, R.id.image_Business_license_delete, "field 'imageBusinessLicenseDelete'", ImageView.class);
        imageBusinessLicenseDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadBusinessLicense = Utils.findRequiredViewAsType(source, R.id.ll_upload_Business_license, "field 'llUploadBusinessLicense'", LinearLayout.class);
        // Resource ids are case-sensitive. riv_open_Permit and ll_upload_open_Permit carry a
        // capital P while image_open_permit does not, so the layout must match each spelling
        // exactly.
        view = Utils.findRequiredView(source, R.id.riv_open_Permit, "field 'rivOpenPermit' and method 'onViewClicked'");
        target.rivOpenPermit = Utils.castView(view, R.id.riv_open_Permit, "field 'rivOpenPermit'", RoundImageView.class);
        rivOpenPermitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageOpenPermit = Utils.findRequiredViewAsType(source, R.id.image_open_permit, "field 'imageOpenPermit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_open_permit_delete, "field 'imageOpenPermitDelete' and method 'onViewClicked'");
        target.imageOpenPermitDelete = Utils.castView(view, R.id.image_open_permit_delete, "field 'imageOpenPermitDelete'", ImageView.class);
        imageOpenPermitDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadOpenPermit = Utils.findRequiredViewAsType(source, R.id.ll_upload_open_Permit, "field 'llUploadOpenPermit'", LinearLayout.class);
        // The target field rivLlUploadMechanism follows the id riv_ll_upload_mechanism. The
        // private field rivLlUploadMechanismView keeps the same view so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.riv_ll_upload_mechanism, "field 'rivLlUploadMechanism' and method 'onViewClicked'");
        target.rivLlUploadMechanism = Utils.castView(view, R.id.riv_ll_upload_mechanism, "field 'rivLlUploadMechanism'", RoundImageView.class);
        rivLlUploadMechanismView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageUploadMechanism = Utils.findRequiredViewAsType(source, R.id.image_upload_mechanism, "field 'imageUploadMechanism'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_upload_mechanism_delete, "field 'imageUploadMechanismDelete' and method 'onViewClicked'");
        target.imageUploadMechanismDelete = Utils.castView(view, R.id.image_upload_mechanism_delete, "field 'imageUploadMechanismDelete'", ImageView.class);
        imageUploadMechanismDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadMechanism = Utils.findRequiredViewAsType(source, R.id.ll_upload_mechanism, "field 'llUploadMechanism'", LinearLayout.class);
        // The registration slot pairs riv_registration with image_registratio for the plain image,
        // and the target field keeps that spelling. Renaming either one means changing both the
        // layout and the activity.
        view = Utils.findRequiredView(source, R.id.riv_registration, "field 'rivRegistration' and method 'onViewClicked'");
        target.rivRegistration = Utils.castView(view, R.id.riv_registration, "field 'rivRegistration'", RoundImageView.class);
        rivRegistrationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageRegistratio = Utils.findRequiredViewAsType(source, R.id.image_registratio, "field 'imageRegistratio'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_registration_delete, "field 'imageRegistrationDelete' and method 'onViewClicked'");
        target.imageRegistrationDelete = Utils.castView(view, R.id.image_registration_delete, "field 'imageRegistrationDelete'", ImageView.class);
        imageRegistrationDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Closes the registration group under an id that does not share the slot's name, so this
        // container is found only through R.id.ll_upload_Certificates.
        target.llUploadCertificates = Utils.findRequiredViewAsType(source, R.id.ll_upload_Certificates, "field 'llUploadCertificates'", LinearLayout.class);
        // The next two slots, positive and side, each get a container of their own, and
        // llUploadLegal is bound after them as one more container. Only the two round images and
        // the two delete icons take clicks.
        view = Utils.findRequiredView(source, R.id.riv_sfz_positive, "field 'rivSfzPositive' and method 'onViewClicked'");
        target.rivSfzPositive = Utils.castView(view, R.id.riv_sfz_positive, "field 'rivSfzPositive'", RoundImageView.class);
        rivSfzPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageSfzPositive = Utils.findRequiredViewAsType(source, R.id.image_sfz_positive, "field 'imageSfzPositive'", ImageView.class);
        // This delete field is named sfzPositiveDelete, without the image prefix its neighbours
        // use, and its private field sfzPositiveDeleteView follows that name.
        view = Utils.findRequiredView(source, R.id.sfz_positive_delete, "field 'sfzPositiveDelete' and method 'onViewClicked'");
        target.sfzPositiveDelete = Utils.castView(view, R.id.sfz_positive_delete, "field 'sfzPositiveDelete'", ImageView.class);
        sfzPositiveDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadLegalcardPositive = Utils.findRequiredViewAsType(source, R.id.ll_upload_legalcard_Positive, "field 'llUploadLegalcardPositive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_sfz_side, "field 'rivSfzSide' and method 'onViewClicked'");
        target.rivSfzSide = Utils.castView(view, R.id.riv_sfz_side, "field 'rivSfzSide'", RoundImageView.class);
        rivSfzSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageSfzSide = Utils.findRequiredViewAsType(source, R.id.image_sfz_side, "field 'imageSfzSide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_sfz_side_delete, "field 'imageSfzSideDelete' and method 'onViewClicked'");
        target.imageSfzSideDelete = Utils.castView(view, R.id.image_sfz_side_delete, "field 'imageSfzSideDelete'", ImageView.class);
        imageSfzSideDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Two containers are bound back to back with no clickable view between them, so neither of
        // them needs a private field.
        target.llUploadLegalcardCon = Utils.findRequiredViewAsType(source, R.id.ll_upload_legalcard_con, "field 'llUploadLegalcardCon'", LinearLayout.class);
        target.llUploadLegal = Utils.findRequiredViewAsType(source, R.id.ll_upload_legal, "field 'llUploadLegal'", LinearLayout.class);
        // In this slot the delete icon's id and field start with riv_ like the round image, yet it
        // is cast to ImageView and not RoundImageView. The prefix says nothing about which class
        // is checked.
        view = Utils.findRequiredView(source, R.id.riv_authorizationbook, "field 'rivAuthorizationbook' and method 'onViewClicked'");
        target.rivAuthorizationbook = Utils.castView(view, R.id.riv_authorizationbook, "field 'rivAuthorizationbook'", RoundImageView.class);
        rivAuthorizationbookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageRivAuthorizationbook = Utils.findRequiredViewAsType(source, R.id.image_riv_authorizationbook, "field 'imageRivAuthorizationbook'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.riv_authorizationbook_delete, "field 'rivAuthorizationbookDelete' and method 'onViewClicked'");
        target.rivAuthorizationbookDelete = Utils.castView(view, R.id.riv_authorizationbook_delete, "field 'rivAuthorizationbookDelete'", ImageView.class);
        rivAuthorizationbookDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadStatementAuthorization = Utils.findRequiredViewAsType(source, R.id.ll_upload_Statement_authorization, "field 'llUploadStatementAuthorization'", LinearLayout.class);
        // The settlement pair follows the same shape as the sfz pair. Positive and side each have
        // a round image, an image, a delete icon and a container, followed by the outer
        // llUploadSettlementPerson container.
        view = Utils.findRequiredView(source, R.id.riv_Settlementsfz_Positive, "field 'rivSettlementsfzPositive' and method 'onViewClicked'");
        target.rivSettlementsfzPositive = Utils.castView(view, R.id.riv_Settlementsfz_Positive, "field 'rivSettlementsfzPositive'", RoundImageView.class);
        rivSettlementsfzPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageSettlementsfzPositive = Utils.findRequiredViewAsType(source, R.id.image_Settlementsfz_Positive, "field 'imageSettlementsfzPositive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_Settlementsfz_Positive_delete, "field 'imageSettlementsfzPositiveDelete' and method 'onViewClicked'");
        target.imageSettlementsfzPositiveDelete = Utils.castView(view, R.id.image_Settlementsfz_Positive_delete, "field 'imageSettlementsfzPositiveDelete'", ImageView.class);
        imageSettlementsfzPositiveDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadSettlementPersonCarPositive = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_person_carPositive, "field 'llUploadSettlementPersonCarPositive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_Settlementsfz_side, "field 'rivSettlementsfzSide' and method 'onViewClicked'");
        target.rivSettlementsfzSide = Utils.castView(view, R.id.riv_Settlementsfz_side, "field 'rivSettlementsfzSide'", RoundImageView.class);
        rivSettlementsfzSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageSettlementsfzSide = Utils.findRequiredViewAsType(source, R.id.image_Settlementsfz_side, "field 'imageSettlementsfzSide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_Settlementsfz_side_delete, "field 'imageSettlementsfzSideDelete' and method 'onViewClicked'");
        target.imageSettlementsfzSideDelete = Utils.castView(view, R.id.image_Settlementsfz_side_delete, "field 'imageSettlementsfzSideDelete'", ImageView.class);
        imageSettlementsfzSideDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadSettlementPersoncarCon = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_personcar_con, "field 'llUploadSettlementPersoncarCon'", LinearLayout.class);
        target.llUploadSettlementPerson = Utils.findRequiredViewAsType(source, R.id.ll_upload_Settlement_person, "field 'llUploadSettlementPerson'", LinearLayout.class);
        // The bank card pair has the same shape. Its positive container is llBankCarPositive,
        // without the upload prefix, while the side's container is llUploadBankCarnegative.
        view = Utils.findRequiredView(source, R.id.riv_Bank_card_Positive, "field 'rivBankCardPositive' and method 'onViewClicked'");
        target.rivBankCardPositive = Utils.castView(view, R.id.riv_Bank_card_Positive, "field 'rivBankCardPositive'", RoundImageView.class);
        rivBankCardPositiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageBankCardPositive = Utils.findRequiredViewAsType(source, R.id.image_Bank_card_Positive, "field 'imageBankCardPositive'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_Bank_card_Positive_delete, "field 'imageBankCardPositiveDelete' and method 'onViewClicked'");
        target.imageBankCardPositiveDelete = Utils.castView(view, R.id.image_Bank_card_Positive_delete, "field 'imageBankCardPositiveDelete'", ImageView.class);
        imageBankCardPositiveDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llBankCarPositive = Utils.findRequiredViewAsType(source, R.id.ll_bank_car_Positive, "field 'llBankCarPositive'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_Bank_card_side, "field 'rivBankCardSide' and method 'onViewClicked'");
        target.rivBankCardSide = Utils.castView(view, R.id.riv_Bank_card_side, "field 'rivBankCardSide'", RoundImageView.class);
        rivBankCardSideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageBankCardSide = Utils.findRequiredViewAsType(source, R.id.image_Bank_card_side, "field 'imageBankCardSide'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_Bank_card_side_delete, "field 'imageBankCardSideDelete' and method 'onViewClicked'");
        target.imageBankCardSideDelete = Utils.castView(view, R.id.image_Bank_card_side_delete, "field 'imageBankCardSideDelete'", ImageView.class);
        imageBankCardSideDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadBankCarnegative = Utils.findRequiredViewAsType(source, R.id.ll_upload_bank_carnegative, "field 'llUploadBankCarnegative'", LinearLayout.class);
        target.llUploadBankCar = Utils.findRequiredViewAsType(source, R.id.ll_upload_bank_car, "field 'llUploadBankCar'", LinearLayout.class);
        // The doorhead and reception slots are single-image slots again, each ending with its own
        // container.
        view = Utils.findRequiredView(source, R.id.riv_Doorhead_mirror, "field 'rivDoorheadMirror' and method 'onViewClicked'");
        target.rivDoorheadMirror = Utils.castView(view, R.id.riv_Doorhead_mirror, "field 'rivDoorheadMirror'", RoundImageView.class);
        rivDoorheadMirrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageDoorheadMirror = Utils.findRequiredViewAsType(source, R.id.image_Doorhead_mirror, "field 'imageDoorheadMirror'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.image_Doorhead_mirror_delete, "field 'imageDoorheadMirrorDelete' and method 'onViewClicked'");
        target.imageDoorheadMirrorDelete = Utils.castView(view, R.id.image_Doorhead_mirror_delete, "field 'imageDoorheadMirrorDelete'", ImageView.class);
        imageDoorheadMirrorDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadDoorheadPhoto = Utils.findRequiredViewAsType(source, R.id.ll_upload_Doorhead_photo, "field 'llUploadDoorheadPhoto'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.riv_Reception_mirror, "field 'rivReceptionMirror' and method 'onViewClicked'");
        target.rivReceptionMirror = Utils.castView(view, R.id.riv_Reception_mirror, "field 'rivReceptionMirror'", RoundImageView.class);
        rivReceptionMirrorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.imageReceptionMirror = Utils.findRequiredViewAsType(source, R.id.image_Reception_mirror, "field 'imageReceptionMirror'", ImageView.class);
        // The reception delete id carries riv_ in the middle, unlike image_Reception_mirror for
        // the plain image, and both the field and the private view use that spelling.
        view = Utils.findRequiredView(source, R.id.image_riv_Reception_mirror_delete, "field 'imageRivReceptionMirrorDelete' and method 'onViewClicked'");
        target.imageRivReceptionMirrorDelete = Utils.castView(view, R.id.image_riv_Reception_mirror_delete, "field 'imageRivReceptionMirrorDelete'", ImageView.class);
        imageRivReceptionMirrorDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llUploadFrontDesk = Utils.findRequiredViewAsType(source, R.id.ll_upload_Front_desk, "field 'llUploadFrontDesk'", LinearLayout.class);
        // The last-step button goes through the shared debounce flag as well. A tap on it that
        // arrives just after a tap on submission, before the flag is re-enabled, is dropped.
        view = Utils.findRequiredView(source, R.id.button_last_step, "field 'buttonLastStep' and method 'onViewClicked'");
        target.buttonLastStep = Utils.castView(view, R.id.button_last_step, "field 'buttonLastStep'", Button.class);
        buttonLastStepView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Submission is bound last among the clickable controls of the main form, and its listener
        // is removed in unbind just after the last-step button's.
        view = Utils.findRequiredView(source, R.id.button_Submission, "field 'buttonSubmission' and method 'onViewClicked'");
        target.buttonSubmission = Utils.castView(view, R.id.button_Submission, "field 'buttonSubmission'", Button.class);
        buttonSubmissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The next six views are bound without listeners. Their field names keep the activity's
        // spelling, including Tvjiesuanr and Tvtv_farenfan, and each must be non-private on the
        // activity because it is written from here.
        target.mLltMain = Utils.findRequiredViewAsType(source, R.id.llt_main, "field 'mLltMain'", LinearLayout.class);
        target.Tvjiesuanr = Utils.findRequiredViewAsType(source, R.id.tv_jiesuanr, "field 'Tvjiesuanr'", TextView.class);
        target.Tvtv_farenfan = Utils.findRequiredViewAsType(source, R.id.tv_farenfan, "field 'Tvtv_farenfan'", TextView.class);
        target.mlljigoudaima = Utils.findRequiredViewAsType(source, R.id.ll_account_jigoudaima, "field 'mlljigoudaima'", LinearLayout.class);
        // Only the reference is stored here. This binder sets no adapter or layout manager on the
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_recycleview, "field 'mRecyclerView'", RecyclerView.class);
        target.mll_registration = Utils.findRequiredViewAsType(source, R.id.ll_licencenup_registration, "field 'mll_registration'", LinearLayout.class);
        // Unlike the other containers, ll_upload_Merchant_food takes clicks. A tap on it and a tap
        // on riv_Merchant_food therefore reach onViewClicked with different ids.
        view = Utils.findRequiredView(source, R.id.ll_upload_Merchant_food, "field 'll_uploadMerchantfood' and method 'onViewClicked'");
        target.ll_uploadMerchantfood = Utils.castView(view, R.id.ll_upload_Merchant_food, "field 'll_uploadMerchantfood'", LinearLayout.class);
        llMerchantFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.riv_Merchant_food, "field 'riv_Merchantfood' and method 'onViewClicked'");
        target.riv_Merchantfood = Utils.castView(view, R.id.riv_Merchant_food, "field 'riv_Merchantfood'", RoundImageView.class);
        rivMerchantFoodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // iv_Merchant_foodshop is clickable while its logo counterpart is not, so it needs its own
        // private field and its own listener removal in unbind.
        view = Utils.findRequiredView(source, R.id.iv_Merchant_foodshop, "field 'iv_Merchantfoodshop' and method 'onViewClicked'");
        target.iv_Merchantfoodshop = Utils.castView(view, R.id.iv_Merchant_foodshop, "field 'iv_Merchantfoodshop'", ImageView.class);
        ivMerchantFoodshopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_Merchant_fooddelete, "field 'iv_Merchantfooddelete' and method 'onViewClicked'");
        target.iv_Merchantfooddelete = Utils.castView(view, R.id.iv_Merchant_fooddelete, "field 'iv_Merchantfooddelete'", ImageView.class);
        ivMerchantFooddeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The second RecyclerView and the ProgressBar are the final bindings. Any failed lookup
        // earlier in the constructor throws before they are reached, so no binder is returned at
        // all.
        target.all_recycleviewfenzhang = Utils.findRequiredViewAsType(source, R.id.all_recycleview_fenzhang, "field 'all_recycleviewfenzhang'", RecyclerView.class);
        target.pb_jiazai = Utils.findRequiredViewAsType(source, R.id.pb_jiazai, "field 'pb_jiazai'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the field into a local so the null check and all the field clearing below use one
        // reference, leaving this.target free to be cleared at the end.
        T target = this.target;
        // A second call finds target null and throws. For example, binding once and calling unbind
        // twice fails on the second call before any view is touched, so callers must track whether
        // they already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling every bound field lets the views be collected once the activity no longer needs
        // them. After this point, any activity code that reads these fields gets null.
        target.imageBack = null;
        target.tvMemberName = null;
        target.stepView = null;
        target.rivMerchantLogo = null;
        target.ivMerchantLogoshop = null;
        target.ivMerchantLogodelete = null;
        target.llUploadMerchantLogo = null;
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
        target.Tvjiesuanr = null;
        target.Tvtv_farenfan = null;
        target.mlljigoudaima = null;
        target.mRecyclerView = null;
        target.mll_registration = null;
        target.ll_uploadMerchantfood = null;
        target.riv_Merchantfood = null;
        target.iv_Merchantfoodshop = null;
        target.iv_Merchantfooddelete = null;
        target.all_recycleviewfenzhang = null;
        target.pb_jiazai = null;

        // Each clickable view's listener still holds the target captured in the constructor.
        // Setting the listener to null breaks that link from the view back to the activity, and
        // only then is the stored view dropped.
        imageBackView.setOnClickListener(null);
        imageBackView = null;
        rivMerchantLogoView.setOnClickListener(null);
        rivMerchantLogoView = null;
        ivMerchantLogodeleteView.setOnClickListener(null);
        ivMerchantLogodeleteView = null;
        rivBusinessLicenseView.setOnClickListener(null);
        rivBusinessLicenseView = null;
        imageBusinessLicenseDeleteView.setOnClickListener(null);
        imageBusinessLicenseDeleteView = null;
        rivOpenPermitView.setOnClickListener(null);
        rivOpenPermitView = null;
        imageOpenPermitDeleteView.setOnClickListener(null);
        imageOpenPermitDeleteView = null;
        rivLlUploadMechanismView.setOnClickListener(null);
        rivLlUploadMechanismView = null;
        imageUploadMechanismDeleteView.setOnClickListener(null);
        imageUploadMechanismDeleteView = null;
        rivRegistrationView.setOnClickListener(null);
        rivRegistrationView = null;
        imageRegistrationDeleteView.setOnClickListener(null);
        imageRegistrationDeleteView = null;
        rivSfzPositiveView.setOnClickListener(null);
        rivSfzPositiveView = null;
        sfzPositiveDeleteView.setOnClickListener(null);
        sfzPositiveDeleteView = null;
        rivSfzSideView.setOnClickListener(null);
        rivSfzSideView = null;
        imageSfzSideDeleteView.setOnClickListener(null);
        imageSfzSideDeleteView = null;
        rivAuthorizationbookView.setOnClickListener(null);
        rivAuthorizationbookView = null;
        rivAuthorizationbookDeleteView.setOnClickListener(null);
        rivAuthorizationbookDeleteView = null;
        rivSettlementsfzPositiveView.setOnClickListener(null);
        rivSettlementsfzPositiveView = null;
        imageSettlementsfzPositiveDeleteView.setOnClickListener(null);
        imageSettlementsfzPositiveDeleteView = null;
        rivSettlementsfzSideView.setOnClickListener(null);
        rivSettlementsfzSideView = null;
        imageSettlementsfzSideDeleteView.setOnClickListener(null);
        imageSettlementsfzSideDeleteView = null;
        rivBankCardPositiveView.setOnClickListener(null);
        rivBankCardPositiveView = null;
        imageBankCardPositiveDeleteView.setOnClickListener(null);
        imageBankCardPositiveDeleteView = null;
        rivBankCardSideView.setOnClickListener(null);
        rivBankCardSideView = null;
        imageBankCardSideDeleteView.setOnClickListener(null);
        imageBankCardSideDeleteView = null;
        rivDoorheadMirrorView.setOnClickListener(null);
        rivDoorheadMirrorView = null;
        imageDoorheadMirrorDeleteView.setOnClickListener(null);
        imageDoorheadMirrorDeleteView = null;
        rivReceptionMirrorView.setOnClickListener(null);
        rivReceptionMirrorView = null;
        imageRivReceptionMirrorDeleteView.setOnClickListener(null);
        imageRivReceptionMirrorDeleteView = null;
        // The buttons and the food-group views are cleared the same way, in the same order they
        // were bound in the constructor.
        buttonLastStepView.setOnClickListener(null);
        buttonLastStepView = null;
        buttonSubmissionView.setOnClickListener(null);
        buttonSubmissionView = null;
        llMerchantFoodView.setOnClickListener(null);
        llMerchantFoodView = null;
        rivMerchantFoodView.setOnClickListener(null);
        rivMerchantFoodView = null;
        ivMerchantFoodshopView.setOnClickListener(null);
        ivMerchantFoodshopView = null;
        ivMerchantFooddeleteView.setOnClickListener(null);
        ivMerchantFooddeleteView = null;

        // Marks this binder as used up, so the null check at the top throws on any later call.
        this.target = null;
    }
}
