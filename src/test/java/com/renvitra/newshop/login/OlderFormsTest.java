/*
 * Runs two registration paths end to end with WizardTestCase's helpers. One is the older
 * three-screen store registration (information, settlement, licence photos) for a new account. The
 * other is the payment-opening form for a store that is already registered. Each next screen is
 * obtained with follow from the screen before it. The outcome is checked on the stored record read
 * through store, not on the screens. fillAccount holds the settlement fields both paths share.
 */
package com.renvitra.newshop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.renvitra.newshop.login.ui.IicenceUploadActvity;
import com.renvitra.newshop.login.ui.InformationActivty;
import com.renvitra.newshop.login.ui.OpenPaymentActivity;
import com.renvitra.newshop.login.ui.SettlementActivity;
import com.renvitra.newshop.login.ui.SubmitPhotoActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The older registration forms, and opening payment for a registered store. */
public class OlderFormsTest extends WizardTestCase {

    @Test
    public void theOlderFormsRegisterAStore() throws Exception {
        login("13800138001", "123456");
        InformationActivty info = open(InformationActivty.class, new Intent());
        type(info, R.id.cet_informat_facilitator_id, "3001");
        type(info, R.id.cet_informat_facilitator_name, "老街小馆");
        type(info, R.id.cet_ll_informat_facilitator_short, "老街");
        type(info, R.id.cet_informat_Registr_name, "老街小馆");
        type(info, R.id.cet_informat_Contacts, "李娜");
        type(info, R.id.cet_informat_Contacts_tel, "13800138001");
        type(info, R.id.cet_informat_Contacts_mail, "lina@mail.example");
        type(info, R.id.cet_informat_Merchant_tel, "0571-88886666");
        type(info, R.id.cet_ll_informat_Merchant_address, "河坊街1号");
        type(info, R.id.cet_informat_Merchant_content, "本帮菜。");
        // Each pick comes right after the click that opens its list. The industry levels and the
        // province, city and area are chosen from the top level down.
        click(info, R.id.tv_Merchant_attribute);
        pick(info, "企业");
        click(info, R.id.tv_Merchant_hangye);
        pick(info, "餐饮");
        click(info, R.id.tv_Merchant_erhangye);
        pick(info, "正餐");
        click(info, R.id.tv_Merchant_sanhangye);
        pick(info, "中餐");
        click(info, R.id.tv_informat_province);
        pick(info, "浙江省");
        click(info, R.id.tv_informat_city);
        pick(info, "杭州市");
        click(info, R.id.tv_informat_area);
        pick(info, "西湖区");
        click(info, R.id.tv_informat_Location);
        // The location screen's result is handed back by hand with request code 5, giving lat and
        // lng as strings.
        shadowOf(info).receiveResult(shadowOf(info).getNextStartedActivity(), 5,
                new Intent().putExtra("lat", "30.2500").putExtra("lng", "120.1600"));
        click(info, R.id.bt_informat_payment);

        SettlementActivity settlement = follow(info, SettlementActivity.class);
        type(settlement, R.id.cet_Certificates_number, "91330106MA2B000002");
        type(settlement, R.id.cet_settlement_Certificates_time, "2030-12-31");
        fillAccount(settlement);
        IicenceUploadActvity photos = follow(settlement, IicenceUploadActvity.class);
        submitPhotos(photos);

        // Logging in again refreshes what the login saves. The saved login_user_sid then names the
        // store just registered, with "" if nothing was saved.
        login("13800138001", "123456");
        JsonObject store = store(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("login_user_sid", ""));
        assertEquals("老街小馆", store.get("store_name").getAsString());
        assertEquals("0", store.get("store_state").getAsString());
        assertEquals("111", store.get("store_industry_three").getAsString());
        assertEquals("6222021202041234569", store.get("account_nubmer").getAsString());
        // Only checks that a licence photo reference was stored, not what it is.
        assertFalse(store.get("store_licence").getAsString().isEmpty());
    }

    @Test
    public void openingPaymentKeepsTheAccountAndPhotosOnTheStore() throws Exception {
        login("13800138000", "123456");
        // nothing starts this form; it adds its markers to the extras it was started with
        OpenPaymentActivity payment = open(OpenPaymentActivity.class, new Intent().putExtras(new Bundle()));
        type(payment, R.id.cet_Certificates_number, "91330106MA2B000003");
        fillAccount(payment);
        SubmitPhotoActivity photos = follow(payment, SubmitPhotoActivity.class);
        submitPhotos(photos);

        // Reads the default merchant's existing store by its fixed id. The payment form must keep
        // that store's name and add the account.
        JsonObject store = store("14823990509333540000");
        assertEquals("好味小厨", store.get("store_name").getAsString());
        assertEquals("6222021202041234569", store.get("account_nubmer").getAsString());
        assertEquals("102331000101", store.get("settlement_name_id").getAsString());
        assertFalse(store.get("sfz_positive").getAsString().isEmpty());
    }

    /** The settlement form of both: hours, legal person, public account at a Hangzhou branch. */
    static void fillAccount(FragmentActivity form) throws Exception {
        // Opens the start-time popup and confirms it with its preset value.
        click(form, R.id.tv_settlement_start_time);
        pickInPopup("确定");
        type(form, R.id.cet_legal_person_name, "李娜");
        type(form, R.id.cet_legal_person_number, "33010619900101123X");
        type(form, R.id.cet_ll_identity_crd_time, "2035-01-01");
        type(form, R.id.cet_account_name, "老街小馆");
        type(form, R.id.cet_account_nubmer, "6222021202041234569");
        // Bank first, then province and city, then the branch, each picked right after its opening
        // click.
        click(form, R.id.tv_account_bank);
        pick(form, "中国工商银行");
        click(form, R.id.tv_address_province);
        pick(form, "浙江省");
        click(form, R.id.tv_address_city);
        pick(form, "杭州市");
        click(form, R.id.tv_account_Branch);
        pick(form, "中国工商银行杭州西湖支行");
        // Submits the settlement fields. Callers then use follow to reach the photo screen.
        click(form, R.id.button_Next_step);
    }
}
