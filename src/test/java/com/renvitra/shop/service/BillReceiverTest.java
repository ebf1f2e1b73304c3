package com.renvitra.shop.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.tts.client.SpeechSynthesizer;
import com.renvitra.AppTestCase;
import com.renvitra.shop.Manifest;
import com.renvitra.shop.R;
import com.renvitra.shop.activity.BillDetailsActivity;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The spoken "payment received" alert, and the bill a tapped notification opens. */
public class BillReceiverTest extends AppTestCase {

    /** Sends a JPush broadcast the way the push service does; answers what was spoken meanwhile. */
    private static List<String> push(String action, String message, String extra) {
        int before = SpeechSynthesizer.getSpokenTexts().size();
        Intent intent = new Intent(action);
        intent.addCategory("com.renvitra.shop");
        intent.putExtra("cn.jpush.android.MESSAGE", message);
        intent.putExtra("cn.jpush.android.EXTRA", extra);
        RuntimeEnvironment.getApplication().sendBroadcast(intent, Manifest.permission.JPUSH_MESSAGE);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> spoken = SpeechSynthesizer.getSpokenTexts();
        return spoken.subList(before, spoken.size());
    }

    @Test
    public void aPaymentMessageIsSpokenAndItsNotificationOpensTheBill() throws Exception {
        assertEquals("[品兑到账55元整]", push("cn.jpush.android.intent.MESSAGE_RECEIVED", "收款",
                "{\"type\":\"55\",\"txt\":\"8001\"}").toString());

        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "", "{\"type\":\"55\",\"txt\":\"8001\"}");
        Intent open = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        final BillDetailsActivity bill = Robolectric.buildActivity(BillDetailsActivity.class, open).setup().get();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((TextView) bill.findViewById(R.id.tv_bill_code)).length() > 0;
            }
        });
        assertEquals("8001", ((TextView) bill.findViewById(R.id.tv_bill_code)).getText().toString());
        assertEquals("陈晨", ((TextView) bill.findViewById(R.id.image_bill_name)).getText().toString());
        assertEquals("¥55.00元", ((TextView) bill.findViewById(R.id.image_bill_monny)).getText().toString());
    }

    @Test
    public void txtOneSpeaksTheMessageAndOpensNothing() {
        assertEquals("[今日收款三笔]", push("cn.jpush.android.intent.MESSAGE_RECEIVED", "今日收款三笔",
                "{\"type\":\"0\",\"txt\":\"1\"}").toString());
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "", "{\"type\":\"0\",\"txt\":\"1\"}");
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aMessageWithoutTxtIsNotSpoken() {
        assertEquals(0, push("cn.jpush.android.intent.MESSAGE_RECEIVED", "收款", "{\"type\":\"55\"}").size());
    }
}
