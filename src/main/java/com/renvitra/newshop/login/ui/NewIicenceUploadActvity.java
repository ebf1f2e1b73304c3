package com.renvitra.newshop.login.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.renvitra.view.RoundImageView;

/**
 * Last step of the store registration after SettlementOneActivity: the photos of
 * SubmitPhotoActivity, chosen by the certificate and settlement types of the NewInformationBean,
 * and the profit-sharing photos.
 */
public class NewIicenceUploadActvity extends SubmitPhotoActivity {
    TextView Tvjiesuanr;
    LinearLayout mlljigoudaima;
    LinearLayout ll_uploadMerchantfood;
    RoundImageView riv_Merchantfood;
    ImageView iv_Merchantfoodshop;
    ImageView iv_Merchantfooddelete;
    RecyclerView all_recycleviewfenzhang;
    ProgressBar pb_jiazai;

    @Override
    public void initializeComponent(Bundle savedInstanceState) {
        // this binding names the food licence views otherwise
        rivMerchantFood = riv_Merchantfood;
        ivMerchantFoodshop = iv_Merchantfoodshop;
        ivMerchantFooddelete = iv_Merchantfooddelete;
        llUploadMerchantFood = ll_uploadMerchantfood;
        super.initializeComponent(savedInstanceState);
        initList(all_recycleviewfenzhang);
    }

    @Override
    protected Parcelable getBean() {
        return getIntent().getParcelableExtra(mPhone + "business_basic_information");
    }

    /**
     * Certificates_type 1 三证合一, 2 营业执照, 3 无营业执照; Settlement_type 1 public, 2 private, 3
     * both. The bean keeps no photos of a payee other than the legal person, only the
     * authorisation, and the card's front only.
     */
    @Override
    protected void showSections() {
        String certificates = string("Certificates_type");
        String settlement = string("Settlement_type");
        String payee = string("Settlement_name");
        show(llUploadBusinessLicense, !"3".equals(certificates));
        show(mlljigoudaima, "2".equals(certificates));
        show(mll_registration, "2".equals(certificates));
        show(llUploadOpenPermit, !"2".equals(settlement));
        show(llUploadBankCar, !"1".equals(settlement));
        show(llUploadBankCarnegative, false);
        show(llUploadSettlementPerson, false);
        show(llUploadStatementAuthorization, !"1".equals(settlement) && !payee.isEmpty()
                && !payee.equals(string("legal_personName")));
        show(all_recycleviewfenzhang, true);
    }

    @Override
    protected void finishSteps() {
        finishActivity(AgreementActivity.class);
        finishActivity(InformationOneActivity.class);
        finishActivity(SettlementOneActivity.class);
    }
}
