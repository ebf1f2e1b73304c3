/*
 * Sets up the chat SDK and keeps the signed-in account's chat state in one shared instance. init
 * must run first: it stores the context that every database call uses and registers three
 * listeners. One saves incoming friend requests, one stores moments notifications built from
 * message attributes, and one syncs contacts on connect and sends the user to log in again when
 * the account signs in on another device. Contacts live in a lazily loaded map backed by UserDao;
 * sync and logout clear it so the next read loads the current account's database, and sync results
 * go to two listener lists.
 */
package com.renvitra.shop.chat.hxchat;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.exceptions.HyphenateException;
import com.renvitra.base.BaseApplication;
import com.renvitra.shop.activity.LoginAginActiviy;
import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;
import com.renvitra.shop.chat.event.NewFirednEvent;
import com.renvitra.shop.chat.hxchat.db.InviteMessgeDao;
import com.renvitra.shop.chat.hxchat.db.UserDao;
import com.renvitra.shop.chat.hxchat.domin.InviteMessage;
import com.renvitra.utils.SharedPreferenceUtil;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 聊天初始化与账号管理
 */
public class DemoHelper {

    private static DemoHelper instance;
    /**
     * Set only by init; the listeners and DAOs below depend on it.
     */
    private Context appContext;

    /**
     * Local contacts keyed by username; null means not loaded yet. It is loaded and cleared under
     * this instance's lock.
     */
    private Map<String, EaseUser> contactList;
    private UserProfileManager userProfileManager;
    /**
     * Copy-on-write lists let listeners be added or removed while a sync is notifying them.
     */
    private final List<DataSyncListener> syncContactsListeners = new CopyOnWriteArrayList<>();
    private final List<DataSyncListener> syncBlackListListeners = new CopyOnWriteArrayList<>();
    /**
     * True only after a sync finished without error; logout resets it.
     */
    private boolean isContactsSyncedWithServer;
    private boolean isSyncingContactsWithServer;

    private DemoHelper() {
    }

    public synchronized static DemoHelper getInstance() {
        if (instance == null) {
            instance = new DemoHelper();
        }
        return instance;
    }

