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

    public DbOpenHelper(Context context) {
        super(context.getApplicationContext(), dbName(EMClient.getInstance().getCurrentUser()), null, DATABASE_VERSION);
    }

    private static String dbName(String user) {
        return user == null ? "chat.db" : user + "_chat.db";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + CONTACT_TABLE + " (username TEXT PRIMARY KEY, nick TEXT, avatar TEXT)");
        db.execSQL("CREATE TABLE " + INVITE_TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, username TEXT, reason TEXT, time INTEGER)");
        db.execSQL("CREATE TABLE " + PREF_TABLE + " (unread_msg_count INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
