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
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        public final static Property Phone = new Property(2, String.class, "phone", false, "PHONE");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Age = new Property(5, int.class, "age", false, "AGE");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Headimg = new Property(7, String.class, "headimg", false, "HEADIMG");
        public final static Property DynamicID = new Property(8, int.class, "dynamicID", false, "DYNAMIC_ID");
    }

    public CommentInfoDao(DaoConfig config) {
        super(config);
    }

    public CommentInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMENT_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"PHONE\" TEXT ," + // 2: phone
                "\"NICKNAME\" TEXT ," + // 3: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"AGE\" INTEGER NOT NULL ," + // 5: age
                "\"DESC\" TEXT ," + // 6: desc
                "\"HEADIMG\" TEXT ," + // 7: headimg
                "\"DYNAMIC_ID\" INTEGER NOT NULL );"); // 8: dynamicID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMENT_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommentInfo entity) {
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        stmt.bindLong(2, entity.getId());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(8, headimg);
        }
        stmt.bindLong(9, entity.getDynamicID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommentInfo entity) {
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        stmt.bindLong(2, entity.getId());

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(3, phone);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getSex());
        stmt.bindLong(6, entity.getAge());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(8, headimg);
        }
        stmt.bindLong(9, entity.getDynamicID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommentInfo readEntity(Cursor cursor, int offset) {
        CommentInfo entity = new CommentInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // phone
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.getInt(offset + 4), // sex
            cursor.getInt(offset + 5), // age
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // headimg
            cursor.getInt(offset + 8) // dynamicID
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommentInfo entity, int offset) {
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setPhone(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setAge(cursor.getInt(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHeadimg(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDynamicID(cursor.getInt(offset + 8));
     }

    @Override
    protected final Long updateKeyAfterInsert(CommentInfo entity, long rowId) {
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommentInfo entity) {
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommentInfo entity) {
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
