/*
 * Sets up process-wide state at startup and keeps a list of open activities so they can be
 * finished in bulk. A static block installs default pull-to-refresh header and footer factories
 * before any instance exists, and attachBaseContext installs MultiDex. onCreate then configures
 * OkGo, the utility library, the chat helper, JPush, a greenDAO session, ZXing and MobSDK, in that
 * order. The static application and context fields and the activity list are set only in onCreate,
 * so getApplication, getContext, getDaoSession and the activity methods rely on it having run.
 */
package com.renvitra.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.cookie.store.MemoryCookieStore;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.mob.MobSDK;
import com.renvitra.shop.R;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.greendao.DaoMaster;
import com.renvitra.shop.greendao.DaoSession;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.greendao.database.Database;

public class BaseApplication extends Application {
	/**
	 * Passed to JPush as its debug flag; nothing in the class changes it from true.
	 */
	private boolean mIsDebug = true;
	private static BaseApplication application;
	private static Context mContext;

	/**
	 * Activities registered through addActivity_, kept without duplicates; it is created in
	 * onCreate, so the activity methods must not run before that.
	 */
	private List<Activity> oList;
	/**
	 * Chooses the database file name in onCreate; as a true constant it always selects the name
	 * ending in -encrypted.
	 */
	public static final boolean ENCRYPTED = true;
	private DaoSession daoSession;

	static {
		//静态代码块，在工程中任何一个地方使用的都是我们自定义的下拉刷新Header
		SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
			// Called for each SmartRefreshLayout that needs a header; registering the factory in a
			// static block puts it in place before any layout is inflated.
			@Override
			public
			@NonNull
			RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
				layout.setPrimaryColorsId(R.color.white, R.color.black_333333);//全局设置主题颜色
				return new ClassicsHeader(context);
			}
		});

		//添加默认的上拉加载 Footer
		SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
			@Override
			@NonNull
			public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
				// setDrawableSize returns the footer itself, so the configured footer can be
				// returned directly.
				return new ClassicsFooter(context).setDrawableSize(20);
			}
		});
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex.install has to run here, before onCreate, so that classes in secondary dex
		// files can load during startup.
		MultiDex.install(this);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// Set before the other steps, so code they reach can already call getApplication;
		// getContext stays null until mContext is assigned a few lines below.
		application = this;
		initOkGo();
		initUtilCode();
		mContext = getApplicationContext();
		oList = new ArrayList<Activity>();
		DemoHelper.getInstance().init(this);
		JPushInterface.setDebugMode(mIsDebug);    // 设置开启日志,发布时请关闭日志
		JPushInterface.init(this);            // 初始化 JPush
		initBugly();
		// With ENCRYPTED true the helper opens the file named users-db-encrypted; getWritableDb
		// opens or creates it on this thread during startup.
		DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, ENCRYPTED ? "users-db-encrypted" : "users-db");
		Database db = helper.getWritableDb();
		daoSession = new DaoMaster(db).newSession();

		ZXingLibrary.initDisplayOpinion(this);


		// Receives whatever getAppkey and getAppSecret return; in this class both return null.
		MobSDK.init(this, getAppkey(), getAppSecret());
	}

	/**
	 * 获取AppKey
	 */
	protected String getAppkey() {
		// Returns null unless a subclass overrides it; the value goes straight to MobSDK.init.
		return null;
	}

	/**
	 * 获取AppSecret
	 */
	protected String getAppSecret() {
		return null;
	}

	private void initBugly() {
		String packageName = mContext.getPackageName();
		String processName = getProcessName(android.os.Process.myPid());
	}

	/**
	 * Reads the first line of /proc/<pid>/cmdline, where Linux keeps the process command line as
	 * NUL-terminated arguments. trim drops the trailing NUL characters because they fall below the
	 * space character, so content app:push\0 becomes app:push. Returns null on any Throwable, such
	 * as a missing file for a dead pid, and closes the reader in every case.
	 */
	private static String getProcessName(int pid) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
			String processName = reader.readLine();
			if (!TextUtils.isEmpty(processName)) {
				processName = processName.trim();
			}
			return processName;
		} catch (Throwable throwable) {
			throwable.printStackTrace();
		} finally {
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * The contains check makes registration idempotent: registering the same activity twice leaves
	 * one entry.
	 */
	public void addActivity_(Activity activity) {
		if (!oList.contains(activity)) {
			oList.add(activity);
		}
	}

	/**
	 * Removes the activity and also finishes it, so calling this from an activity's own onDestroy
	 * calls finish on an activity that is already being destroyed.
	 */
	public void removeActivity_(Activity activity) {
		if (oList.contains(activity)) {
			oList.remove(activity);
			// 关闭当前移除的Activity
			activity.finish();
		}
	}

	/**
	 * Finishes every registered activity but leaves the entries in the list; each one leaves only
	 * when removeActivity_ is called for it, as RequestBaseActivity does in onDestroy.
	 */
	public void removeALLActivity_() {
		for (Activity activity : oList) {
			if (activity != null) {
				activity.finish();
			}
		}
	}

	public void finishActivity(Class<?> cls) {
		// 遍历副本，removeActivity_ 会修改 oList
		for (Activity mactivity : new ArrayList<Activity>(oList)) {
			// Compares exact runtime classes with equals, so instances of subclasses of cls are
			// not finished.
			if (mactivity.getClass().equals(cls)) {
				removeActivity_(mactivity);
			}
		}
	}

	public static Context getContext() {
		return mContext;
	}

	public static BaseApplication getApplication() {
		return application;
	}

	private void initUtilCode() {
		Utils.init(this);
		// Only the log switch is set on this builder, and the builder itself is not kept.
		new LogUtils.Builder()
				.setLogSwitch(true);
	}

	/**
	 * Builds one OkHttpClient with an in-memory cookie jar, full-body logging and the optional
	 * backend rewrite, then hands it to OkGo with global defaults: show cached data first and then
	 * request, cache time -1, and two retries.
	 */
	private void initOkGo() {
		OkHttpClient.Builder builder = new OkHttpClient.Builder();
		//log相关
		builder.cookieJar(new CookieJarImpl(new MemoryCookieStore()));                                      //使用内存保持cookie
		HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");      //log打印级别，决定了log显示的详细程度
		loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);            //log颜色级别，决定了log在控制台显示的颜色
		loggingInterceptor.setColorLevel(Level.SEVERE);
		builder.addInterceptor(loggingInterceptor);
		// 设置了 backend.url 时，每个请求的路径和参数发往该服务器
		String backendUrl = System.getProperty("backend.url");
		if (!TextUtils.isEmpty(backendUrl)) {
			final HttpUrl backend = HttpUrl.parse(backendUrl);
			// Added after the logging interceptor, so the logged request still carries the URL as
			// it was before rewriting.
			builder.addInterceptor(new Interceptor() {
				@Override
				public Response intercept(Chain chain) throws IOException {
					Request request = chain.request();
					HttpUrl url = request.url().newBuilder().scheme(backend.scheme())
							.host(backend.host()).port(backend.port()).build();
					return chain.proceed(request.newBuilder().url(url).build());
				}
			});
		}

		//必须调用初始化
		OkGo.getInstance().init(this)
				.setOkHttpClient(builder.build())
				.setCacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
				.setCacheTime(-1)
				.setRetryCount(2);
	}

	/**
	 * Null until onCreate has opened the database; every caller shares this one session.
	 */
	public DaoSession getDaoSession() {
		return daoSession;
	}
}
