/*
 * Shows the logged-in user's members and group chats in three lists: tiered members in an
 * expandable list, all members in a flat list, and groups. refresh reads the saved login token and
 * issues two requests, one for groups and one for members. The responses fill the adapters, the
 * group response is cached in shared preferences under a key built from the user name, and each
 * member with a mobile number is saved as a chat contact. The same reload also runs on an
 * UploadGroupEvent, on a local "action_group_changed" broadcast while this screen is on top, and
 * after successful contact syncs, and onDestroy removes these registrations.
 */
package com.renvitra.shop.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.Gson;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.domain.GroupListBean;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.renvitra.base.BaseApplication;
import com.renvitra.base.SuperBaseActivity;
import com.renvitra.shop.R;
import com.renvitra.shop.adapter.ExpandableItemAdapter;
import com.renvitra.shop.adapter.GchatAdapter;
import com.renvitra.shop.adapter.GroupchatAdapter;
import com.renvitra.shop.bean.CommonSearchBean;
import com.renvitra.shop.bean.FansBean;
import com.renvitra.shop.bean.LeverFansBean;
import com.renvitra.shop.chat.ChatActivity;
import com.renvitra.shop.chat.event.ChoiceGroupEvent;
import com.renvitra.shop.chat.event.UploadGroupEvent;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.RecyclerViewDivider;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;
import com.renvitra.view.AllShowRecycleView;
import com.renvitra.view.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyMemberActivity extends SuperBaseActivity implements View.OnClickListener,
		BaseQuickAdapter.OnItemClickListener {

	private ArrayList<FansBean.DataBean.LeverBean> res;
	private ArrayList<FansBean.DataBean.AllBean> all;
	/**
	 * Holds the latest all-member list from the server. It starts empty, is replaced on each
	 * non-empty response, and is what the search button passes on.
	 */
	private List<FansBean.DataBean.AllBean> allBeanList = new ArrayList<>();
	private ExpandableItemAdapter adapter;
	private GchatAdapter mGchatAdapter;
	private TextView search, mview;
	private ImageView back;
	/**
	 * mRecyclerView shows the tiered members, Mallrecycleview the groups, and showrecyView all
	 * members.
	 */
	private AllShowRecycleView showrecyView, Mallrecycleview, mRecyclerView;
	GroupchatAdapter mGroupchatAdapter;
	private EmptyView mEmptyView;
	/**
	 * Both listeners are created lazily by initLocationData. A non-null value means the listener
	 * was registered with DemoHelper, and onDestroy relies on that to remove it.
	 */
	private ContactSyncListener contactSyncListener;
	private ContactInfoSyncListener contactInfoSyncListener;
	private BroadcastReceiver broadcastReceiver;
	/**
	 * Created in initData, then cleared and refilled on each group response. onItemClick indexes
	 * into this list by position.
	 */
	List<GroupListBean.DataBean> groupDatas;

	@Override
	public int getLayoutResId() {
		return R.layout.activity_menmber;
	}

	@Override
	public void initializeComponent(Bundle savedInstanceState) {
		// Views come before data because the callbacks started by refresh write into the adapters
		// that initViews builds.
		initViews();
		initData();
	}

	public void initViews() {
		// This registration is needed for onEventMainThread to receive UploadGroupEvent, and
		// onDestroy unregisters it.
		EventBus.getDefault().register(this);
		mRecyclerView = (AllShowRecycleView) findView(R.id.recycleview);
		back = (ImageView) findView(R.id.iv_back);
		search = (TextView) findView(R.id.tv_homepage_search);
		showrecyView = (AllShowRecycleView) findView(R.id.showrecyview);
		mview = (TextView) findView(R.id.text_view);
		Mallrecycleview = (AllShowRecycleView) findViewById(R.id.allrecycleview);

		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		mRecyclerView.setLayoutManager(layoutManager);

		Mallrecycleview.setLayoutManager(new LinearLayoutManager(mActivity));
		showrecyView.setLayoutManager(new LinearLayoutManager(mActivity));
		mRecyclerView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
				ContextCompat.getColor(Utils.getContext(), R.color.prompt_button_color)));
		Mallrecycleview.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
				ContextCompat.getColor(Utils.getContext(), R.color.prompt_button_color)));
		mGroupchatAdapter = new GroupchatAdapter(groupDatas);
		// The two header layouts sit above the group list and the all-member list respectively.
		View view = View.inflate(this, R.layout.head_view, null);
		View view2 = View.inflate(this, R.layout.chathead_view, null);
		mGroupchatAdapter.addHeaderView(view);
		Mallrecycleview.setAdapter(mGroupchatAdapter);
		showrecyView.addItemDecoration(new RecyclerViewDivider(mActivity, LinearLayoutManager.HORIZONTAL, 2,
				ContextCompat.getColor(Utils.getContext(), R.color.prompt_button_color)));
		mGchatAdapter = new GchatAdapter(all);
		mGchatAdapter.addHeaderView(view2);
		showrecyView.setAdapter(mGchatAdapter);
	}

	public void initData() {
		groupDatas = new ArrayList<>();
		refresh();

	}


	@Override
	public void initializeOperation() {

	}

	/**
	 * Builds the empty view once and reuses it on later calls. Each call clears the all-member
	 * adapter and shows "no members" in its place. It is called on request errors, null responses,
	 * a false status, and an empty all-member list.
	 */
	private void updateEmptyViewState() {
		if (mEmptyView == null) {
			mEmptyView = new EmptyView(this);
		}
		mEmptyView.setEmptyText("暂无会员");
		mEmptyView.setEmptyDrawable(ContextCompat.getDrawable(getApplicationContext(), R.mipmap.ansroi_logo));
		mEmptyView.setEmptyTextColor(ContextCompat.getColor(getApplicationContext(), R.color.text_black));
		mEmptyView.setEmptyTextColor(ContextCompat.getColor(this, R.color.text_gray));
		mEmptyView.showEmpty("暂无会员");
		if (mGchatAdapter != null) {
			mGchatAdapter.setNewData(new ArrayList<>());
			mGchatAdapter.setEmptyView(mEmptyView);
		}
	}

	@Override
	public void setComponentListener() {
		back.setOnClickListener(this);
		search.setOnClickListener(this);
		mGroupchatAdapter.setOnItemClickListener(this);
		registerGroupChangeReceiver();
	}

	@Override
	protected void setCurrentStatusBarColor() {
		mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.black_text).init();
	}

	@Override
	public void onClick(View v) {
		CommonSearchBean commonSearchBean = new CommonSearchBean();
		switch (v.getId()) {
			case R.id.iv_back:
				finish();
				break;
			case R.id.tv_homepage_search:
				// Search opens only when at least one member has loaded, so a tap before the first
				// successful member response does nothing.
				if (allBeanList.size()>0&&allBeanList!=null){
					Intent intent = new Intent(this, SearchActivity.class);
					commonSearchBean.setList(allBeanList);
					intent.putExtra("user", commonSearchBean);
					startActivity(intent);
				}
				break;
			default:
				break;
		}
	}


	/**
	 * The token is read under the key "login_user_toke". If it is missing, only a toast is shown
	 * and neither request is sent.
	 */
	public void refresh() {
		String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
				.getString("login_user_toke", "");
		if (TextUtils.isEmpty(token)) { //登录状态失效
			ToastUtils.showShort("登录状态失效,请重新登录");
		} else {
			getGroupListData(token);
			getConstactFromList(token);
		}
	}

	/**
	 * Fetches members with the token. A success fills the tiered list from the "lever" data and
	 * the flat list from the "all" data, independently of each other.
	 */
	public void getConstactFromList(String token) {
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("token", token);
		OkHttpGoUtil.getInstance().
				getRequest("https://api.store.example/index.php?r=business/fans", hashMap,
						this, FansBean.class, new OkHttpCallBack<FansBean>() {
							@Override
							public void onResponse(FansBean fansBean) {
								if (fansBean != null) {
									if (fansBean.isStatus()) {
										// A null response or missing data leaves both lists and
										// the empty view as they are.
										if (fansBean.getData() != null) {
											if (fansBean.getData().getLever() != null && fansBean.getData().getLever().size() > 0) {
												// Each tier gets its lever_fans as sub items, and a
												// new ExpandableItemAdapter is built for every
												// response. For example, two tiers holding 3 and 0
												// fans give two top rows, the first expandable to 3
												// members.
												ArrayList<MultiItemEntity> res = new ArrayList<>();
												for (int i = 0; i < fansBean.getData().getLever().size(); i++) {
													FansBean.DataBean.LeverBean leverBean = fansBean.getData().getLever().get(i);
													for (int j = 0; j < fansBean.getData().getLever().get(i).getLever_fans().size(); j++) {
														LeverFansBean leverFansBean = fansBean.getData().getLever().get(i).getLever_fans().get(j);
														leverBean.addSubItem(leverFansBean);
													}
													res.add(leverBean);
												}
												adapter = new ExpandableItemAdapter(res);
												mRecyclerView.setAdapter(adapter);
											}
											if (fansBean.getData().getAll() != null && fansBean.getData().getAll().size() > 0) {
												// The list is saved as chat contacts before being
												// shown, and the item-click listener is set again on
												// every response. A tap opens
												// DetailedInformationActivity with the tapped
												// member's mobile and id.
												allBeanList = fansBean.getData().getAll();

												initLocationData(allBeanList);
												mGchatAdapter.setNewData(allBeanList);
												mGchatAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
													@Override
													public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
														List<FansBean.DataBean.AllBean> data = adapter.getData();
														Intent intent = new Intent(MyMemberActivity.this,
																DetailedInformationActivity.class);
														intent.putExtra("userPhone", data.get(position).getMember_mobile());
														intent.putExtra("id", data.get(position).getMember_id());
														startActivity(intent);
													}
												});
											} else {
												// Only an empty "all" list reaches this point; the
												// tiered list keeps whatever adapter it already had.
												updateEmptyViewState();
											}
										}
									} else {
										updateEmptyViewState();
									}
								}
							}

							@Override
							public void onErrorResponse(String msg) {
								updateEmptyViewState();
							}

							@Override
							public void onResponseNull(String error) {
								updateEmptyViewState();
							}
						});
	}

	/**
	 * Each member with a non-empty mobile becomes a chat contact: the mobile is the user name,
	 * plus the member's nickname and avatar. Null entries and members without a mobile are
	 * skipped.
	 */
	public void initLocationData(List<FansBean.DataBean.AllBean> data) {
		if (data != null && data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i) != null && !StringUtil.isEmpty(data.get(i).getMember_mobile())) {
					EaseUser easeUser = new EaseUser();
					String member_mobile = data.get(i).getMember_mobile();
					String member_name = data.get(i).getMember_name();
					String member_avatar = data.get(i).getMember_avatar();
					easeUser.setUserName(member_mobile);
					easeUser.setNickname(member_name);
					easeUser.setAvatar(member_avatar);
					DemoHelper.getInstance().saveContact(easeUser);
				}
			}
		}

		// The first call adds a pair of sync listeners. Both reload the member list when a sync
		// succeeds.
		if (contactSyncListener == null) {
			contactSyncListener = new ContactSyncListener();
			DemoHelper.getInstance().addSyncContactListener(contactSyncListener);
		}

		if (contactInfoSyncListener == null) {
			contactInfoSyncListener = new ContactInfoSyncListener();
			DemoHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		GroupListBean.DataBean dataBean = groupDatas.get(position);
		Intent intent = new Intent(this, ChatActivity.class);
		intent.putExtra("chatType", 2);
		intent.putExtra("userId", dataBean.getId());
		startActivityForResult(intent, 0);
		EventBus.getDefault().post(new ChoiceGroupEvent());

	}

	public void getGroupListData(String token) {
		// The user name only builds the cache key, for example "groupList" followed by the stored
		// user name.
		String userName = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
				.getString("login_user_username", "");
		Map<String, String> hashMap = new HashMap<>();
		hashMap.put("token", token);
		// This overload also takes this activity, a loading icon and a loading message, which are
		// shown while the request runs.
		OkHttpGoUtil.getInstance().getRequest("https://api.store.example/?r=business/groupis", hashMap, this, GroupListBean.class, this,
				R.mipmap.icon_load, getString(R.string.load_login_message), new OkHttpCallBack<GroupListBean>() {
					@Override
					public void onResponse(GroupListBean groupListBean) {
						if (groupListBean != null) {
							if (groupListBean.isStatus()) {
								List<GroupListBean.DataBean> groupListBeanData = groupListBean.getData();
								if (groupListBeanData != null) {
									groupDatas.clear();
									groupDatas.addAll(groupListBeanData);
									// replace the list so repeated refreshes don't duplicate groups
									mGroupchatAdapter.setNewData(groupDatas);
									// The whole response, not just the list, is stored as JSON,
									// replacing any earlier cache for the same user.
									Gson gson = new Gson();
									String s = gson.toJson(groupListBean);
									SharedPreferenceUtil.getInstance(MyMemberActivity.this)
											.putString("groupList" + userName, s);
								}
								// This runs whenever the status is true, even if the data was null
								// and the list was left unchanged.
								mGroupchatAdapter.notifyDataSetChanged();
							}
						}
					}

					@Override
					public void onErrorResponse(String msg) {
						// Group failures show only a toast and leave the current group list in
						// place, unlike member failures, which show the empty view.
						ToastUtils.showShort(msg);
					}

					@Override
					public void onResponseNull(String error) {
						ToastUtils.showShort("网络异常");
					}
				});
	}

	/**
	 * Listens on the local broadcast manager, so only broadcasts sent inside this app through that
	 * manager arrive here.
	 */
	void registerGroupChangeReceiver() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("action_group_changed");
		broadcastReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (intent.getAction().equals("action_group_changed")) {
					// Refreshes only when this class is the top activity, compared by class name;
					// broadcasts received while another screen is on top are ignored.
					if (EaseCommonUtils.getTopActivity(MyMemberActivity.this).equals(MyMemberActivity.class.getName())) {
						refresh();
					}
				}
			}
		};
		LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(MyMemberActivity.this);
		broadcastManager.registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	protected void onDestroy() {
		// Unregisters the EventBus subscriber, the receiver and both sync listeners. The null
		// checks cover listeners that were never created because no member list ever arrived.
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		if (broadcastReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
		}
		if (contactSyncListener != null) {
			DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
		}
		if (contactInfoSyncListener != null) {
			DemoHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(UploadGroupEvent event) {
		String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext()).getString("login_user_toke", "");
		if (TextUtils.isEmpty(token)) { //登录状态失效
			ToastUtils.showShort("登录状态失效,请重新登录");
			return;
		} else {
			getGroupListData(token);
			getConstactFromList(token);
		}
	}

	/**
	 * Called by DemoHelper when a contact sync ends. A success reloads members with the current
	 * token on the UI thread, and a failure shows a toast.
	 */
	class ContactSyncListener implements DemoHelper.DataSyncListener {
		@Override
		public void onSyncComplete(final boolean success) {
			runOnUiThread(new Runnable() {
				public void run() {
					runOnUiThread(new Runnable() {
						public void run() {
							if (success) {
								String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext())
										.getString("login_user_toke", "");
								getConstactFromList(token);
							} else {
								ToastUtils.showShort(getResources().getString(R.string.get_failed_please_check));
							}
						}
					});
				}
			});
		}

	}

	/**
	 * Called when a contact-info sync ends. Only a success triggers a member reload, and a failure
	 * is ignored without any message.
	 */
	class ContactInfoSyncListener implements DemoHelper.DataSyncListener {
		@Override
		public void onSyncComplete(final boolean success) {
			runOnUiThread(new Runnable() {
				public void run() {
					if (success) {
						String token = SharedPreferenceUtil.getInstance(BaseApplication.getContext()
								.getApplicationContext()).getString("login_user_toke", "");
						getConstactFromList(token);
					}
				}
			});
		}
	}

}
