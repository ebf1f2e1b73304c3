/*
 * Loads, saves and deletes local contacts in the users table of the chat database for the account
 * signed in when the DAO is built. DemoHelper caches the loaded map and writes new contacts
 * through saveContact.
 */
package com.renvitra.shop.chat.hxchat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Hashtable;
import java.util.Map;

/**
 * 本地好友
 */
public class UserDao {

    private final DbOpenHelper helper;

    public UserDao(Context context) {
        // Resolved once, like InviteMessgeDao, so the DAO stays on the database it opened.
        helper = DbOpenHelper.getInstance(context);
    }

    public Map<String, EaseUser> getContactList() {
        // A new Hashtable keyed by username is built on each call.
        Map<String, EaseUser> users = new Hashtable<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT username, nick, avatar FROM " + DbOpenHelper.CONTACT_TABLE, null);
        try {
            while (cursor.moveToNext()) {
                EaseUser user = new EaseUser(cursor.getString(0));
                user.setNickname(cursor.getString(1));
                user.setAvatar(cursor.getString(2));
                users.put(user.getUsername(), user);
            }
        } finally {
            cursor.close();
        }
        return users;
    }

    public void saveContact(EaseUser user) {
        ContentValues values = new ContentValues();
        values.put("username", user.getUsername());
        values.put("nick", user.getNickname());
        values.put("avatar", user.getAvatar());
        // replace inserts the row or, when the username is already present, overwrites its nick
        // and avatar.
        helper.getWritableDatabase().replace(DbOpenHelper.CONTACT_TABLE, null, values);
    }

    public void deleteContact(String username) {
        // Deletes only the stored row; a map already loaded keeps its entry until it is reloaded.
        helper.getWritableDatabase().delete(DbOpenHelper.CONTACT_TABLE, "username = ?", new String[]{username});
    }
}
