/*
 * Maps ChatMessageInfo objects to rows of the CHAT_MESSAGE_INFO SQLite table for greenDAO, with
 * the long AUTOINCREMENT_ID column as key. Properties fixes each field's column position. Both
 * bindValues overloads copy an entity into an insert or update statement by those positions, and
 * both readEntity methods rebuild an entity from a cursor row by the same positions. After an
 * insert, updateKeyAfterInsert writes the new row id back into the entity, and getKey and hasKey
 * read it so the base class can tell stored entities from new ones. Property ordinals, bind
 * indexes and cursor offsets must stay in step.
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
 * DAO for table "CHAT_MESSAGE_INFO".
 */
public class ChatMessageInfoDao extends AbstractDao<ChatMessageInfo, Long> {

    /**
     * The CREATE and DROP statements below spell out the same name, so renaming one without the
     * others makes them point at different tables.
     */
    public static final String TABLENAME = "CHAT_MESSAGE_INFO";

    /**
     * Properties of entity ChatMessageInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, as the true flag marks. Each ordinal is the offset
         * readEntity adds and one less than the bind index; for example Msg at 4 is read from
         * offset + 4 and bound at 5.
         */
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        public final static Property To_user_nickname = new Property(1, String.class, "to_user_nickname", false, "TO_USER_NICKNAME");
        public final static Property To_user_phone = new Property(2, String.class, "to_user_phone", false, "TO_USER_PHONE");
        public final static Property To_user_head = new Property(3, String.class, "to_user_head", false, "TO_USER_HEAD");
        public final static Property Msg = new Property(4, String.class, "msg", false, "MSG");
        /**
         * Add_time, Id and IsMe are primitives, so their columns are NOT NULL and bindValues
         * always binds them, never skipping them.
         */
        public final static Property Add_time = new Property(5, long.class, "add_time", false, "ADD_TIME");
        public final static Property Id = new Property(6, int.class, "id", false, "ID");
        public final static Property IsMe = new Property(7, int.class, "isMe", false, "IS_ME");
        public final static Property Phone = new Property(8, String.class, "phone", false, "PHONE");
        public final static Property Head = new Property(9, String.class, "head", false, "HEAD");
        public final static Property Nickname = new Property(10, String.class, "nickname", false, "NICKNAME");
    }

    public ChatMessageInfoDao(DaoConfig config) {
        super(config);
    }

    public ChatMessageInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and a second call
        // does nothing; with false, SQLite raises an error when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // If an insert leaves AUTOINCREMENT_ID NULL, SQLite assigns the next row id, and
        // AUTOINCREMENT keeps ids from being reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"CHAT_MESSAGE_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"TO_USER_NICKNAME\" TEXT ," + // 1: to_user_nickname
                "\"TO_USER_PHONE\" TEXT ," + // 2: to_user_phone
                "\"TO_USER_HEAD\" TEXT ," + // 3: to_user_head
                "\"MSG\" TEXT ," + // 4: msg
                "\"ADD_TIME\" INTEGER NOT NULL ," + // 5: add_time
                "\"ID\" INTEGER NOT NULL ," + // 6: id
                "\"IS_ME\" INTEGER NOT NULL ," + // 7: isMe
                "\"PHONE\" TEXT ," + // 8: phone
                "\"HEAD\" TEXT ," + // 9: head
                "\"NICKNAME\" TEXT );"); // 10: nickname
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this also runs on a database where the table was never created; with
        // false the drop fails there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHAT_MESSAGE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageInfo entity) {
        // The statement is reused for many entities, so values left from the previous entity must
        // be cleared first; a null field is then left unbound and stored as NULL.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        // A new entity has a null key; leaving index 1 unbound lets SQLite choose the id, which
        // updateKeyAfterInsert then copies back.
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String to_user_nickname = entity.getTo_user_nickname();
        if (to_user_nickname != null) {
            stmt.bindString(2, to_user_nickname);
        }

        String to_user_phone = entity.getTo_user_phone();
        if (to_user_phone != null) {
            stmt.bindString(3, to_user_phone);
        }

        String to_user_head = entity.getTo_user_head();
        if (to_user_head != null) {
            stmt.bindString(4, to_user_head);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        // Bind indexes are ordinal + 1 because SQLite parameters start at 1: add_time, ordinal 5,
        // goes to index 6.
        stmt.bindLong(6, entity.getAdd_time());
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getIsMe());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(10, head);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageInfo entity) {
        // Binds the same values as the DatabaseStatement overload above, for Android's own
        // statement type; both must change together or the two paths store different data.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String to_user_nickname = entity.getTo_user_nickname();
        if (to_user_nickname != null) {
            stmt.bindString(2, to_user_nickname);
        }

        String to_user_phone = entity.getTo_user_phone();
        if (to_user_phone != null) {
            stmt.bindString(3, to_user_phone);
        }

        String to_user_head = entity.getTo_user_head();
        if (to_user_head != null) {
            stmt.bindString(4, to_user_head);
        }

        String msg = entity.getMsg();
        if (msg != null) {
            stmt.bindString(5, msg);
        }
        stmt.bindLong(6, entity.getAdd_time());
        stmt.bindLong(7, entity.getId());
        stmt.bindLong(8, entity.getIsMe());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(9, phone);
        }

        String head = entity.getHead();
        if (head != null) {
            stmt.bindString(10, head);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(11, nickname);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column; offset is where this entity's columns start in the cursor,
        // zero for a plain select.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ChatMessageInfo readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which here equals column order.
        // Nullable columns turn NULL into null, while add_time, id and isMe are read directly
        // because their columns are NOT NULL. With offset 3, msg comes from cursor column 7.
        ChatMessageInfo entity = new ChatMessageInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // to_user_nickname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // to_user_phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // to_user_head
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // msg
            cursor.getLong(offset + 5), // add_time
            cursor.getInt(offset + 6), // id
            cursor.getInt(offset + 7), // isMe
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // phone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // head
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // nickname
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ChatMessageInfo entity, int offset) {
        // Refills an existing entity in place rather than creating one, which greenDAO allows only
        // because isEntityUpdateable returns true.
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTo_user_nickname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTo_user_phone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTo_user_head(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMsg(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdd_time(cursor.getLong(offset + 5));
        entity.setId(cursor.getInt(offset + 6));
        entity.setIsMe(cursor.getInt(offset + 7));
        entity.setPhone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHead(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setNickname(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(ChatMessageInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it makes hasKey true, so later updates
        // and deletes target this row.
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ChatMessageInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageInfo entity) {
        // Unlike getKey, this expects a non-null entity; false means the entity has no id yet, as
        // before its first insert.
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True because the entity has a setter for every column, which the second readEntity needs
        // to update it in place.
        return true;
    }

}
