/*
 * Shows the user's friends in an indexed, searchable list so that one chat message, named by the
 * "forward_msg_id" intent extra, can be forwarded to a chosen friend. Contacts come first from the
 * Hyphenate helper's cached contact map and then from the shop server's fans endpoint. Both paths
 * fill contactsMap and call addHeadAndRemoveBlock, which rebuilds the shown list as a pinned
 * group-picker row followed by every contact not on the blacklist. The search box filters that
 * list by name or pinyin. Tapping a friend confirms in a dialog, then resends the message as a new
 * text or image message and closes the screen.
 */
package com.renvitra.shop.chat;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.domain.CouponListBean;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.domain.HintRecallBean;
import com.hyphenate.easeui.domain.RedpackageBean;
import com.hyphenate.easeui.model.EaseAtMessageHelper;
import com.hyphenate.exceptions.HyphenateException;
import com.renvitra.shop.R;
import com.renvitra.shop.bean.FansBean;
import com.renvitra.shop.chat.adapter.MyFirendsListAdapter2;
import com.renvitra.shop.chat.bean.AdressListBean;
import com.renvitra.shop.chat.event.DeleteFirednEvent;
import com.renvitra.shop.chat.event.NewFirednEvent;
import com.renvitra.shop.chat.hxchat.DemoHelper;
import com.renvitra.shop.chat.hxchat.db.InviteMessgeDao;
import com.renvitra.shop.chat.hxchat.db.UserDao;
import com.renvitra.shop.chat.indexbar.SuspensionDecoration;
import com.renvitra.shop.chat.indexbar.widget.IndexBar;
import com.renvitra.shop.chat.pop.EaseAlertDialog2;
import com.renvitra.shop.chat.util.Trans2PinYinUtil;
import com.renvitra.shop.chat.widget.DividerItemDecoration;
import com.renvitra.shop.okgo.OkHttpCallBack;
import com.renvitra.shop.okgo.OkHttpGoUtil;
import com.renvitra.utils.SharedPreferenceUtil;
import com.renvitra.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFirendsListActivity2 extends BaseActivity {
    private ImageView mIvBack;
    private RecyclerView mRv;
    private LinearLayoutManager mManager;
    private IndexBar mIndexBar;
    private SuspensionDecoration mDecoration;
    private ImageView mIvRight;
    private EditText mEdtSrarch;
    private TextView mTvSeearchHint;
    /**
     * Index tag that addHeadData gives the group-picker head row, so that row is not indexed under
     * a letter of a contact name.
     */
    private static final String INDEX_STRING_TOP = "↑";
    private MyFirendsListAdapter2 mAdapter;
    /**
     * Full contact list with blacklisted users removed and no head row; the search filter always
     * reads from it, never from the shown list.
     */
    private List<AdressListBean> mDatas = new ArrayList<>();
    /**
     * List that the adapter, index bar and decoration all show; after each rebuild index 0 is the
     * head row, which onResume and the event handlers rely on.
     */
    private List<AdressListBean> mSearchResultList;
    private TextView mTvTitle;
    private TextView mTvSideBarHint;
    /**
     * Id of the message to forward; the item click and forwardMessage each look the message up
     * again by this id.
     */
    private String forward_msg_id;
    private InviteMessgeDao inviteMessgeDao;
    /**
     * Contacts keyed by username, which is the member mobile for server data; getCacheData and
     * initLocationData each replace the whole map before rebuilding the list.
     */
    private Map<String, AdressListBean> contactsMap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myfirends_list;
    }

    @Override
    public void initViews() {
        // Read before any click can happen, because every forward path depends on this id.
        forward_msg_id = getIntent().getStringExtra("forward_msg_id");
        // Registration is paired with the unregister call in onDestroy; without it the
        // NewFirednEvent and DeleteFirednEvent handlers never run.
        EventBus.getDefault().register(this);
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        mIvBack = (ImageView) findViewById(R.id.iv_back);
        mDatas = new ArrayList<>();

        mRv = (RecyclerView) findViewById(R.id.recycleview);
        mEdtSrarch = (EditText) findViewById(R.id.edt_search);
        mTvSeearchHint = (TextView) findViewById(R.id.tv_search_hint);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvTitle.setText("我的好友");
        mSearchResultList = new ArrayList<>();

        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setOnClickListener(this);
        mIvRight.setImageResource(R.mipmap.icon_add2);

        // The adapter and decoration are built on mDatas here, but both are switched to
        // mSearchResultList further down, so mDatas is never the list on screen.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));
        mAdapter = new MyFirendsListAdapter2(this, mDatas);
        mRv.setAdapter(mAdapter);
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, mDatas));
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
        mTvSideBarHint = (TextView) findViewById(R.id.tvSideBarHint);//HintTextView
        mIndexBar = (IndexBar) findViewById(R.id.indexBar2);//IndexBar

        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager


        // The DAO must exist before onResume and the event handlers read the unread invite count
        // from it.
        if (inviteMessgeDao == null) {
            inviteMessgeDao = new InviteMessgeDao(this);
        }
        // Until contacts load, the list holds only the head row, so the group picker can be used
        // at once.
        addHeadData();
        mAdapter.setDatas(mSearchResultList);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mSearchResultList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSearchResultList);
    }

    public void addHeadData() {
        AdressListBean groupBean = new AdressListBean("选择一个群");
        groupBean.setName("选择一个群");
        groupBean.setTop(true);
        groupBean.setBaseIndexTag(INDEX_STRING_TOP);
        mSearchResultList.add(groupBean);
    }

    @Override
    public void initListener() {
        // Added here and removed in onDestroy, so the anonymous listener does not outlive the
        // activity.
        EMClient.getInstance().addConnectionListener(connectionListener);
        setOnClick(mIvBack);
        setOnClick(findViewById(R.id.tv_right));
        mEdtSrarch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The hint hides once any character is typed.
                if (charSequence.toString().length() > 0) {
                    mTvSeearchHint.setVisibility(View.GONE);
                } else {
                    mTvSeearchHint.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Rebuilds the shown list from scratch on each edit: head row first, then each
                // contact whose pinyin or raw name contains the typed text. An empty box matches
                // every contact, because contains("") is true.
                mSearchResultList.clear();
                addHeadData();
                for (AdressListBean model : mDatas) {
                    String name = model.getName();
                    String qian = Trans2PinYinUtil.trans2PinYin(name);
                    // Rows flagged as top are skipped, so the head row is never added twice.
                    if (!model.isTop()) {
                        if (qian.contains(editable.toString()) || name.contains(editable.toString())) {
                            mSearchResultList.add(model);
                        }
                    }
                }
                // The index bar and decoration are given the same rebuilt list, keeping letters
                // and headers in step with the rows.
                mIndexBar.setmSourceDatas(mSearchResultList)//设置数据
                        .invalidate();
                mAdapter.notifyDataSetChanged();
                mDecoration.setmDatas(mSearchResultList);
            }
        });
        mAdapter.setOnIntemClickListern(new MyFirendsListAdapter2.OnItemClickListener() {
            @Override
            public void OnCLickItem(int position) {
                // The position indexes mSearchResultList, which is the list the adapter was given,
                // so it stays correct while a search filter is active.
                AdressListBean adressListBean = mSearchResultList.get(position);
                if (adressListBean != null) {
                    final String username = adressListBean.getUsername();
                    final String nickname = adressListBean.getNickname();
                    final String avatar = adressListBean.getAvatar();
                    // The message is only read here to build the dialog preview: text for TXT
                    // messages and the thumbnail path for IMAGE ones; other types show neither.
                    EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
                    EMMessage.Type type = forward_msg.getType();
                    String conten = "";
                    String path = "";
                    switch (type) {
                        case TXT:
                            conten = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                            break;
                        case IMAGE:
                            path = ((EMImageMessageBody) forward_msg.getBody()).thumbnailLocalPath();
                            break;
                    }
                    new EaseAlertDialog2(MyFirendsListActivity2.this, null, getString(R.string.confirm_forward_to, nickname),
                            null, new EaseAlertDialog2.AlertDialogUser() {
                        @Override
                        public void onResult(boolean confirmed, Bundle bundle) {
                            if (confirmed) {
                                // toChatUsername must be set before forwardMessage runs, because
                                // the send helpers read this field for the recipient rather than
                                // taking a parameter.
                                toChatUsername = username;
                                forwardMessage(forward_msg_id,toChatUsername);
                                finish();
                            }
                        }
                    }, true,avatar,nickname,conten,path).show();
                }
            }

            @Override
            public void OnCLickHeadItem(int position) {
                // Hands the forward over to the group picker; onActivityResult closes this screen
                // too if that picker returns RESULT_OK.
                Intent intent = new Intent();
                intent.setClass(MyFirendsListActivity2.this, SelectedGroupActivity.class);
                intent.putExtra("comeChatFrom", 1);
                intent.putExtra("forward_msg_id", forward_msg_id);
                startActivityForResult(intent, 100);
            }

            @Override
            public void onLongClickItem(int position) {
            }
        });

        mRv.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // 隐藏软键盘
                hideSoftKeyboard();
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
    }

    public void getConslactFromAppService() {
        // The login token is sent as the only query parameter; if none is stored, an empty string
        // is sent.
        String token = SharedPreferenceUtil.getInstance(this).getString("login_user_toke", "");
        Map<String, String> map = new HashMap<>();
        map.put("token",token);
        OkHttpGoUtil.getInstance().getRequest("https://api.example/index.php?r=business/fans", map, this, FansBean.class, new OkHttpCallBack<FansBean>() {
            @Override
            public void onResponse(FansBean fansBean) {
                // Only a successful response with a non-empty member list replaces the contacts;
                // otherwise the list built from the cache stays on screen.
                if (fansBean !=null && fansBean.isStatus() && fansBean.getData()!=null && fansBean.getData().getAll()!=null && fansBean.getData().getAll().size()>0){
                    List<FansBean.DataBean.AllBean> all = fansBean.getData().getAll();
                    initLocationData(all);
                }
            }

            @Override
            public void onErrorResponse(String msg) {
                // Failures are only logged, so the user sees no error and the current list is
                // kept.
                Log.e("msg",msg);
            }

            @Override
            public void onResponseNull(String error) {
                Log.e("msg",error);
            }
        });
    }

    @Override
    public void initData() {
        // The cache fills the list at once, and the network call replaces it when it answers.
        getCacheData();
        getConslactFromAppService();
    }

    public void getCacheData(){
        Map<String, EaseUser> contactsList = DemoHelper.getInstance().getContactList();
        // Iterating a clone keeps this loop working on a fixed snapshot even if the shared contact
        // map changes meanwhile.
        if (contactsList instanceof Hashtable<?, ?>) {
            //noinspection unchecked
            contactsList = (Map<String, EaseUser>) ((Hashtable<String, EaseUser>) contactsList).clone();
        }
        Iterator<Map.Entry<String, EaseUser>> iterator = contactsList.entrySet().iterator();
        contactsMap = new HashMap<String, AdressListBean>();
        if (contactsMap != null) {
            contactsMap.clear();
        }
        // Each cached EaseUser becomes an AdressListBean whose display name is the nickname and
        // whose key is the username.
        while (iterator.hasNext()) {
            Map.Entry<String, EaseUser> entry = iterator.next();
            EaseUser user = entry.getValue();
            AdressListBean adressListBean = new AdressListBean();
            adressListBean.setTop(false);
            adressListBean.setName(user.getNickname());
            adressListBean.setUserName(user.getUsername());
            adressListBean.setNickname(user.getNickname());
            adressListBean.setAvatar(user.getAvatar());
            contactsMap.put(adressListBean.getUsername(), adressListBean);
            // The null check makes the three sync listeners register only once. Because this sits
            // inside the loop, they register only when at least one cached contact exists.
            if (contactSyncListener == null) {
                contactSyncListener = new ContactSyncListener();
                DemoHelper.getInstance().addSyncContactListener(contactSyncListener);
                blackListSyncListener = new BlackListSyncListener();
                DemoHelper.getInstance().addSyncBlackListListener(blackListSyncListener);

                contactInfoSyncListener = new ContactInfoSyncListener();
                DemoHelper.getInstance().getUserProfileManager().addSyncContactInfoListener(contactInfoSyncListener);
            }
            if (DemoHelper.getInstance().isContactsSyncedWithServer()) {
            } else if (DemoHelper.getInstance().isSyncingContactsWithServer()) {
            }
            // The list is rebuilt after each contact is added, so after the last pass it holds
            // every cached, non-blacklisted contact; with no cached contacts it is not rebuilt
            // here.
            addHeadAndRemoveBlock();
        }
    }

    public void initLocationData(List<FansBean.DataBean.AllBean> list){
        // A fresh map means contacts missing from the server answer disappear from the list, even
        // if the cache had them.
        contactsMap = new HashMap<String, AdressListBean>();
        if (contactsMap != null) {
            contactsMap.clear();
        }
        DemoHelper.getInstance().getContactList();
        for (int i = 0;i<list.size();i++){
            // Entries without a mobile are skipped, because the mobile is used as the chat
            // username and map key; a repeated mobile overwrites the earlier entry.
            if (list.get(i)!=null && !StringUtil.isEmpty(list.get(i).getMember_mobile())) {
                EaseUser user = new EaseUser();
                String member_mobile = list.get(i).getMember_mobile();
                String member_name = list.get(i).getMember_name();
                String member_avatar = list.get(i).getMember_avatar();
                user.setUserName(member_mobile);
                user.setNickname(member_name);
                user.setAvatar(member_avatar);
                // Each server member is also written through the helper as a contact, which lets
                // later cache reads find it.
                DemoHelper.getInstance().saveContact(user);
                AdressListBean adressListBean = new AdressListBean();
                adressListBean.setTop(false);
                adressListBean.setName(user.getNickname());
                adressListBean.setUserName(user.getUsername());
                adressListBean.setNickname(user.getNickname());
                adressListBean.setAvatar(user.getAvatar());
                contactsMap.put(adressListBean.getUsername(), adressListBean);
            }
        }
        if (DemoHelper.getInstance().isContactsSyncedWithServer()) {
        } else if (DemoHelper.getInstance().isSyncingContactsWithServer()) {
        }
        addHeadAndRemoveBlock();
    }


    protected void addHeadAndRemoveBlock() {
        // Both lists are emptied and the head row added first, so index 0 stays the head row on
        // every rebuild.
        mDatas.clear();
        mSearchResultList.clear();
        addHeadData();
        if (contactsMap != null) {
            synchronized (contactsMap) {
                Iterator<Map.Entry<String, AdressListBean>> iterator = contactsMap.entrySet().iterator();
                //编辑通讯录好友时，去除黑名单的好友不显示
                List<String> blackList = EMClient.getInstance().contactManager().getBlackListUsernames();
                while (iterator.hasNext()) {
                    Map.Entry<String, AdressListBean> entry = iterator.next();
                    if (!blackList.contains(entry.getKey())) {
                        //不显示黑名单中的用户
                        AdressListBean user = entry.getValue();
                        mDatas.add(user);
                    }
                }
            }
        }
        // The shown list is a copy of mDatas plus the head row, so the search filter can later
        // clear it without losing contacts.
        mSearchResultList.addAll(mDatas);
        mAdapter.setDatas(mSearchResultList);
        mAdapter.notifyDataSetChanged();
        mIndexBar.setmSourceDatas(mSearchResultList)//设置数据
                .invalidate();
        mDecoration.setmDatas(mSearchResultList);
    }

    @Override
    public void processClick(View v) {
        // Only the back button has an action; any other view routed here does nothing.
        switch(v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    public void refresh() {
        // A refresh only reloads from the server; the cache is not read again.
        getConslactFromAppService();
    }

    private BlackListSyncListener blackListSyncListener;
    private	ContactInfoSyncListener contactInfoSyncListener;
    private ContactSyncListener contactSyncListener;

    protected boolean hidden;
    protected InputMethodManager inputMethodManager;

    protected EMConnectionListener connectionListener = new EMConnectionListener() {

        @Override
        public void onDisconnected(int error) {
            // Removal, login on another device and service restriction only set isConflict; other
            // disconnects call the hook on the UI thread.
            if (error == EMError.USER_REMOVED || error == EMError.USER_LOGIN_ANOTHER_DEVICE
                    || error == EMError.SERVER_SERVICE_RESTRICTED) {
                isConflict = true;
            } else {
                // The SDK may call this listener off the main thread, so the hooks are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        onConnectionDisconnected();
                    }
                });
            }
        }

        @Override
        public void onConnected() {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    onConnectionConnected();
                }
            });
        }
    };

    protected boolean isConflict;


    protected void onConnectionDisconnected() {
    }

    protected void onConnectionConnected() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each sync listener is removed from the helper so its callbacks cannot call refresh on a
        // destroyed activity.
        if(contactSyncListener != null){
            DemoHelper.getInstance().removeSyncContactListener(contactSyncListener);
            contactSyncListener = null;
        }

        if(blackListSyncListener != null){
            DemoHelper.getInstance().removeSyncBlackListListener(blackListSyncListener);
        }

        if(contactInfoSyncListener != null){
            DemoHelper.getInstance().getUserProfileManager().removeSyncContactInfoListener(contactInfoSyncListener);
        }
        // Mirrors the registrations made in initListener and initViews.
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The head row's selected flag reflects whether any invite messages are unread; only row 0
        // is redrawn.
        if (!hidden && mSearchResultList != null && mSearchResultList.size() > 0) {
            if (inviteMessgeDao.getUnreadMessagesCount() > 0) {
                mSearchResultList.get(0).setSeleced(true);
            } else {
                mSearchResultList.get(0).setSeleced(false);
            }
            if (mAdapter != null) {
                mAdapter.notifyItemChanged(0);
            }
        }
    }


    /**
     * Reloads contacts after a blacklist sync, whether or not the sync succeeded.
     */
    class BlackListSyncListener implements DemoHelper.DataSyncListener{

        @Override
        public void onSyncComplete(boolean success) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    refresh();
                }
            });
        }
    }

    /**
     * Reloads contacts when a contact sync succeeds and shows a long toast when it fails.
     */
    class ContactSyncListener implements DemoHelper.DataSyncListener{
        @Override
        public void onSyncComplete(final boolean success) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            if(success){
                                refresh();
                            }else{
                                String s1 = getResources().getString(R.string.get_failed_please_check);
                                Toast.makeText(MyFirendsListActivity2.this, s1, Toast.LENGTH_LONG).show();
                            }
                        }

                    });
                }
            });
        }
    }

    /**
     * Reloads contacts only after a successful contact-info sync; failures are silent.
     */
    class ContactInfoSyncListener implements DemoHelper.DataSyncListener{

        @Override
        public void onSyncComplete(final boolean success) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(success){
                        refresh();
                    }
                }
            });
        }
    }

    protected void hideSoftKeyboard() {
        // Nothing is done when the window is set to keep the keyboard hidden, or when no view has
        // focus to give a window token.
        if (MyFirendsListActivity2.this.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (MyFirendsListActivity2.this.getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(MyFirendsListActivity2.this.getCurrentFocus()
                        .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    protected void moveToBlacklist(final String username){
        // The dialog cannot be cancelled by a touch outside, so it stays until the background call
        // ends.
        final ProgressDialog pd = new ProgressDialog(this);
        String st = getResources().getString(R.string.Is_moved_into_blacklist);
        final String st1 = getResources().getString(R.string.Move_into_blacklist_success);
        final String st2 = getResources().getString(R.string.Move_into_blacklist_failure);
        pd.setMessage(st);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        // The blacklist call runs on a worker thread, and dialog, toast and refresh are posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    //move user to blacklist
                    EMClient.getInstance().contactManager().addUserToBlackList(username, false);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(MyFirendsListActivity2.this, st1, Toast.LENGTH_SHORT).show();
                            // After a refresh, addHeadAndRemoveBlock leaves the newly blacklisted
                            // user out of the list.
                            refresh();
                        }
                    });
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            Toast.makeText(MyFirendsListActivity2.this, st2, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The position must index mSearchResultList as it is when the delete ends, because the row at
     * that index is removed directly.
     */
    public void deleteContact(final String userName, final int position){
        String st1 = getResources().getString(R.string.deleting);
        final String st2 = getResources().getString(R.string.Delete_failed);
        final ProgressDialog pd = new ProgressDialog(MyFirendsListActivity2.this);
        pd.setMessage(st1);
        pd.setCanceledOnTouchOutside(false);
        pd.show();
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Server, local database and in-memory contact map are cleared in that order;
                    // if any step throws, the rest is skipped and the failure toast shows.
                    EMClient.getInstance().contactManager().deleteContact(userName);
                    UserDao dao = new UserDao(MyFirendsListActivity2.this);
                    dao.deleteContact(userName);
                    DemoHelper.getInstance().getContactList().remove(userName);
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            if (mSearchResultList != null && mSearchResultList.size() > 0){
                                // The row is removed at once for quick feedback; refresh then
                                // rebuilds the whole list from the server.
                                mSearchResultList.remove(position);
                                mAdapter.notifyDataSetChanged();
                            }
                            refresh();
                        }
                    });
                } catch (final Exception e) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            pd.dismiss();
                            // The exception message is appended straight after the failure text.
                            Toast.makeText(MyFirendsListActivity2.this, st2 + e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        }).start();
    }


    /**
     * 收到新好友消息时 刷新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewFirednEvent firendsEvent) {
        // Updates the head-row badge from the unread invite count, then reloads contacts so a new
        // friend shows up.
        if (mSearchResultList != null && mSearchResultList.size() > 0) {
            if (inviteMessgeDao.getUnreadMessagesCount() > 0) {
                mSearchResultList.get(0).setSeleced(true);
            } else {
                mSearchResultList.get(0).setSeleced(false);
            }
            mAdapter.notifyItemChanged(0);
        }
        refresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(DeleteFirednEvent firendsEvent) {
        if (mSearchResultList != null && mSearchResultList.size() > 0) {
            if (inviteMessgeDao.getUnreadMessagesCount() > 0) {
                mSearchResultList.get(0).setSeleced(true);
            } else {
                mSearchResultList.get(0).setSeleced(false);
            }
            mAdapter.notifyItemChanged(0);
        }
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK closes this screen, whatever the request code, so a forward completed in
        // the group picker returns straight to the chat.
        if (resultCode == RESULT_OK) {
            finish();
        }
    }

    private String toChatUsername;
    protected void forwardMessage(String forward_msg_id,String toChatUserName) {
        // The message is fetched again by id instead of reusing the one from the click handler.
        EMMessage forward_msg = EMClient.getInstance().chatManager().getMessage(forward_msg_id);
        EMMessage.Type type = forward_msg.getType();
        Gson gson = new Gson();
        switch (type) {
            case TXT:
                // A missing attri_type reads as 0, so a plain text message takes case 0 and is
                // resent as its original text.
                int type2 = forward_msg.getIntAttribute("attri_type", 0);
                switch (type2) {
                    case 0:
                        String content = ((EMTextMessageBody) forward_msg.getBody()).getMessage();
                        sendTextMessage(content);
                        break;
                    case 1:
                        String redpackageAttribute = forward_msg.getStringAttribute("attri_data", "");//红包信息Json字符串
                        if (!TextUtils.isEmpty(redpackageAttribute)) {
                            try {
                                RedpackageBean redpackageBean = gson.fromJson(redpackageAttribute, RedpackageBean.class);
                            } catch (Exception e) {
                                Log.e("聊天","红包数据解析异常");
                            }
                        }
                        break;
                    case 2:
                        String redpackHintAttribute = forward_msg.getStringAttribute("attri_data", "");//红包回执Json字符串
                        if (!TextUtils.isEmpty(redpackHintAttribute)) {
                            try {
                                HintRecallBean hintRecallBean = gson.fromJson(redpackHintAttribute, HintRecallBean.class);
                            } catch (Exception e) {
                                Log.e("聊天","红包回执解析异常");
                            }
                        }
                        break;
                    case 3:
                        String couponAttribute = forward_msg.getStringAttribute("attri_data", "");//优惠劵信息Json字符串
                        if (!TextUtils.isEmpty(couponAttribute)) {
                            try {
                                CouponListBean.DataBean couponBean = gson.fromJson(couponAttribute, CouponListBean.DataBean.class);
                            } catch (Exception e) {
                                Log.e("聊天","优惠劵数据解析异常");
                            }
                        }
                        break;
                    case 4:
                        String couponHintAttribute = forward_msg.getStringAttribute("attri_data", "");//优惠劵回执Json字符串
                        if (!TextUtils.isEmpty(couponHintAttribute)) {
                            try {
                                HintRecallBean hintRecallBean = gson.fromJson(couponHintAttribute, HintRecallBean.class);
                            } catch (Exception e) {
                                Log.e("聊天","优惠劵数据解析异常");
                            }
                        }
                        break;
                }

                if (forward_msg.getBooleanAttribute("em_is_big_expression", false)) {
                }
                break;
            case IMAGE:
                // A forwarded image prefers the full local file; if that file no longer exists,
                // the thumbnail path is sent instead, and nothing is sent when the local URL is
                // null.
                String filePath = ((EMImageMessageBody) forward_msg.getBody()).getLocalUrl();
                if (filePath != null) {
                    File file = new File(filePath);
                    if (!file.exists()) {
                        // 不存在大图发送缩略图
                        filePath = ((EMImageMessageBody) forward_msg.getBody()).thumbnailLocalPath();
                    }
                    sendImageMessage(filePath);
                }
                break;
        }
    }
    /**
     * send text message
     *
     * @param content
     */
    protected void sendTextMessage(String content) {
        // Text with an @ mention takes the at-message path so the message carries an em_at_list
        // attribute.
        if (EaseAtMessageHelper.get().containsAtUsername(content)) {
            sendAtMessage(content);
        } else {
            EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
            sendMessage(message);
        }
    }

    /**
     * send @ message, only support group chat message
     *
     * @param content
     */
    private void sendAtMessage(String content) {
        EMMessage message = EMMessage.createTxtSendMessage(content, toChatUsername);
        EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
        // The list is set to "ALL" only when the recipient is a known group owned by the current
        // user and the text mentions everyone; otherwise it holds the mentioned usernames as a
        // JSON array.
        if (group != null && EMClient.getInstance().getCurrentUser().equals(group.getOwner())
                && EaseAtMessageHelper.get().containsAtAll(content)) {
            message.setAttribute("em_at_list", "ALL");
        } else {
            message.setAttribute("em_at_list", EaseAtMessageHelper.get()
                    .atListToJsonArray(EaseAtMessageHelper.get().getAtMessageUsernames(content)));
        }
        sendMessage(message);
    }

    /**
     * send message
     *
     * @param message
     */
    protected void sendMessage(EMMessage message) {
        // The send helpers can produce a null message; that case is dropped here with no toast.
        if (message == null) {
            return;
        }
        // The sender's avatar and name come from shared preferences and travel as message
        // attributes; each is an empty string if not stored.
        String userPic = SharedPreferenceUtil.getInstance(MyFirendsListActivity2.this).getString("login_user_imager", "");
        message.setAttribute("userPic", userPic);
        String userName = SharedPreferenceUtil.getInstance(MyFirendsListActivity2.this).getString("login_usersname", "");
        message.setAttribute("nickName", userName);

        // The chat type is always set to one-to-one chat, whatever the recipient.
        message.setChatType(EMMessage.ChatType.Chat);

        // The message is sent through chatManager and the toast follows at once, without waiting
        // on any callback.
        EMClient.getInstance().chatManager().sendMessage(message);
        ToastUtils.showShort("已转发");
    }

    protected void sendImageMessage(String imagePath) {
        // The image is sent to toChatUsername, which the item-click dialog set before forwarding
        // began.
        EMMessage message = EMMessage.createImageSendMessage(imagePath, true, toChatUsername);
        sendMessage(message);
    }

}
