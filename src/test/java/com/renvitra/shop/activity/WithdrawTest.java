/*
 * Tests the reward-fund withdrawal screen and its record tabs after a merchant login from
 * MerchantTestCase. A withdrawal of 10 to the bound card goes through a confirm dialog, finishes
 * the screen, lowers the stored cash amount by 10 and appears first under the review tab. Rejected
 * and paid records each appear under their own pager tab. Further tests check the amount, balance
 * and missing-card refusals, and adding a card with an SMS code: a correct code binds the card so
 * the picker offers it, while a wrong one keeps the add screen open.
 */
package com.renvitra.shop.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.renvitra.backend.Backend;
import com.renvitra.newshop.home.MerchantTestCase;
import com.renvitra.shop.R;
import com.renvitra.shop.fragment.AuditFragment;
import com.renvitra.shop.fragment.PaymentSuccessFragment;
import com.renvitra.shop.fragment.RejectFragment;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Withdraw the reward fund to a bank card, add a card, the withdrawal records. */
public class WithdrawTest extends MerchantTestCase {

    /**
     * Builds the withdrawal screen with an empty intent and waits until the bound card's name is
     * filled in, so callers start with the card loaded. A merchant without a card would not
     * satisfy this wait.
     */
    static MeEncouragingActivity open() throws Exception {
        MeEncouragingActivity me = Robolectric.buildActivity(MeEncouragingActivity.class, new Intent()).setup().get();
        waitFor(() -> text(me, R.id.tv_bank_to_name).length() > 0);
        return me;
    }

    /**
     * Casts to EditText rather than TextView, so the id must name an input field.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The balance the app keeps in shared preferences under cash_amount, or the empty default when
     * the key is absent.
     */
    static String cash() {
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("cash_amount", "");
    }

