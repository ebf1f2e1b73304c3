package com.renvitra;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.renvitra.backend.Backend;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the app under Robolectric with the backend stand-in, and the setting pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /** Each test class starts with the backend's seeded state. */
    @BeforeClass
    public static void startBackend() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    /** The preference singletons outlive Robolectric's application of the previous test. */
    @Before
    public void forgetPreferences() throws Exception {
        for (Class<?> c : new Class<?>[]{com.renvitra.utils.SharedPreferenceUtil.class,
                com.hyphenate.easeui.utils.SharedPreferenceUtil.class}) {
            Field instance = c.getDeclaredField("mSharedPreferenceUtil");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Requests still running belong to this test's screens: none answers into the next test. */
    @After
    public void cancelRequests() {
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
    }

    /** Runs the main looper until done holds, for thirty seconds at most. */
    protected static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
