/*
 * Maps YADynamicInfo objects to rows of the YADYNAMIC_INFO SQLite table for greenDAO, whose
 * AbstractDao calls these methods when it inserts, updates, loads and refreshes entities. The key
 * is the autoincrementing AUTOINCREMENT_ID column, held as a nullable Long, while the entity's int
 * id is an ordinary NOT NULL column. Four places share one column order: the Properties ordinals,
 * the CREATE TABLE statement, the 1-based bind indices in both bindValues methods, and the 0-based
 * cursor offsets in readEntity. Ordinal N is bound at index N+1 and read at offset+N, so adding or
 * moving a column means changing all four together.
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
 * DAO for table "YADYNAMIC_INFO".
 */
public class YADynamicInfoDao extends AbstractDao<YADynamicInfo, Long> {

    /**
     * Only Java code reads this constant; createTable and dropTable spell the quoted table name
     * out in their SQL, so a rename must change those strings too.
     */
    public static final String TABLENAME = "YADYNAMIC_INFO";

    /**
     * Properties of entity YADynamicInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true argument). Its Long type lets it stay null before
         * the first insert, so SQLite picks the value.
         */
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        /**
         * Not the key: this int id is a separate NOT NULL column, and the table declares no UNIQUE
         * constraint on it, so several rows may share one id.
         */
        public final static Property Id = new Property(1, int.class, "id", false, "ID");
        /**
         * String properties map to TEXT columns that accept NULL. int and long properties map to
         * INTEGER NOT NULL columns, so they are stored as 0 rather than null when unset.
         */
        public final static Property Headimg = new Property(2, String.class, "headimg", false, "HEADIMG");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        /**
         * A long, stored in a 64-bit SQLite INTEGER, so the full range fits.
         */
        public final static Property Time = new Property(5, long.class, "time", false, "TIME");
        public final static Property Desc = new Property(6, String.class, "desc", false, "DESC");
        public final static Property Photos = new Property(7, String.class, "photos", false, "PHOTOS");
        public final static Property ReadNum = new Property(8, int.class, "readNum", false, "READ_NUM");
        public final static Property CommentNum = new Property(9, int.class, "commentNum", false, "COMMENT_NUM");
        public final static Property LikeNum = new Property(10, int.class, "likeNum", false, "LIKE_NUM");
        public final static Property IsCommentUser = new Property(11, String.class, "isCommentUser", false, "IS_COMMENT_USER");
        public final static Property IsLikeUser = new Property(12, String.class, "isLikeUser", false, "IS_LIKE_USER");
        public final static Property CommentTxt = new Property(13, String.class, "commentTxt", false, "COMMENT_TXT");
        public final static Property Phone = new Property(14, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(15, int.class, "sex", false, "SEX");
        public final static Property City = new Property(16, String.class, "city", false, "CITY");
        public final static Property State = new Property(17, String.class, "state", false, "STATE");
        public final static Property Country = new Property(18, String.class, "country", false, "COUNTRY");
        public final static Property Age = new Property(19, int.class, "age", false, "AGE");
        /**
         * Last ordinal, 20, so there are 21 properties in all: bind indices 1 to 21 and cursor
         * offsets offset+0 to offset+20.
         */
        public final static Property Isblack = new Property(20, int.class, "isblack", false, "ISBLACK");
    }

    public YADynamicInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * The session goes to the superclass, which keeps it for the session-level features greenDAO
     * offers.
     */
    public YADynamicInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing table is left exactly as it is, so an older column
        // layout is not changed here.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Properties ordinals. The trailing numbers are those
        // ordinals, not bind indices.
        db.execSQL("CREATE TABLE " + constraint + "\"YADYNAMIC_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"ID\" INTEGER NOT NULL ," + // 1: id
                "\"HEADIMG\" TEXT ," + // 2: headimg
                "\"NICKNAME\" TEXT ," + // 3: nickname
                "\"TAG\" TEXT ," + // 4: tag
                "\"TIME\" INTEGER NOT NULL ," + // 5: time
                "\"DESC\" TEXT ," + // 6: desc
                "\"PHOTOS\" TEXT ," + // 7: photos
                "\"READ_NUM\" INTEGER NOT NULL ," + // 8: readNum
                "\"COMMENT_NUM\" INTEGER NOT NULL ," + // 9: commentNum
                "\"LIKE_NUM\" INTEGER NOT NULL ," + // 10: likeNum
                "\"IS_COMMENT_USER\" TEXT ," + // 11: isCommentUser
                "\"IS_LIKE_USER\" TEXT ," + // 12: isLikeUser
                "\"COMMENT_TXT\" TEXT ," + // 13: commentTxt
                "\"PHONE\" TEXT ," + // 14: phone
                "\"SEX\" INTEGER NOT NULL ," + // 15: sex
                "\"CITY\" TEXT ," + // 16: city
                "\"STATE\" TEXT ," + // 17: state
                "\"COUNTRY\" TEXT ," + // 18: country
                "\"AGE\" INTEGER NOT NULL ," + // 19: age
                "\"ISBLACK\" INTEGER NOT NULL );"); // 20: isblack
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"YADYNAMIC_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, YADynamicInfo entity) {
        // The statement is reused across entities, and a null string below is skipped rather than
        // bound. Clearing first makes such a skipped slot NULL instead of keeping the value bound
        // for the previous entity.
        stmt.clearBindings();

