/*
 * Opens Me-tab pages from the intent a tap on the settings screen or the Me tab starts, as the app
 * does, and checks what they show. fromSettings builds a fresh MySetActivity on each call, clicks
 * one row and returns the next started intent. feedback builds the feedback screen from its row.
 * The tests cover the agreement web page, a sent feedback, its three refusals and the printer
 * page.
 */
package com.renvitra.newshop.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.renvitra.newshop.me.ui.AgreementActivity;
import com.renvitra.newshop.me.ui.FeedbackActivity;
import com.renvitra.newshop.me.ui.MySetActivity;
import com.renvitra.newshop.me.ui.PrinterActivity;
import com.renvitra.shop.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The agreement and about pages, feedback and the printer page of the Me tab. */
public class SettingsPagesTest extends MeTestCase {

    /** The screen a row of 设置 (MySetActivity) opens. */
    private static Intent fromSettings(int row) {
        MySetActivity set = Robolectric.buildActivity(MySetActivity.class).setup().get();
        set.findViewById(row).performClick();
        return shadowOf(set).getNextStartedActivity();
    }

    private static FeedbackActivity feedback() {
        // Each call builds its own settings screen, so no test shares a started-intent queue with
        // another.
        return Robolectric.buildActivity(FeedbackActivity.class, fromSettings(R.id.lin_feedback)).setup().get();
    }

    @Test
    public void theAgreementPageShowsTheAgreementFromWapinfo() throws Exception {
        AgreementActivity a = Robolectric.buildActivity(AgreementActivity.class, fromSettings(R.id.lin_user_agreement)).setup().get();
        assertEquals("用户协议", ((TextView) a.findViewById(R.id.tv_ack)).getText().toString());
        final ShadowWebView web = shadowOf((WebView) a.findViewById(R.id.tv_agreement));
        // The web view is filled later, so the test waits for loaded data before reading it. Once
        // the data shows, the pb_jiazai progress bar must be gone.
        waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("用户协议"));
        assertEquals(View.GONE, a.findViewById(R.id.pb_jiazai).getVisibility());
    }

    @Test
    public void feedbackIsSentWithThePhoneAndStoreName() throws Exception {
        loginMerchant("13800138000", "123456");
        FeedbackActivity a = feedback();
        final EditText editor = a.findViewById(R.id.ex_editor);
        editor.setText("希望增加夜间模式");
        a.findViewById(R.id.tv_exit).performClick();
        // The send button opens a confirmation dialog, and tapDialog answers it with 确定.
        tapDialog("确定");
        waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful send the editor is cleared and the send button is enabled again.
        assertEquals("", editor.getText().toString());
        assertTrue(a.findViewById(R.id.tv_exit).isEnabled());
    }

    @Test
    public void emptyFeedbackIsNotSent() {
        FeedbackActivity a = feedback();
        // With nothing typed and no login, the empty-content check is what refuses the send.
        a.findViewById(R.id.tv_exit).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsTheLoggedInPhoneAndStore() {
        FeedbackActivity a = feedback();
        ((EditText) a.findViewById(R.id.ex_editor)).setText("hello");
        // Text is present but no merchant is logged in, so the phone-and-store check refuses the
        // send.
        a.findViewById(R.id.tv_exit).performClick();
        assertEquals("店铺名称或者手机号码出现错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsCutAtAHundredCharacters() {
        FeedbackActivity a = feedback();
        EditText editor = a.findViewById(R.id.ex_editor);
        // Sets 130 copies of one character. The editor keeps 100 and shows the over-length toast
        // without any button being pressed.
        editor.setText(new String(new char[130]).replace('\0', '好'));
        assertEquals(100, editor.getText().length());
        assertEquals("不能大于100个字", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePrinterPageHasItsTitleAndGoesBack() throws Exception {
        // The printer row sits on the Me tab, not in settings, so its intent comes from fromMeTab.
        PrinterActivity a = Robolectric.buildActivity(PrinterActivity.class, fromMeTab(R.id.lin_printer)).setup().get();
        assertEquals("打印机管理", ((TextView) a.findViewById(R.id.tv_ack)).getText().toString());
        a.findViewById(R.id.line_back).performClick();
        assertTrue(a.isFinishing());
    }
}
