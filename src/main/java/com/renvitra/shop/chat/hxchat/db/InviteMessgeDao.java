package com.renvitra.shop.chat.hxchat.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renvitra.shop.chat.hxchat.domin.InviteMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 新朋友消息及其未读数
 */
public class InviteMessgeDao {

    private final DbOpenHelper helper;

    public InviteMessgeDao(Context context) {
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * Newest first.
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> msgs = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT username, reason, time FROM " + DbOpenHelper.INVITE_TABLE + " ORDER BY id DESC", null);
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                msg.setFrom(cursor.getString(0));
                msg.setReason(cursor.getString(1));
                msg.setTime(cursor.getLong(2));
                msgs.add(msg);
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    public int getUnreadMessagesCount() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT unread_msg_count FROM " + DbOpenHelper.PREF_TABLE, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void saveUnreadMessageCount(int count) {
        SQLiteDatabase db = helper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("unread_msg_count", count);
        // The table holds one row at most.
        if (db.update(DbOpenHelper.PREF_TABLE, values, null, null) == 0) {
            db.insert(DbOpenHelper.PREF_TABLE, null, values);
        }
    }
}