    /**
     * Returns the record list inside the first fragment of the given tab class whose view exists,
     * or null while no such view has been created.
     */
    static RecyclerView list(WithdrawalsRecordActivity records, Class<? extends Fragment> tab) {
        for (Fragment f : records.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(R.id.recy_audit);
            }
        }
        return null;
    }

    /**
     * A tab's view may only exist once the pager reaches that tab, so the null check comes before
     * the adapter count is read.
     */
    static void waitForRows(WithdrawalsRecordActivity records, Class<? extends Fragment> tab) throws Exception {
        waitFor(() -> list(records, tab) != null && list(records, tab).getAdapter().getItemCount() > 0);
    }

    @Test
    public void withdrawToTheBoundCardThenSeeItUnderReview() throws Exception {
        loginMerchant();
        MeEncouragingActivity me = open();
        assertEquals("中国工商银行(0123)", text(me, R.id.tv_bank_to_name));
        // parseDouble throws on the empty default, so the login must already have stored a
        // balance.
        double before = Double.parseDouble(cash());
        me.findViewById(R.id.tv_right).performClick();
        // The records screen started by the right-hand button is taken now, so its intent can
        // still be used after the withdrawal finishes this screen.
        Intent recordsIntent = shadowOf(me).getNextStartedActivity();
        type(me, R.id.login_et_vloue, "10");
        me.findViewById(R.id.login_btn_encouraging).performClick();
        // The withdrawal is only sent after the confirm button in the dialog that inDialog finds.
        inDialog("确定").performClick();
        waitFor(() -> "提现申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.isFinishing());
        // Worked example: with a stored balance of 67.50 the expected value is 57.50. The
        // two-decimal Locale.US format must match the text the app stores.
        assertEquals(String.format(Locale.US, "%.2f", before - 10), cash());

        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class, recordsIntent).setup().get();
        waitForRows(records, AuditFragment.class);
        assertEquals("金额: 10元", text(row(list(records, AuditFragment.class), 0), R.id.tv_monty));
    }

    @Test
    public void rejectedAndPaidWithdrawalsHaveTheirTabs() throws Exception {
        loginMerchant();
        WithdrawalsRecordActivity records = Robolectric.buildActivity(WithdrawalsRecordActivity.class, new Intent()).setup().get();
        ViewPager tabs = records.findViewById(R.id.order_view_pager);
        // Pager index 1 holds the rejected tab and index 2 the paid tab. Switching pages lets
        // their fragments create their views.
        tabs.setCurrentItem(1);
        waitForRows(records, RejectFragment.class);
        assertEquals("金额: 50元", text(row(list(records, RejectFragment.class), 0), R.id.tv_monty));
        tabs.setCurrentItem(2);
        waitForRows(records, PaymentSuccessFragment.class);
        assertEquals("金额: 100元", text(row(list(records, PaymentSuccessFragment.class), 0), R.id.tv_monty));
    }

    @Test
    public void aWithdrawalNeedsACardAnAmountAndTheBalance() throws Exception {
        loginMerchant();
        MeEncouragingActivity me = open();
        // Zero fails the local amount check at once, with no dialog, so the toast is read
        // synchronously.
        type(me, R.id.login_et_vloue, "0");
        me.findViewById(R.id.login_btn_encouraging).performClick();
        assertEquals("请输入正确的金额!", ShadowToast.getTextOfLatestToast());
        // 100000 passes the local check and reaches the server after the confirm dialog. The
        // server answers that the balance is too low, and the screen stays open.
        type(me, R.id.login_et_vloue, "100000");
        me.findViewById(R.id.login_btn_encouraging).performClick();
        inDialog("确定").performClick();
        waitFor(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(me.isFinishing());

        // Logging in as the second merchant switches the session to one with no bound card.
        loginMerchant("13800138001", "123456");
        // Built directly instead of with open(), because open() waits for a card name this
        // merchant does not get.
        MeEncouragingActivity noCard = Robolectric.buildActivity(MeEncouragingActivity.class, new Intent()).setup().get();
        type(noCard, R.id.login_et_vloue, "10");
        noCard.findViewById(R.id.login_btn_encouraging).performClick();
        assertEquals("请选择您需要提现的银行卡!", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the add-card screen from the card picker and fills in a card, its owner and phone. */
    static AddBankCarActivity addCard(MeEncouragingActivity me, String cardNo) throws Exception {
        ((View) inDialog("添加银行卡").getParent()).performClick();
        // The add-card screen is started for a result, so its intent is peeked from the result
        // queue rather than the plain start queue.
        Intent intent = shadowOf(me).peekNextStartedActivityForResult().intent;
        AddBankCarActivity add = Robolectric.buildActivity(AddBankCarActivity.class, intent).setup().get();
        type(add, R.id.clet_car_code, cardNo);
        // Typing the card number makes the screen look up the bank asynchronously. The wait holds
        // until the bank name with the card prefix appears.
        waitFor(() -> "中国农业银行(622848)".equals(text(add, R.id.clet_car_bankcar)));
        type(add, R.id.clet_car_name, "王磊");
        type(add, R.id.clet_car_phone, "13800138000");
        type(add, R.id.clet_car_sfz, "330106198001010011");
        add.findViewById(R.id.tv_Verification).performClick();
        // Sending the code gives the backend a code for this phone, which callers then read with
        // Backend.lastSmsCode.
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        return add;
    }

    @Test
    public void addACardWithTheSmsCodeAndPickItForTheWithdrawal() throws Exception {
        loginMerchant();
        MeEncouragingActivity me = open();
        me.findViewById(R.id.ll_encouraging_car).performClick();
        // The card picker dialog is kept before addCard, so its list can be read after the new
        // card is bound.
        Dialog picker = ShadowDialog.getLatestDialog();
        AddBankCarActivity add = addCard(me, "6228481234567894");
        type(add, R.id.clet_car_phone_code, Backend.lastSmsCode("13800138000"));
        add.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());

        // A canceled result with no data is delivered to the withdrawal screen. The following wait
        // depends on the picker's card list reloading after it.
        shadowOf(me).receiveResult(add.getIntent(), Activity.RESULT_CANCELED, null);
        RecyclerView cards = picker.findViewById(R.id.recy_carview);
        waitFor(() -> cards.getAdapter().getItemCount() == 2);
        // Index 1 is the new card, after the one card already bound. Picking it sets the label to
        // the bank name plus the last four digits, 7894 from 6228481234567894.
        row(cards, 1).performClick();
        assertEquals("中国农业银行(622848)(7894)", text(me, R.id.tv_bank_to_name));
    }

    @Test
    public void aWrongSmsCodeBindsNoCard() throws Exception {
        loginMerchant();
        MeEncouragingActivity me = open();
        me.findViewById(R.id.ll_encouraging_car).performClick();
        AddBankCarActivity add = addCard(me, "6228480000111127");
        String code = Backend.lastSmsCode("13800138000");
        // Picks a six-digit code that is sure to differ from the one sent: 222222 when the real
        // code is 111111, and 111111 otherwise.
        type(add, R.id.clet_car_phone_code, code.equals("111111") ? "222222" : "111111");
        add.findViewById(R.id.tv_next_step).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The add screen stays open after a rejected code, so no card was bound.
        assertFalse(add.isFinishing());
    }
}