        // A null key leaves index 1 unbound, so the column is NULL and SQLite assigns the next
        // AUTOINCREMENT value on insert.
        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        // Primitive values are bound unconditionally, matching their NOT NULL columns. Index 2
        // carries ordinal 1, the int id.
        stmt.bindLong(2, entity.getId());

        // Each nullable string is bound only when present. Its index is its ordinal plus one, for
        // example headimg at ordinal 2 goes to index 3.
        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(3, headimg);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        stmt.bindLong(6, entity.getTime());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }

        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(8, photos);
        }
        stmt.bindLong(9, entity.getReadNum());
        stmt.bindLong(10, entity.getCommentNum());
        stmt.bindLong(11, entity.getLikeNum());

        String isCommentUser = entity.getIsCommentUser();
        if (isCommentUser != null) {
            stmt.bindString(12, isCommentUser);
        }

        String isLikeUser = entity.getIsLikeUser();
        if (isLikeUser != null) {
            stmt.bindString(13, isLikeUser);
        }

        String commentTxt = entity.getCommentTxt();
        if (commentTxt != null) {
            stmt.bindString(14, commentTxt);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
        stmt.bindLong(16, entity.getSex());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(17, city);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(19, country);
        }
        stmt.bindLong(20, entity.getAge());
        // Index 21 carries ordinal 20, the last column in the table.
        stmt.bindLong(21, entity.getIsblack());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, YADynamicInfo entity) {
        // Does the same job as the DatabaseStatement version for callers that hand over Android's
        // SQLiteStatement directly. The two must bind the same index for each column, or rows
        // written by one path would be read back shifted.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }
        stmt.bindLong(2, entity.getId());

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(3, headimg);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        stmt.bindLong(6, entity.getTime());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(7, desc);
        }

        String photos = entity.getPhotos();
        if (photos != null) {
            stmt.bindString(8, photos);
        }
        stmt.bindLong(9, entity.getReadNum());
        stmt.bindLong(10, entity.getCommentNum());
        stmt.bindLong(11, entity.getLikeNum());

        String isCommentUser = entity.getIsCommentUser();
        if (isCommentUser != null) {
            stmt.bindString(12, isCommentUser);
        }

        String isLikeUser = entity.getIsLikeUser();
        if (isLikeUser != null) {
            stmt.bindString(13, isLikeUser);
        }

        String commentTxt = entity.getCommentTxt();
        if (commentTxt != null) {
            stmt.bindString(14, commentTxt);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(15, phone);
        }
        stmt.bindLong(16, entity.getSex());

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(17, city);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(18, state);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(19, country);
        }
        stmt.bindLong(20, entity.getAge());
        stmt.bindLong(21, entity.getIsblack());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this entity's block. A NULL there gives a null key
        // rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public YADynamicInfo readEntity(Cursor cursor, int offset) {
        // The offset is where this entity's columns start in the row, which may be past other
        // tables' columns in a joined query. Text and key columns are checked with isNull so NULL
        // becomes null, while NOT NULL columns are read directly as primitives.
        YADynamicInfo entity = new YADynamicInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.getInt(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // headimg
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
            cursor.getLong(offset + 5), // time
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // desc
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // photos
            cursor.getInt(offset + 8), // readNum
            cursor.getInt(offset + 9), // commentNum
            cursor.getInt(offset + 10), // likeNum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // isCommentUser
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isLikeUser
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // commentTxt
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // phone
            cursor.getInt(offset + 15), // sex
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // city
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // state
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // country
            cursor.getInt(offset + 19), // age
            cursor.getInt(offset + 20) // isblack
        );
        // A fresh object each call; the overload below refills an existing one in place instead.
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, YADynamicInfo entity, int offset) {
        // Overwrites every field of the given entity from the cursor, so a refreshed object
        // matches the row, including fields that are NULL in the database.
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getInt(offset + 1));
        entity.setHeadimg(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.getLong(offset + 5));
        entity.setDesc(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotos(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReadNum(cursor.getInt(offset + 8));
        entity.setCommentNum(cursor.getInt(offset + 9));
        entity.setLikeNum(cursor.getInt(offset + 10));
        entity.setIsCommentUser(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsLikeUser(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCommentTxt(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setPhone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSex(cursor.getInt(offset + 15));
        entity.setCity(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setState(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCountry(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setAge(cursor.getInt(offset + 19));
        entity.setIsblack(cursor.getInt(offset + 20));
     }

    @Override
    protected final Long updateKeyAfterInsert(YADynamicInfo entity, long rowId) {
        // SQLite returns the new rowId after an insert. Because AUTOINCREMENT_ID is an INTEGER
        // PRIMARY KEY, that rowId is the column's value, and copying it back lets later updates
        // and deletes find the row.
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(YADynamicInfo entity) {
        // A null entity gives a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(YADynamicInfo entity) {
        // False for an entity that has not yet been inserted and whose key was never set; this
        // method does not check for a null entity.
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets greenDAO run updates and in-place refreshes on these entities.
        return true;
    }

}
