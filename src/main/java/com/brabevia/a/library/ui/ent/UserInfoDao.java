/*
 * Maps UserInfo objects to rows of the USER_INFO SQLite table through greenDAO's AbstractDao,
 * keyed by the Long autoincrementID. Column position is the contract that ties the class together.
 * Properties numbers the fields 0 to 21, and createTable declares the columns in that same order.
 * Both bindValues overloads fill statement parameters 1 to 22 (ordinal plus one), and both
 * readEntity forms read cursor column offset plus ordinal. After an insert, updateKeyAfterInsert
 * copies the SQLite row id back into the entity, so the object carries its key afterwards. Adding,
 * removing or reordering a field means changing all of these places together.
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
 * DAO for table "USER_INFO".
 */
public class UserInfoDao extends AbstractDao<UserInfo, Long> {

    /**
     * The name is unquoted here, while createTable and dropTable write it inside double quotes in
     * their SQL.
     */
    public static final String TABLENAME = "USER_INFO";

    /**
     * Properties of entity UserInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal must equal the column's position in createTable, so AutoincrementID at
         * ordinal 0 is the only key column and is read at cursor offset plus 0.
         */
        public final static Property AutoincrementID = new Property(0, Long.class, "autoincrementID", true, "AUTOINCREMENT_ID");
        public final static Property Phone = new Property(1, String.class, "phone", false, "PHONE");
        public final static Property Password = new Property(2, String.class, "password", false, "PASSWORD");
        public final static Property Nickname = new Property(3, String.class, "nickname", false, "NICKNAME");
        public final static Property Sex = new Property(4, int.class, "sex", false, "SEX");
        public final static Property Desc = new Property(5, String.class, "desc", false, "DESC");
        public final static Property Tag = new Property(6, String.class, "tag", false, "TAG");
        public final static Property City = new Property(7, String.class, "city", false, "CITY");
        public final static Property State = new Property(8, String.class, "state", false, "STATE");
        public final static Property Country = new Property(9, String.class, "country", false, "COUNTRY");
        public final static Property Age = new Property(10, int.class, "age", false, "AGE");
        public final static Property Headimg = new Property(11, String.class, "headimg", false, "HEADIMG");
        public final static Property Photoslist = new Property(12, String.class, "photoslist", false, "PHOTOSLIST");
        public final static Property Isblack = new Property(13, int.class, "isblack", false, "ISBLACK");
        public final static Property IsFeatured = new Property(14, int.class, "isFeatured", false, "IS_FEATURED");
        public final static Property BlockUserPhone = new Property(15, String.class, "blockUserPhone", false, "BLOCK_USER_PHONE");
        public final static Property LikeDynamic = new Property(16, String.class, "likeDynamic", false, "LIKE_DYNAMIC");
        public final static Property LikeUser = new Property(17, String.class, "likeUser", false, "LIKE_USER");
        public final static Property CommentUserDynamic = new Property(18, String.class, "commentUserDynamic", false, "COMMENT_USER_DYNAMIC");
        public final static Property FocusOnUser = new Property(19, String.class, "focusOnUser", false, "FOCUS_ON_USER");
        public final static Property FanUser = new Property(20, String.class, "fanUser", false, "FAN_USER");
        public final static Property PostUser = new Property(21, String.class, "postUser", false, "POST_USER");
    }

    public UserInfoDao(DaoConfig config) {
        super(config);
    }

    public UserInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "USER_INFO", so
        // running it against an existing table does nothing; with false, SQLite reports an error
        // if the table is already there. The four int fields become INTEGER NOT NULL because Java
        // primitives cannot be null, while every String column allows NULL.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO\" (" + //
                "\"AUTOINCREMENT_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: autoincrementID
                "\"PHONE\" TEXT ," + // 1: phone
                "\"PASSWORD\" TEXT ," + // 2: password
                "\"NICKNAME\" TEXT ," + // 3: nickname
                "\"SEX\" INTEGER NOT NULL ," + // 4: sex
                "\"DESC\" TEXT ," + // 5: desc
                "\"TAG\" TEXT ," + // 6: tag
                "\"CITY\" TEXT ," + // 7: city
                "\"STATE\" TEXT ," + // 8: state
                "\"COUNTRY\" TEXT ," + // 9: country
                "\"AGE\" INTEGER NOT NULL ," + // 10: age
                "\"HEADIMG\" TEXT ," + // 11: headimg
                "\"PHOTOSLIST\" TEXT ," + // 12: photoslist
                "\"ISBLACK\" INTEGER NOT NULL ," + // 13: isblack
                "\"IS_FEATURED\" INTEGER NOT NULL ," + // 14: isFeatured
                "\"BLOCK_USER_PHONE\" TEXT ," + // 15: blockUserPhone
                "\"LIKE_DYNAMIC\" TEXT ," + // 16: likeDynamic
                "\"LIKE_USER\" TEXT ," + // 17: likeUser
                "\"COMMENT_USER_DYNAMIC\" TEXT ," + // 18: commentUserDynamic
                "\"FOCUS_ON_USER\" TEXT ," + // 19: focusOnUser
                "\"FAN_USER\" TEXT ," + // 20: fanUser
                "\"POST_USER\" TEXT );"); // 21: postUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false the result is DROP TABLE "USER_INFO", which gives an SQL error when
        // the table is missing. With true it becomes DROP TABLE IF EXISTS "USER_INFO", which does
        // nothing in that case.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, where parameter n holds property n
     * minus 1: phone (ordinal 1) goes to parameter 2 and postUser (ordinal 21) goes to parameter
     * 22. This overload must stay identical to the SQLiteStatement overload below, so a change to
     * one has to be made to the other.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfo entity) {
        // Statements are reused across entities, so the old bindings are cleared first. Null
        // String fields are simply left unbound, and an unbound parameter reads as NULL, so
        // without this step a field that is null now would keep the previous entity's value.
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        // A null key is left as NULL, so on insert SQLite picks the next AUTOINCREMENT value for
        // the INTEGER PRIMARY KEY column.
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        // Primitive int fields are bound without a null check. An entity that never set sex stores
        // 0, which satisfies the NOT NULL column.
        stmt.bindLong(5, entity.getSex());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }
        stmt.bindLong(11, entity.getAge());

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(12, headimg);
        }

        String photoslist = entity.getPhotoslist();
        if (photoslist != null) {
            stmt.bindString(13, photoslist);
        }
        // isblack and isFeatured are bound the same way as sex and age, and store 0 when never
        // set.
        stmt.bindLong(14, entity.getIsblack());
        stmt.bindLong(15, entity.getIsFeatured());

        String blockUserPhone = entity.getBlockUserPhone();
        if (blockUserPhone != null) {
            stmt.bindString(16, blockUserPhone);
        }

        String likeDynamic = entity.getLikeDynamic();
        if (likeDynamic != null) {
            stmt.bindString(17, likeDynamic);
        }

        String likeUser = entity.getLikeUser();
        if (likeUser != null) {
            stmt.bindString(18, likeUser);
        }

        String commentUserDynamic = entity.getCommentUserDynamic();
        if (commentUserDynamic != null) {
            stmt.bindString(19, commentUserDynamic);
        }

        String focusOnUser = entity.getFocusOnUser();
        if (focusOnUser != null) {
            stmt.bindString(20, focusOnUser);
        }

        String fanUser = entity.getFanUser();
        if (fanUser != null) {
            stmt.bindString(21, fanUser);
        }

        String postUser = entity.getPostUser();
        if (postUser != null) {
            // Parameter 22 is the last one, one past ordinal 21, so the statement needs 22
            // placeholders in column order.
            stmt.bindString(22, postUser);
        }
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement. Its index layout and null handling must stay in step with that overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfo entity) {
        stmt.clearBindings();

        Long autoincrementID = entity.getAutoincrementID();
        if (autoincrementID != null) {
            stmt.bindLong(1, autoincrementID);
        }

        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(2, phone);
        }

        String password = entity.getPassword();
        if (password != null) {
            stmt.bindString(3, password);
        }

        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(4, nickname);
        }
        stmt.bindLong(5, entity.getSex());

        String desc = entity.getDesc();
        if (desc != null) {
            stmt.bindString(6, desc);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(7, tag);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }

        String state = entity.getState();
        if (state != null) {
            stmt.bindString(9, state);
        }

        String country = entity.getCountry();
        if (country != null) {
            stmt.bindString(10, country);
        }
        stmt.bindLong(11, entity.getAge());

        String headimg = entity.getHeadimg();
        if (headimg != null) {
            stmt.bindString(12, headimg);
        }

        String photoslist = entity.getPhotoslist();
        if (photoslist != null) {
            stmt.bindString(13, photoslist);
        }
        stmt.bindLong(14, entity.getIsblack());
        stmt.bindLong(15, entity.getIsFeatured());

        String blockUserPhone = entity.getBlockUserPhone();
        if (blockUserPhone != null) {
            stmt.bindString(16, blockUserPhone);
        }

        String likeDynamic = entity.getLikeDynamic();
        if (likeDynamic != null) {
            stmt.bindString(17, likeDynamic);
        }

        String likeUser = entity.getLikeUser();
        if (likeUser != null) {
            stmt.bindString(18, likeUser);
        }

        String commentUserDynamic = entity.getCommentUserDynamic();
        if (commentUserDynamic != null) {
            stmt.bindString(19, commentUserDynamic);
        }

        String focusOnUser = entity.getFocusOnUser();
        if (focusOnUser != null) {
            stmt.bindString(20, focusOnUser);
        }

        String fanUser = entity.getFanUser();
        if (fanUser != null) {
            stmt.bindString(21, fanUser);
        }

        String postUser = entity.getPostUser();
        if (postUser != null) {
            stmt.bindString(22, postUser);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the start of the row. A NULL there yields null, because
        // getLong alone cannot return null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * Builds a new UserInfo from the cursor row whose first column is at offset. For example, with
     * offset 0 phone is column 1, and with offset 5 phone is column 6.
     */
    @Override
    public UserInfo readEntity(Cursor cursor, int offset) {
        // String and Long columns are checked with isNull first so that a NULL becomes Java null.
        // The int columns sex, age, isblack and isFeatured are read directly because the schema
        // declares them NOT NULL.
        UserInfo entity = new UserInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoincrementID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // phone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // password
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickname
            cursor.getInt(offset + 4), // sex
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // desc
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // tag
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // state
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // country
            cursor.getInt(offset + 10), // age
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // headimg
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // photoslist
            cursor.getInt(offset + 13), // isblack
            cursor.getInt(offset + 14), // isFeatured
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // blockUserPhone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // likeDynamic
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // likeUser
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // commentUserDynamic
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // focusOnUser
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // fanUser
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21) // postUser
        );
        return entity;
    }

    /**
     * Overwrites every field of an existing entity from the row instead of creating a new one. It
     * uses the same offset-plus-ordinal positions as the constructor form, so both must keep the
     * same column order.
     */
    @Override
    public void readEntity(Cursor cursor, UserInfo entity, int offset) {
        entity.setAutoincrementID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPassword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSex(cursor.getInt(offset + 4));
        entity.setDesc(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTag(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setState(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCountry(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setAge(cursor.getInt(offset + 10));
        entity.setHeadimg(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setPhotoslist(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIsblack(cursor.getInt(offset + 13));
        entity.setIsFeatured(cursor.getInt(offset + 14));
        entity.setBlockUserPhone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLikeDynamic(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLikeUser(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCommentUserDynamic(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setFocusOnUser(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFanUser(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setPostUser(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
     }

    @Override
    protected final Long updateKeyAfterInsert(UserInfo entity, long rowId) {
        // Stores the row id that SQLite assigned as the entity's key. For example, inserting an
        // entity with a null id into a table whose largest id was 4 gives rowId 5, and
        // getAutoincrementID then returns 5.
        entity.setAutoincrementID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserInfo entity) {
        // Returns null for a null entity, and also for an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getAutoincrementID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserInfo entity) {
        // Returns true once an id is set, either by the caller or by updateKeyAfterInsert. Unlike
        // getKey, it reads the entity without a null check, so the argument must be non-null.
        return entity.getAutoincrementID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because UserInfo has setters for every field, and updateKeyAfterInsert and
        // the three-argument readEntity write through them.
        return true;
    }

}
