/*
 * Stores CommentInfo objects in the COMMENT_INFO table through greenDAO, keyed by the long
 * AUTOINCREMENT_ID column. Properties gives each field a column position, and createTable makes
 * the table. The two bindValues overloads write a comment into an insert or update statement, and
 * the two readEntity methods build or refill a comment from a cursor row. After insert,
 * updateKeyAfterInsert copies the generated row id into the entity, and getKey and hasKey then
 * report it. Id, DynamicID, Sex and Age are ints stored in NOT NULL columns; the other fields may
 * be null.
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
 * DAO for table "COMMENT_INFO".
 */
public class CommentInfoDao extends AbstractDao<CommentInfo, Long> {

    public static final String TABLENAME = "COMMENT_INFO";

    /**
     * Properties of entity CommentInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the offset from this entity's first cursor column and one less than its
         * bind index; Desc at ordinal 7 binds to 8 and is read at offset + 7.
         */
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property DynamicID = new Property(2, int.class, "dynamicID", false, "DYNAMIC_ID");
        public final static Property Phone = new Property(3, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(4, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(6, int.class, "age", false, "AGE");
        /**
         * DESC is also an SQL keyword; createTable quotes every identifier, which lets it serve as
         * a column name there.
         */
        public final static Property Desc = new Property(7, String.class, "desc", false, "DESC");
        public final static Property Headimg = new Property(8, String.class, "headimg", false, "HEADIMG");
    }

    public CommentInfoDao(DaoConfig config) {
        super(config);
    }

    public CommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists selects CREATE TABLE IF NOT EXISTS, which does nothing when the table
        // exists; without it an existing table makes the statement fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"DYNAMIC_ID\" INTEGER NOT NULL ," + // 2: dynamicID
                "\"PHONE\" TEXT ," + // 3: phone
                "\"NICKNAME\" TEXT ," + // 4: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"AGE\" INTEGER NOT NULL ," + // 6: age
                "\"DESC\" TEXT ," + // 7: desc
                "\"HEADIMG\" TEXT );"); // 8: headimg
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS when asked, so dropping a missing table does not fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentInfo entity) {
        // Clearing first keeps values bound for an earlier comment out of columns this comment
        // leaves null.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        // Left unbound when null, so SQLite assigns the next id on insert.
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        // The four ints are bound unconditionally, so a field that was never set is stored as 0,
        // not NULL.
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getDynamicID());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getAge());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(9, headimg);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentInfo entity) {
        // Mirrors the DatabaseStatement version for Android's own statement type; keep both
        // identical.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        stmt.bindLong(2, entity.getId());
        stmt.bindLong(3, entity.getDynamicID());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(4, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(5, nickname);
        }
        stmt.bindLong(6, entity.getSex());
        stmt.bindLong(7, entity.getAge());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(8, desc);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(9, headimg);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor, so the key sits at offset
        // itself.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the ordinals. id and dynamicID come from offset + 1 and +
        // 2, and sex and age from + 5 and + 6; these four are read without a null check because
        // their columns are NOT NULL.
        CommentInfo entity = new CommentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.getInt(offset + 1), // id
            cursor.getInt(offset + 2), // dynamicID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // phone
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // nickname
            cursor.getInt(offset + 5), // sex
            cursor.getInt(offset + 6), // age
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // desc
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // headimg
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentInfo entity, int offset) {
        // Overwrites every field of an existing comment from the row, the key included.
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setDynamicID(cursor.getInt(offset + 2));
        entity.setPhone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNickname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setAge(cursor.getInt(offset + 6));
        entity.setDesc(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHeadimg(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(CommentInfo entity, long rowId) {
        // Stores the SQLite row id in the entity so that it now counts as persisted.
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentInfo entity) {
        // Tolerates null by returning no key.
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentInfo entity) {
        // Needs a non-null entity; a null id marks a comment that has not been inserted yet.
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO use the in-place readEntity above.
        return true;
    }

}
