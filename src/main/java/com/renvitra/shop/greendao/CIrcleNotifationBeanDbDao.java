/*
 * Maps notification entities to rows of one SQLite table for greenDAO. createTable and dropTable
 * manage the schema, the two bindValues methods write an entity into insert and update statements,
 * and readEntity rebuilds an entity from a cursor. Column order is repeated in the Properties
 * ordinals, the CREATE TABLE text, texts(), and the bind and read indexes, so all of them must
 * change together. The id is the key; an entity inserted without one receives SQLite's row id.
 */
package com.renvitra.shop.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.renvitra.shop.bean.db.CIrcleNotifationBeanDb;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CIRCLE_NOTIFATION_BEAN_DB": the friends-circle notifications.
 */
public class CIrcleNotifationBeanDbDao extends AbstractDao<CIrcleNotifationBeanDb, Long> {

    public static final String TABLENAME = "CIRCLE_NOTIFATION_BEAN_DB";

    /**
     * Properties of entity CIrcleNotifationBeanDb, for queries.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which matches readEntity's offset + k. "id" is
         * the primary key and is stored in "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Stored as an INTEGER: 1 for true, 0 for false.
         */
        public final static Property IsReaded = new Property(1, boolean.class, "isReaded", false, "IS_READED");
        public final static Property CircleId = new Property(2, String.class, "circleId", false, "CIRCLE_ID");
        public final static Property CircleUerId = new Property(3, String.class, "circleUerId", false, "CIRCLE_UER_ID");
        public final static Property ReplayId = new Property(4, String.class, "replayId", false, "REPLAY_ID");
        public final static Property ReplayImg = new Property(5, String.class, "replayImg", false, "REPLAY_IMG");
        public final static Property ReplayedId = new Property(6, String.class, "replayedId", false, "REPLAYED_ID");
        public final static Property Type = new Property(7, String.class, "type", false, "TYPE");
        public final static Property Time = new Property(8, String.class, "time", false, "TIME");
        public final static Property CircleImg = new Property(9, String.class, "circleImg", false, "CIRCLE_IMG");
        public final static Property CircleTextContent = new Property(10, String.class, "circleTextContent", false, "CIRCLE_TEXT_CONTENT");
        public final static Property ReplayContent = new Property(11, String.class, "replayContent", false, "REPLAY_CONTENT");
        public final static Property ReplayNickName = new Property(12, String.class, "replayNickName", false, "REPLAY_NICK_NAME");
    }

    public CIrcleNotifationBeanDbDao(DaoConfig config) {
        super(config);
    }

    public CIrcleNotifationBeanDbDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this when the table already exists does nothing instead of
        // raising an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // IS_READED is NOT NULL to match the primitive boolean; every TEXT column accepts null.
        db.execSQL("CREATE TABLE " + constraint + "\"CIRCLE_NOTIFATION_BEAN_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"IS_READED\" INTEGER NOT NULL ," +
                "\"CIRCLE_ID\" TEXT," +
                "\"CIRCLE_UER_ID\" TEXT," +
                "\"REPLAY_ID\" TEXT," +
                "\"REPLAY_IMG\" TEXT," +
                "\"REPLAYED_ID\" TEXT," +
                "\"TYPE\" TEXT," +
                "\"TIME\" TEXT," +
                "\"CIRCLE_IMG\" TEXT," +
                "\"CIRCLE_TEXT_CONTENT\" TEXT," +
                "\"REPLAY_CONTENT\" TEXT," +
                "\"REPLAY_NICK_NAME\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CIRCLE_NOTIFATION_BEAN_DB\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CIrcleNotifationBeanDb entity) {
        // Clearing first leaves each skipped column bound to NULL, so a reused statement keeps no
        // value from the previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes start at 1. A null id leaves index 1 as NULL, so SQLite assigns the row
            // id on insert.
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsReaded() ? 1L : 0L);
        // Array slot i binds to index i + 3. Example: slot 0 (circleId) goes to 3 and slot 10
        // (replayNickName) to 13; a null slot stays NULL.
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 3, texts[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CIrcleNotifationBeanDb entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIsReaded() ? 1L : 0L);
        String[] texts = texts(entity);
        for (int i = 0; i < texts.length; i++) {
            if (texts[i] != null) {
                stmt.bindString(i + 3, texts[i]);
            }
        }
    }

    /**
     * The text columns, in column order from CIRCLE_ID.
     */
    private static String[] texts(CIrcleNotifationBeanDb entity) {
        // The order must match the table's columns from CIRCLE_ID onward, because the bind loops
        // place values by array position.
        return new String[]{entity.getCircleId(), entity.getCircleUerId(), entity.getReplayId(),
                entity.getReplayImg(), entity.getReplayedId(), entity.getType(), entity.getTime(),
                entity.getCircleImg(), entity.getCircleTextContent(), entity.getReplayContent(),
                entity.getReplayNickName()};
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, found at offset itself.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public CIrcleNotifationBeanDb readEntity(Cursor cursor, int offset) {
        CIrcleNotifationBeanDb entity = new CIrcleNotifationBeanDb();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CIrcleNotifationBeanDb entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        // Any non-zero stored value reads back as true.
        entity.setIsReaded(cursor.getShort(offset + 1) != 0);
        // Cursor indexes start at 0 and are relative to offset, so table column k is at offset +
        // k. Example: CIRCLE_ID, the third column, is at offset + 2.
        entity.setCircleId(text(cursor, offset + 2));
        entity.setCircleUerId(text(cursor, offset + 3));
        entity.setReplayId(text(cursor, offset + 4));
        entity.setReplayImg(text(cursor, offset + 5));
        entity.setReplayedId(text(cursor, offset + 6));
        entity.setType(text(cursor, offset + 7));
        entity.setTime(text(cursor, offset + 8));
        entity.setCircleImg(text(cursor, offset + 9));
        entity.setCircleTextContent(text(cursor, offset + 10));
        entity.setReplayContent(text(cursor, offset + 11));
        entity.setReplayNickName(text(cursor, offset + 12));
    }

    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    protected final Long updateKeyAfterInsert(CIrcleNotifationBeanDb entity, long rowId) {
        // Writes the generated row id back into the entity, so later updates and deletes on the
        // same object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CIrcleNotifationBeanDb entity) {
        // A null entity yields a null key.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(CIrcleNotifationBeanDb entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update existing rows of this entity, not only insert new ones.
        return true;
    }
}
