/*
 * Opens the per-account SQLite database that holds contacts, friend requests and the unread count,
 * and creates its three tables on first open. getInstance keeps one helper and replaces it when
 * the signed-in account or the application context changes, so each DAO built afterwards works on
 * the current account's file.
 */
package com.renvitra.shop.chat.hxchat.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.hyphenate.chat.EMClient;

/**
 * 聊天本地库：好友、新朋友消息和未读数；每个聊天账号一个库
 */
public class DbOpenHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;

    static final String CONTACT_TABLE = "users";
    static final String INVITE_TABLE = "new_friends_msgs";
    static final String PREF_TABLE = "pref";

    private static DbOpenHelper instance;
    private final Context appContext;

    private DbOpenHelper(Context appContext, String name) {
        super(appContext, name, null, DATABASE_VERSION);
        this.appContext = appContext;
    }

    /**
     * One open helper, for the account signed in now (and the application now running).
     */
    public static synchronized DbOpenHelper getInstance(Context context) {
        // Only the application context is kept, so the helper never holds an activity.
        Context appContext = context.getApplicationContext();
        String user = EMClient.getInstance().getCurrentUser();
        // Example: account u1 opens u1_chat.db; before any sign-in the name is chat.db.
        String name = user == null ? "chat.db" : user + "_chat.db";
        if (instance == null || instance.appContext != appContext || !name.equals(instance.getDatabaseName())) {
            if (instance != null) {
                // The old helper is closed before it is replaced, releasing its database
                // connection.
                instance.close();
            }
            instance = new DbOpenHelper(appContext, name);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // username is the primary key, so saving the same user again replaces that row.
        db.execSQL("CREATE TABLE " + CONTACT_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        // Status holds InviteMessage's WAITING, AGREED or REFUSED value.
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time INTEGER, status INTEGER)");
        // The table has no key; InviteMessgeDao keeps it to one row by updating before inserting.
        db.execSQL("CREATE TABLE " + PREF_TABLE + " (unread_msg_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