    /**
     * 初始化聊天SDK
     */
    public void init(Context context) {
        appContext = context;
        EMOptions options = new EMOptions();
        // With automatic acceptance off, requests reach contactListener and wait for the user's
        // answer in the new friends list.
        options.setAcceptInvitationAlways(false);
        options.setAutoLogin(true);
        EMClient.getInstance().init(context, options);
        // the chat screens' own preferences (a group's notification switch)
        com.hyphenate.easeui.utils.SharedPreferenceUtil.getInstance(context);
        // once, however often the application starts in this process
        EMClient.getInstance().removeConnectionListener(connectionListener);
        EMClient.getInstance().addConnectionListener(connectionListener);
        EMClient.getInstance().contactManager().setContactListener(contactListener);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    /**
     * 收到好友申请：存为新朋友消息，未读数加一，通知好友列表
     */
    private final EMContactListener contactListener = new EMContactListener() {
        @Override
        public void onContactInvited(String username, String reason) {
            // Status is left at its default of 0, which is WAITING, so the row gets its buttons.
            InviteMessage msg = new InviteMessage();
            msg.setFrom(username);
            msg.setReason(reason);
            // Time of arrival on this device.
            msg.setTime(System.currentTimeMillis());
            // The DAO opens the database of the account signed in at this moment.
            InviteMessgeDao dao = new InviteMessgeDao(appContext);
            dao.saveMessage(msg);
            // Read-then-write increment of the one stored count, starting from 0 when no row
            // exists yet.
            dao.saveUnreadMessageCount(dao.getUnreadMessagesCount() + 1);
            EventBus.getDefault().post(new NewFirednEvent());
        }
    };

    /**
     * 收到消息：朋友圈通知（点赞、评论时 createCircleMessage 把每个字段带成同名属性）存为未读，会员管理亮红点；
     * 别的消息留在各自的会话里
     */
    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                // The null default makes a message without circleId fail the test rather than
                // throw.
                if (message.getStringAttribute("circleId", null) != null) {
                    CIrcleNotifationBeanDb notice = new CIrcleNotifationBeanDb();
                    notice.setCircleId(message.getStringAttribute("circleId", null));
                    // Any attribute missing from the message is stored as null.
                    notice.setCircleUerId(message.getStringAttribute("circleUerId", null));
                    notice.setReplayId(message.getStringAttribute("replayId", null));
                    notice.setReplayImg(message.getStringAttribute("replayImg", null));
                    notice.setReplayedId(message.getStringAttribute("replayedId", null));
                    notice.setType(message.getStringAttribute("type", null));
                    notice.setTime(message.getStringAttribute("time", null));
                    notice.setCircleImg(message.getStringAttribute("circleImg", null));
                    notice.setCircleTextContent(message.getStringAttribute("circleTextContent", null));
                    notice.setReplayContent(message.getStringAttribute("replayContent", null));
                    notice.setReplayNickName(message.getStringAttribute("replayNickName", null));
                    ((BaseApplication) BaseApplication.getContext()).getDaoSession().getCIrcleNotifationBeanDbDao().insert(notice);
                    // Kept in preferences, so the unread mark outlives the process.
                    SharedPreferenceUtil.getInstance(appContext).putBoolean("hasUnreadCircleNotifation", true);
                    // Posting the bean itself lets subscribers show it without reading the
                    // database.
                    EventBus.getDefault().post(notice);
                }
            }
        }
    };

    private final EMConnectionListener connectionListener = new EMConnectionListener() {
        @Override
        public void onConnected() {
            // Every connect, whether a first login or a reconnect, reloads and re-syncs contacts.
            syncContactsWithServer();
        }

        @Override
        public void onDisconnected(int error) {
            // 账号在别的设备登录：提示重新登录
            if (error == EMError.USER_LOGIN_ANOTHER_DEVICE) {
                Intent intent = new Intent(appContext, LoginAginActiviy.class);
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(Constant.ACCOUNT_CONFLICT, true);
                appContext.startActivity(intent);
            }
        }
    };

    /**
     * The account's contacts saved on this device, read once per login.
     */
    public synchronized Map<String, EaseUser> getContactList() {
        if (contactList == null) {
            // UserDao reads the database of the account signed in now. Later calls return the same
            // map until sync or logout sets the field back to null.
            contactList = new UserDao(appContext).getContactList();
        }
        return contactList;
    }

    public void saveContact(EaseUser user) {
        // Updates the cache first, loading it if needed, and then replaces any stored row with the
        // same username.
        getContactList().put(user.getUsername(), user);
        new UserDao(appContext).saveContact(user);
    }

    /**
     * Adds the chat server's contacts that this device does not have yet, then tells the listeners.
     */
    private void syncContactsWithServer() {
        synchronized (this) {
            // a new login: its own contacts
            contactList = null;
        }
        isSyncingContactsWithServer = true;
        boolean success = false;
        try {
            // Reads the freshly cleared cache, so the comparison is against this account's stored
            // contacts.
            Map<String, EaseUser> contacts = getContactList();
            // Blocking server call. If it throws, any contacts saved so far stay and success stays
            // false.
            for (String username : EMClient.getInstance().contactManager().getAllContactsFromServer()) {
                // Stored contacts keep their nickname and avatar, and local contacts missing on
                // the server are kept. Example: local a and b, server b and c, so only c is added,
                // with nickname c.
                if (!contacts.containsKey(username)) {
                    EaseUser user = new EaseUser(username);
                    user.setNickname(username);
                    saveContact(user);
                }
            }
            success = true;
        } catch (HyphenateException e) {
            e.printStackTrace();
        }
        // Both flags are set before any listener runs, so a listener that reads them sees the
        // finished state.
        isContactsSyncedWithServer = success;
        isSyncingContactsWithServer = false;
        for (DataSyncListener listener : syncContactsListeners) {
            listener.onSyncComplete(success);
        }
        // Blacklist listeners are told the contact sync's result as well.
        for (DataSyncListener listener : syncBlackListListeners) {
            listener.onSyncComplete(success);
        }
    }

    public boolean isContactsSyncedWithServer() {
        return isContactsSyncedWithServer;
    }

    public boolean isSyncingContactsWithServer() {
        return isSyncingContactsWithServer;
    }

    public void addSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.add(listener);
    }

    public void removeSyncContactListener(DataSyncListener listener) {
        syncContactsListeners.remove(listener);
    }

    public void addSyncBlackListListener(DataSyncListener listener) {
        syncBlackListListeners.add(listener);
    }

    public void removeSyncBlackListListener(DataSyncListener listener) {
        syncBlackListListeners.remove(listener);
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }

    public void setCurrentUserName(String username) {
        // Sets the name only on the in-memory profile.
        getUserProfileManager().currentUser.setUserName(username);
    }

    /**
     * 退出聊天账号；成功后清掉本次登录的好友缓存
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        EMClient.getInstance().logout(unbindDeviceToken, new EMCallBack() {
            @Override
            public void onSuccess() {
                // Cleared under the same lock as getContactList, so the next read loads the next
                // account's database.
                synchronized (DemoHelper.this) {
                    contactList = null;
                }
                isContactsSyncedWithServer = false;
                // The caller's callback is optional; a null callback just skips forwarding.
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onError(int code, String error) {
                // On error, the cache and the sync flag stay as they were.
                if (callback != null) {
                    callback.onError(code, error);
                }
            }

            @Override
            public void onProgress(int progress, String status) {
                if (callback != null) {
                    callback.onProgress(progress, status);
                }
            }
        });
    }

    public interface DataSyncListener {
        void onSyncComplete(boolean success);
    }

    /**
     * 当前登录用户的昵称和头像
     */
    public static class UserProfileManager {

        /**
         * Held in memory only; it holds what the setters here put in.
         */
        private final EaseUser currentUser = new EaseUser();
        private final List<DataSyncListener> syncContactInfosListeners = new CopyOnWriteArrayList<>();

        public void addSyncContactInfoListener(DataSyncListener listener) {
            syncContactInfosListeners.add(listener);
        }

        public void removeSyncContactInfoListener(DataSyncListener listener) {
            syncContactInfosListeners.remove(listener);
        }

        public void updateCurrentUserNickName(String nickname) {
            currentUser.setNickname(nickname);
        }

        public void setCurrentUserAvatar(String avatar) {
            currentUser.setAvatar(avatar);
        }

        /**
         * There is no profile server: the info is what was set here, so the listeners hear at once that it is in.
         */
        public void asyncGetCurrentUserInfo() {
            for (DataSyncListener listener : syncContactInfosListeners) {
                listener.onSyncComplete(true);
            }
        }
    }
}
