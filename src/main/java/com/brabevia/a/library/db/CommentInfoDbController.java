/*
 * Stores comment records in their own greenDAO SQLite database and reads back the ones for a
 * single dynamic ID. One shared instance opens the writable database once and keeps one DAO.
 * insert and the filtered query show the shared loading dialog and log around the DAO call, while
 * insertOrReplace and delete call the DAO directly.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.CommentInfo;
import com.brabevia.a.library.ui.ent.CommentInfoDao;
import com.brabevia.a.library.ui.ent.DaoMaster;
import com.brabevia.a.library.ui.ent.DaoSession;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 评论
 */
public class CommentInfoDbController {

    /**
     * Differs from the names used by the dynamic and message controllers, so comments sit in a
     * database file of their own.
     */
    private static String NAME = "ya_ylxbb_shejiao2_commentInfo_db";
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private CommentInfoDao mDB;
    private static CommentInfoDbController mDbController;
    private Context context;

    /**
     * Double-checked creation: only the first call's context builds the instance, and later calls
     * return it and ignore their argument.
     */
    public static CommentInfoDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (CommentInfoDbController.class) {
                if (mDbController == null) {
                    mDbController = new CommentInfoDbController(context);
                }
            }
        }
        return mDbController;
    }

    public CommentInfoDbController(Context context) {
        this.context = context;
        // The helper already exists when getWritableDatabase runs, so its null check does not fire
        // here. Opening the writable database now creates the file and tables on first use.
        mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mDB = mDaoSession.getCommentInfoDao();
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
    public void insertOrReplace(CommentInfo ent) {
        // No try/catch here, so any DAO exception reaches the caller, unlike insert.
        mDB.insertOrReplace(ent);
    }

    /**
     * 插入
     */
    public void insert(CommentInfo ent) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            mDB.insert(ent);
        } catch (Exception e) {
            Log.e("TAG", "插入数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            // Runs in finally, so the dialog closes whether the insert succeeds or throws.
            LoadingDialog.closeDialog();
        }
    }

    /**
     * 查询
     */
    public List<CommentInfo> searchAll(int dynamicID) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<CommentInfo> list = new ArrayList<>();
        try {
            // Loads every row and filters by dynamic ID in memory. If an exception stops the loop,
            // the rows gathered so far are still returned.
            List<CommentInfo> list1 = mDB.queryBuilder().list();
            for (int i = 0; i < list1.size(); i++) {
                if (list1.get(i).getDynamicID() == dynamicID) {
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
            // Reverses the order the query returned, so rows A, B, C come back as C, B, A.
            Collections.reverse(list);//倒序
        }
        return list;
    }

    /**
     * 根据指定ID删除数据
     */
    public void delete(int Id) {
        // Runs one bulk DELETE where Id matches. Zero matches deletes nothing and raises no error,
        // and entities already loaded in the session are not detached.
        mDB.queryBuilder().where(CommentInfoDao.Properties.Id.eq(Id)).buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
