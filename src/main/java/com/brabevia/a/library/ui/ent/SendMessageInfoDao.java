/*
 * Persists SendMessageInfo objects in the SEND_MESSAGE_INFO table via greenDAO, keyed by the long
 * AUTOINCREMENT_ID column. Properties fixes the position of each of the six columns. The
 * bindValues pair writes an entity into a statement by those positions, and the readEntity pair
 * reads one back. updateKeyAfterInsert copies the key SQLite assigns on insert into the entity,
 * and getKey and hasKey report it. Only isMe is a primitive with a NOT NULL column; the four
 * strings may be null.
 */
package com.brabevia.a.library.ui.ent;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * DAO for table "SEND_MESSAGE_INFO".
 */
public class SendMessageInfoDao extends AbstractDao<SendMessageInfo, Long> {

    public static final String TABLENAME = "SEND_MESSAGE_INFO";

    /**
     * Properties of entity SendMessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset and is one less than the bind index: IsMe at 2 is
         * read at offset + 2 and bound at 3.
         */
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        public final static Property To_user_phone = new Property(1, String.class, "to_user_phone", false, "TO_USER_PHONE");
        public final static Property IsMe = new Property(2, int.class, "isMe", false, "IS_ME");
        public final static Property To_user_head = new Property(3, String.class, "to_user_head", false, "TO_USER_HEAD");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        public final static Property Phone = new Property(5, String.class, "phone", false, "PHONE");
    }

    public SendMessageInfoDao(DaoConfig config) {
        super(config);
    }

    public SendMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated calls harmless; without it, a second call fails because the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SEND_MESSAGE_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"TO_USER_PHONE\" TEXT ," + // 1: to_user_phone
                "\"IS_ME\" INTEGER NOT NULL ," + // 2: isMe
                "\"TO_USER_HEAD\" TEXT ," + // 3: to_user_head
                "\"MSG\" TEXT ," + // 4: msg
                "\"PHONE\" TEXT );"); // 5: phone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SEND_MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SendMessageInfo entity) {
        // Clears earlier bindings so a null field here is stored as NULL rather than the previous
        // message's value.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String to_user_phone = entity.getTo_user_phone();
        if (to_user_phone != null) {
            stmt.bindString(2, to_user_phone);
        }
        // isMe is always bound, so an unset value is stored as 0.
        stmt.bindLong(3, entity.getIsMe());

        String to_user_head = entity.getTo_user_head();
        if (to_user_head != null) {
            stmt.bindString(4, to_user_head);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SendMessageInfo entity) {
        // Same logic as the DatabaseStatement overload; the two must stay identical.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String to_user_phone = entity.getTo_user_phone();
        if (to_user_phone != null) {
            stmt.bindString(2, to_user_phone);
        }
        stmt.bindLong(3, entity.getIsMe());

        String to_user_head = entity.getTo_user_head();
        if (to_user_head != null) {
            stmt.bindString(4, to_user_head);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(6, phone);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SendMessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments are in constructor order, which here matches column order; only isMe skips the
        // null check, since its column is NOT NULL. With offset 0, msg is read from column 4.
        SendMessageInfo entity = new SendMessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // to_user_phone
            cursor.getInt(offset + 2), // isMe
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // to_user_head
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // phone
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SendMessageInfo entity, int offset) {
        // Refreshes an existing message in place, field by field, in the same column order.
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTo_user_phone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIsMe(cursor.getInt(offset + 2));
        entity.setTo_user_head(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }

    @Override
    protected final Long updateKeyAfterInsert(SendMessageInfo entity, long rowId) {
        // rowId is the id SQLite assigned; copying it in makes hasKey return true.
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SendMessageInfo entity) {
        // A null message has no key.
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SendMessageInfo entity) {
        // Requires a non-null entity; true once the message has been inserted or given an id.
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO refresh an entity in place through the second readEntity.
        return true;
    }

}
