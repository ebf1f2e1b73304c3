/*
 * Reads and writes friend requests and the single unread-request count in the chat database of the
 * account signed in when the DAO is built. DemoHelper saves incoming requests and raises the
 * count, and the new friends adapter updates a request's status by row id after the user answers.
 */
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
        // Resolved once here, so this DAO keeps the database of the account signed in when it was
        // built.
        helper = DbOpenHelper.getInstance(context);
    }

    /**
     * Newest first.
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> msgs = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // Descending autoincrement id reverses insertion order.
        Cursor cursor = db.rawQuery("SELECT id, username, reason, time, status FROM " + DbOpenHelper.INVITE_TABLE + " ORDER BY id DESC", null);
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = new InviteMessage();
                // Column indexes follow the order of the SELECT list.
                msg.setId(cursor.getInt(0));
                msg.setFrom(cursor.getString(1));
                msg.setReason(cursor.getString(2));
                msg.setTime(cursor.getLong(3));
                msg.setStatus(cursor.getInt(4));
                msgs.add(msg);
            }
        } finally {
            // Closed in finally, so a failing read still releases the cursor.
            cursor.close();
        }
        return msgs;
    }

    public void saveMessage(InviteMessage msg) {
        ContentValues values = new ContentValues();
        // id is left out so SQLite assigns the next autoincrement value; msg's own id is not
        // updated.
        values.put("username", msg.getFrom());
        values.put("reason", msg.getReason());
        values.put("time", msg.getTime());
        values.put("status", msg.getStatus());
        helper.getWritableDatabase().insert(DbOpenHelper.INVITE_TABLE, null, values);
    }

    public void updateStatus(int id, int status) {
        ContentValues values = new ContentValues();
        values.put("status", status);
        // An id with no row, such as 0 from a message never read back, updates nothing.
        helper.getWritableDatabase().update(DbOpenHelper.INVITE_TABLE, values, "id = ?", new String[]{String.valueOf(id)});
    }

    public int getUnreadMessagesCount() {
        Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT unread_msg_count FROM " + DbOpenHelper.PREF_TABLE, null);
        try {
            // Returns 0 when no count has been saved yet.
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
            // Example: the first save finds no row, so update returns 0 and the count is inserted;
            // later saves update that row.
            db.insert(DbOpenHelper.PREF_TABLE, null, values);
        }
    }
}
