/*
 * Drives a full store registration on Robolectric, from a phone with no store to a store the
 * backend holds. Logging in lands on the agreement, and each wizard screen is filled in, then
 * followed to the screen it starts, through the WizardTestCase helpers. Results from the tag and
 * map screens are handed back with receiveResult instead of running those screens. Midway, the
 * earlier steps are reopened with empty intents to check their drafts, and then the photos are
 * uploaded. Finally the test logs in again and reads the store from the backend over HTTP. The
 * steps must run in this order because each screen is built from the intent the previous one
 * started.
 */
package com.renvitra.newshop.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.renvitra.newshop.MainActivity;
import com.renvitra.newshop.login.ui.AgreementActivity;
import com.renvitra.newshop.login.ui.InformationOneActivity;
import com.renvitra.newshop.login.ui.LocationActivity;
import com.renvitra.newshop.login.ui.NewIicenceUploadActvity;
import com.renvitra.newshop.login.ui.SettlementOneActivity;
import com.renvitra.newshop.me.ui.TagActivity;
import com.renvitra.shop.R;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A merchant without a store opens one through the registration wizard. */
public class RegisterStoreTest extends WizardTestCase {

    @Test
    public void aMerchantWithoutAStoreRegistersOne() throws Exception {
        // The first login must start AgreementActivity; the same login at the end must open
        // MainActivity, and that difference is how the test shows the store now exists.
        Intent next = login("13800138001", "123456");
        assertEquals(AgreementActivity.class.getName(), next.getComponent().getClassName());
        final AgreementActivity agreement = open(AgreementActivity.class, next);
        // Waits until the title contains 商户入驻协议, i.e. the agreement content has arrived, before
        // ticking the box and going on.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text(agreement, R.id.tv_shop_tiem).contains("商户入驻协议");
            }
        });
        ((CheckBox) agreement.findViewById(R.id.login_chekbox)).setChecked(true);
        // Without the ticked box this click only shows a toast and starts nothing, as
        // WizardRulesTest checks.
        click(agreement, R.id.tv_next_step);

        InformationOneActivity info = follow(agreement, InformationOneActivity.class);
        type(info, R.id.cet_informat_facilitator_id, "3001");
        type(info, R.id.cet_informat_facilitator_name, "湖畔面馆");
        type(info, R.id.cet_informat_Contacts, "李娜");
        type(info, R.id.cet_informat_Merchant_tel, "0571-88886666");
        type(info, R.id.cet_informat_Registr_number, "91330106MA2B000001");
        type(info, R.id.cet_ll_informat_Merchant_address, "文二路8号");
        type(info, R.id.cet_informat_Merchant_content, "手工面，现煮现卖。");
        // Each of these fields opens a list dialog; pick polls until the named entry appears, so
        // it also works when the list fills asynchronously.
        click(info, R.id.tv_document_type);
        pick(info, "三证合一");
        click(info, R.id.radio_long_validity);
        click(info, R.id.tv_Merchant_attribute);
        pick(info, "个体工商户");
        click(info, R.id.tv_business_type);
        pick(info, "餐饮");
        click(info, R.id.tv_industry_type);
        pick(info, "美食");
        click(info, R.id.tv_merchant_label);
        // The label field starts TagActivity instead of a dialog. The classify id it passes must
        // equal the one the backend stores at the end, and a comma-separated label string is
        // handed back as if tags were chosen there.
        Intent tags = shadowOf(info).getNextStartedActivity();
        assertEquals(TagActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals("14935834081594400000", tags.getStringExtra("store_classify_id"));
        shadowOf(info).receiveResult(tags, 10, new Intent().putExtra("biaoqian", "环境好,上菜快"));
        // Province, city and area are picked in this order; the stored address at the end is
        // exactly these three joined by spaces.
        click(info, R.id.tv_informat_province);
        pick(info, "浙江省");
        click(info, R.id.tv_informat_city);
        pick(info, "杭州市");
        click(info, R.id.tv_informat_area);
        pick(info, "西湖区");
        click(info, R.id.tv_informat_Location);
        Intent map = shadowOf(info).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        // Lat and lng come back as strings; the location field then reads 已确定, and store_lat later
        // equals the same 30.2800.
        shadowOf(info).receiveResult(map, 5, new Intent().putExtra("lat", "30.2800").putExtra("lng", "120.1300"));
        assertEquals("已确定", text(info, R.id.tv_informat_Location));
        click(info, R.id.bt_informat_payment);

        SettlementOneActivity settlement = follow(info, SettlementOneActivity.class);
        // The start-time popup is confirmed with whatever it preselects, so no date is typed.
        click(settlement, R.id.tv_settlement_start_time);
        pickInPopup("确定");
        type(settlement, R.id.cet_legal_person_name, "李娜");
        type(settlement, R.id.cet_legal_person_number, "33010619900101123X");
        click(settlement, R.id.radiobut_loogvalidity);
        click(settlement, R.id.ns_Admission_form);
        pickInPopup("餐饮类/0.38");
        click(settlement, R.id.tv_account_bank);
        pick(settlement, "中国工商银行");
        click(settlement, R.id.tv_address_province);
        pick(settlement, "浙江省");
        click(settlement, R.id.tv_address_city);
        pick(settlement, "杭州市");
        click(settlement, R.id.tv_account_Branch);
        pick(settlement, "中国工商银行杭州西湖支行");
        type(settlement, R.id.cet_Settlement_name, "李娜");
        type(settlement, R.id.cet_account_bank_account, "6222021202041234569");
        click(settlement, R.id.button_Next_step);

        // The upload screen built from the settlement step's intent is kept aside while the drafts
        // are checked, and it is the one that submits.
        NewIicenceUploadActvity photos = follow(settlement, NewIicenceUploadActvity.class);
        // the drafts: each step reopened shows what was entered, for this phone
        assertEquals("湖畔面馆", text(open(InformationOneActivity.class, new Intent()), R.id.cet_informat_facilitator_name));
        assertEquals("西湖区", text(open(InformationOneActivity.class, new Intent()), R.id.tv_informat_area));
        assertEquals("中国工商银行杭州西湖支行", text(open(SettlementOneActivity.class, new Intent()), R.id.tv_account_Branch));

        // submitPhotos fills every slot in PHOTOS and waits for the screen to finish, so the
        // backend checks below run after the submit has completed.
        submitPhotos(photos);

        // the backend holds the store, in review; the merchant now logs in to the home screen
        assertEquals(MainActivity.class.getName(), login("13800138001", "123456").getComponent().getClassName());
        // The second login writes store_state and login_user_sid to shared preferences; the sid is
        // then used as the store id for the backend query.
        SharedPreferenceUtil prefs = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, prefs.getInt("store_state", -1));
        JsonObject store = store(prefs.getString("login_user_sid", ""));
        assertEquals("湖畔面馆", store.get("store_name").getAsString());
        assertEquals("0", store.get("store_state").getAsString());
        assertEquals("14935834081594400000", store.get("store_classify_id").getAsString());
        // The typed street address does not appear here; the stored address holds only the three
        // picked regions.
        assertEquals("浙江省 杭州市 西湖区", store.get("address").getAsString());
        assertEquals("30.2800", store.get("store_lat").getAsString());
        // The logo is only checked to be non-empty, and the tags only to contain the first label
        // sent back from TagActivity.
        assertFalse(store.get("store_logo").getAsString().isEmpty());
        assertTrue(store.get("store_tag").getAsString().contains("环境好"));
    }
}
