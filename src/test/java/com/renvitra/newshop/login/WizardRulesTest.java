/*
 * Checks that each registration screen refuses to move on while its input is invalid. Every test
 * opens one screen directly with a hand-built intent and presses its next or submit button. It
 * then asserts the toast text and, where checked, that no activity was started.
 */
package com.renvitra.newshop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvitra.newshop.bean.InformationBean;
import com.renvitra.newshop.bean.NewInformationBean;
import com.renvitra.newshop.login.ui.AgreementActivity;
import com.renvitra.newshop.login.ui.InformationOneActivity;
import com.renvitra.newshop.login.ui.NewIicenceUploadActvity;
import com.renvitra.newshop.login.ui.SettlementActivity;
import com.renvitra.newshop.login.ui.SettlementOneActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The checks each step of the registration makes before it goes on. */
public class WizardRulesTest extends WizardTestCase {

    @Test
    public void theAgreementMustBeTicked() {
        // Opened with an empty intent, with the agreement box left unticked.
        AgreementActivity agreement = open(AgreementActivity.class, new Intent());
        click(agreement, R.id.tv_next_step);
        assertEquals("请勾选同意并了解协议内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(agreement).getNextStartedActivity());
    }

    @Test
    public void theBasicInformationStepNamesTheFirstMissingField() {
        // Only the store name is typed, so the toast names the first field the screen checks that
        // is still empty: the certificate type.
        InformationOneActivity info = open(InformationOneActivity.class, new Intent());
        type(info, R.id.cet_informat_facilitator_name, "湖畔面馆");
        click(info, R.id.bt_informat_payment);
        assertEquals("请填证件类型", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(info).getNextStartedActivity());
        // No draft is saved under business_basic_information when the check fails.
        assertEquals("", SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
                .getString("business_basic_information", ""));
    }

    @Test
    public void aLegalPersonIdFailingItsCheckDigitStopsTheSettlementStep() throws Exception {
        SettlementOneActivity settlement = open(SettlementOneActivity.class, new Intent());
        click(settlement, R.id.tv_settlement_start_time);
        pickInPopup("确定");
        type(settlement, R.id.cet_legal_person_name, "李娜");
        // This number differs from the one the registration test passes only in its final
        // character.
        type(settlement, R.id.cet_legal_person_number, "330106199001011231");
        click(settlement, R.id.button_Next_step);
        assertEquals("请填写正确的法人身份证号码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settlement).getNextStartedActivity());
    }

    @Test
    public void aBankCardFailingItsCheckStopsTheOlderSettlementStep() throws Exception {
        // The older SettlementActivity is given an enterprise label and an InformationBean in its
        // intent, whereas SettlementOneActivity is opened from an empty one.
        Intent intent = new Intent().putExtra("enterprise", "企业")
                .putExtra("business_basic_information", new InformationBean());
        SettlementActivity settlement = open(SettlementActivity.class, intent);
        click(settlement, R.id.tv_settlement_start_time);
        pickInPopup("确定");
        // Only the card number is typed, yet the card message is the toast shown, even though
        // other fields are still empty.
        type(settlement, R.id.cet_account_nubmer, "6222021202041234567");
        click(settlement, R.id.button_Next_step);
        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(settlement).getNextStartedActivity());
    }

    @Test
    public void eachPhotoShownMustBeUploaded() {
        // The bean sets the certificate and settlement types; with no photo uploaded, the submit
        // names the logo first.
        NewInformationBean bean = new NewInformationBean();
        bean.setCertificates_type("1");
        bean.setSettlement_type("1");
        NewIicenceUploadActvity photos = open(NewIicenceUploadActvity.class,
                new Intent().putExtra("business_basic_information", bean).putExtra("Addstore", ""));
        click(photos, R.id.button_Submission);
        assertEquals("请上传商家LOGO", ShadowToast.getTextOfLatestToast());
    }
}
