/*
 * Keeps the feed of user dynamics in its own greenDAO database. It supports inserting, updating
 * field by field by ID and deleting by ID. Three read paths each load the whole table and filter
 * in memory: one hides blocked phones, one matches a given phone behind an emptiness guard, and
 * one matches a given phone directly. All three return the kept rows in reversed query order.
 * Reads and update wrap their work in the shared loading dialog and start/end logs, while insert
 * only logs.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.DaoMaster;
import com.brabevia.a.library.ui.ent.DaoSession;
import com.brabevia.a.library.ui.ent.YADynamicInfo;
import com.brabevia.a.library.ui.ent.YADynamicInfoDao;
import com.brabevia.a.library.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DynamicDbController {
    /**
     * A separate file name, so dynamics are stored apart from comments and messages.
     */
    private static String NAME = "ya_ylxbb_shejiao2_dynamicinfo_db";
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private YADynamicInfoDao mDB;
    private static DynamicDbController mDbController;
    private Context context;

    /**
     * The first caller's context wins, and later arguments are ignored once the instance exists.
     */
    public static DynamicDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (DynamicDbController.class) {
                if (mDbController == null) {
                    mDbController = new DynamicDbController(context);
                }
            }
        }
        return mDbController;
    }

    public DynamicDbController(Context context) {
        this.context = context;
        // Opening the writable database in the constructor means the first getInstance call does
        // the disk work and table creation.
        mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mDB = mDaoSession.getYADynamicInfoDao();
    }

    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * 插入or替换
     */
    public void insertOrReplace(YADynamicInfo ent) {
        // Exceptions are not caught here and reach the caller.
        mDB.insertOrReplace(ent);
    }


    /**
     * 插入
     */
    public void insert(YADynamicInfo ent) {
        // Unlike the read methods, no loading dialog is shown, and a failed insert, such as a
        // clash on an existing key, is only logged.
        Log.e("TAG", "--------------START------------------");
        try {
            mDB.insert(ent);
        } catch (Exception e) {
            Log.e("TAG", "插入数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }


    /**
     * 根据指定ID更新
     */
    public void update(YADynamicInfo ent) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            // Fetches the stored row with the same Id. unique() yields null when nothing matches,
            // so the first setter throws and the catch logs it without writing anything.
            YADynamicInfo ent1 = mDB.queryBuilder()
                    .where(YADynamicInfoDao.Properties.Id.eq(ent.getId())).build().unique();
            // Copies each listed field from the argument onto the loaded entity, and fields not
            // listed keep their stored values.
            ent1.setHeadimg(ent.getHeadimg());
            ent1.setNickname(ent.getNickname());
            ent1.setTag(ent.getTag());
            ent1.setTime(ent.getTime());
            ent1.setDesc(ent.getDesc());
            ent1.setPhotos(ent.getPhotos());
            ent1.setReadNum(ent.getReadNum());
            ent1.setCommentNum(ent.getCommentNum());
            ent1.setLikeNum(ent.getLikeNum());
            ent1.setIsCommentUser(ent.getIsCommentUser());
            ent1.setIsLikeUser(ent.getIsLikeUser());
            ent1.setCommentTxt(ent.getCommentTxt());
            ent1.setPhone(ent.getPhone());

            ent1.setSex(ent.getSex());
            ent1.setCity(ent.getCity());
            ent1.setState(ent.getState());
            ent1.setCountry(ent.getCountry());
            ent1.setAge(ent.getAge());
            ent1.setIsblack(ent.getIsblack());

            mDB.update(ent1);
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
    }

    /**
     * 查询所有
     */
    public List<YADynamicInfo> searchAll() {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<YADynamicInfo> list1 = new ArrayList<>();
        try {
            // Loads all rows and keeps each one only if its phone is absent from the blocked-phone
            // collection, which is re-read from PreferencesUtils for every row.
            List<YADynamicInfo> list = mDB.queryBuilder().list();
            for (int i = 0; i < list.size(); i++) {
                //如果黑名单里不包含列表的人就显示
                if (!PreferencesUtils.getBlockUserPhone().contains(list.get(i).getPhone())) {
                    list1.add(list.get(i));
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (list1.size() > 0) {
            // Reverses query order, so rows A, B, C appear in the feed as C, B, A.
            Collections.reverse(list1);//倒序
        }
        return list1;
    }

    /**
     * 查询我的所有动态
     */
    public List<YADynamicInfo> searchMyAll(String phone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<YADynamicInfo> list = new ArrayList<>();
        try {
            List<YADynamicInfo> list1 = mDB.queryBuilder().list();
            for (int i = 0; i < list1.size(); i++) {
                // When StringUtils.isTxtNull flags the phone, no row matches and the result is
                // empty. Calling equals on the argument also keeps rows with a null phone from
                // matching.
                if (!StringUtils.isTxtNull(phone) && phone.equals(list1.get(i).getPhone())) {
                    list.add(list1.get(i));
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (list.size() > 0) {
            Collections.reverse(list);//倒序
        }
        return list;
    }

    /**
     * 查询指定用户的所有信息
     */
    public List<YADynamicInfo> searchSpecifyUserAll(String phone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<YADynamicInfo> list = new ArrayList<>();
        try {
            List<YADynamicInfo> list1 = mDB.queryBuilder().list();
            for (int i = 0; i < list1.size(); i++) {
                // Here the row's phone is the receiver, so a row with a null phone throws, which
                // ends the loop and returns only the rows gathered before it. A null argument
                // simply matches nothing.
                if (list1.get(i).getPhone().equals(phone)) {
                    list.add(list1.get(i));
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (list.size() > 0) {
            Collections.reverse(list);//倒序
        }
        return list;
    }

    /**
     * 根据指定ID删除数据
     */
    public void delete(int Id) {
        // Runs a bulk DELETE by Id. No match is not an error, and already loaded entities stay
        // attached to the session.
        mDB.queryBuilder().where(YADynamicInfoDao.Properties.Id.eq(Id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
