/*
 * Checks the application start and the login path against Backend. It verifies that the database
 * file exists and a notification row round-trips through its DAO, that the HTTP client has its
 * interceptors, and that the login model reports either success with a store count or the
 * backend's failure message. The login helper records which of the view's login callbacks ran and
 * with what.
 */
package com.renvitra.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import com.lzy.okgo.OkGo;
import com.renvitra.AppTestCase;
import com.renvitra.newshop.bean.CodeMessageBean;
import com.renvitra.newshop.login.model.LoginModelImpl;
import com.renvitra.newshop.login.view.NewLogView;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.StateBean;
import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;
import com.renvitra.shop.greendao.CIrcleNotifationBeanDbDao;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BaseApplicationTest extends AppTestCase {

    @Test
    public void startOpensTheDatabaseAndTheHttpClient() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // The test creates nothing before this check, so the file must have been made while the
        // application started.
        assertTrue(app.getDatabasePath("users-db-encrypted").exists());
        CIrcleNotifationBeanDbDao dao = app.getDaoSession().getCIrcleNotifationBeanDbDao();
        // The id is null, so the DAO assigns one; this row is expected to come back first among
        // the unread ones, with reply content hi.
        dao.insert(new CIrcleNotifationBeanDb(null, false, "c1", "u1", "r1", "", "u2", "1", "t", "", "text", "hi", "nick"));
        assertEquals("hi", dao.queryBuilder().where(CIrcleNotifationBeanDbDao.Properties.IsReaded.eq(false))
                .build().list().get(0).getReplayContent());
        // the logging interceptor and the one that sends requests to the backend setting
        assertEquals(2, OkGo.getInstance().getOkHttpClient().interceptors().size());
    }

    @Test
    public void loginReachesTheBackendThroughOkHttpGoUtil() throws Exception {
        final Object[] result = login("13800138000", "123456");
        assertEquals("successnewLogin", result[0]);
        StateBean bean = (StateBean) result[1];
        assertTrue(bean.isStatus());
        // A positive store count shows that the data part of the answer was parsed, not only the
        // status.
        assertTrue(bean.getData().getStorenum() > 0);
    }

    @Test
    public void aWrongPasswordGetsTheBackendsFailure() throws Exception {
        Object[] result = login("13800138000", "wrong");
        assertEquals("losenewLogin", result[0]);
        // The backend's message reaches losenewLogin unchanged.
        assertEquals("账号或密码错误", result[1]);
    }

    /** Logs in through the app's own model; answers the view method called and its last argument. */
    private static Object[] login(String phone, String password) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Map<String, String> params = new HashMap<>();
        params.put("member_mobile", phone);
        params.put("member_password", password);
        // Slot 0 takes the callback's name and slot 1 its argument. Only the two login callbacks
        // fill them, so a call to either code-message callback leaves slot 0 null and the wait
        // fails after 30 seconds.
        final Object[] result = new Object[2];
        new LoginModelImpl().getLoginOperation(app, activity, "http://api.store.example/?r=business/login", params,
                R.mipmap.icon_load, "", new NewLogView() {
                    public void successnewLogin(Context c, Activity a, StateBean bean) {
                        result[0] = "successnewLogin";
                        result[1] = bean;
                    }

                    public void losenewLogin(Context c, Activity a, String msg) {
                        result[0] = "losenewLogin";
                        result[1] = msg;
                    }

                    public void successCodeMessage(Context c, Activity a, CodeMessageBean bean) {
                    }

                    public void loseCodeMessage(Context c, Activity a, String msg) {
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return result[0] != null;
            }
        });
        return result;
    }
}
