package com.renvitra.service;

import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.renvitra.AppTestCase;
import com.renvitra.backend.Backend;
import com.renvitra.service.activity.MoneyHelpActivity;
import com.renvitra.service.bean.HomeServiceNewBean;
import com.renvitra.service.bean.LoginUser;
import com.renvitra.shop.R;
import com.renvitra.shop.okgo.JsonCallback;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Logs the seeded partner in as NewLoginActivity's partner login does (index/login, login_type 2)
 * and saves what its saveDate saves; manageId reads manage/infox as HomeServiceActivity does.
 */
public abstract class PartnerLogin extends AppTestCase {

    protected static final String PHONE = "13900139000";

    /** Each class starts from the seeded fund, cards and withdrawals. */
    @BeforeClass
    public static void freshBackend() {
        Backend.stop();
        System.setProperty("backend.url", Backend.start());
    }

    protected void login() throws Exception {
        final LoginUser[] user = new LoginUser[1];
        OkGo.<LoginUser>get("http://api.store.example/?r=index/login")
                .params("member_mobile", PHONE)
                .params("member_password", "123456")
                .params("login_type", "2")
                .params("apicode", "0")
                .execute(new JsonCallback<LoginUser>(LoginUser.class) {
                    @Override
                    public void onSuccess(Response<LoginUser> response) {
                        user[0] = response.body();
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return user[0] != null;
            }
        });
        assertTrue(user[0].isStatus());
        LoginUser.DataBean data = user[0].getData();
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.getInstance(app).putString("member_name", data.getManage_name());
        SharedPreferenceUtil.getInstance(app).putString("member_mobile", data.getManage_mobile());
        SharedPreferenceUtil.getInstance(app).putString("token", data.getToken());
        SharedPreferenceUtil.getInstance(app).putInt("login_type", data.getLogin_type());
        SharedPreferenceUtil.getInstance(app).putString("headImage", data.getManage_avatar());
    }

    /** The manage_id extra HomeServiceActivity gives MoneyHelpActivity, from manage/infox. */
    protected String manageId() throws Exception {
        final HomeServiceNewBean[] home = new HomeServiceNewBean[1];
        OkGo.<HomeServiceNewBean>get("http://api.example/?r=manage/infox")
                .params("token", SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("token", ""))
                .execute(new JsonCallback<HomeServiceNewBean>(HomeServiceNewBean.class) {
                    @Override
                    public void onSuccess(Response<HomeServiceNewBean> response) {
                        home[0] = response.body();
                    }
                });
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return home[0] != null;
            }
        });
        return home[0].getData().getManage_id();
    }

    /** Taps the word (a dialog button drawn as text) in the dialog shown last. */
    protected static void tapInLatestDialog(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View view = find(dialog.getWindow().getDecorView(), word);
        assertTrue(word, view != null);
        view.performClick();
    }

    static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The reward screen as the partner home's 管理奖励 opens it, its notice confirmed and its list loaded. */
    protected MoneyHelpActivity openRewards() throws Exception {
        login();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoneyHelpActivity.class);
        intent.putExtra("manage_id", manageId());
        MoneyHelpActivity activity = Robolectric.buildActivity(MoneyHelpActivity.class, intent).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        final RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() > 0;
            }
        });
        return activity;
    }

    protected static void waitForToast(final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits for count rows, then lays the list out so its rows can be tapped. */
    protected static void waitForRows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getItemCount() == count;
            }
        });
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
    }
}
