/*
 * Keeps sent-message records in a greenDAO SQLite database named by NAME and offers insert,
 * update, per-contact search and per-contact delete over them. getInstance hands out one shared
 * controller; its constructor opens the writable database and builds the DaoSession and
 * SendMessageInfoDao that every operation uses. Search and delete limit records to the current
 * user by matching each record's phone against PreferencesUtils.getPhone.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.DaoMaster;
import com.brabevia.a.library.ui.ent.DaoSession;
import com.brabevia.a.library.ui.ent.SendMessageInfo;
import com.brabevia.a.library.ui.ent.SendMessageInfoDao;

import java.util.ArrayList;
import java.util.List;

public class SendMsgDbController {

    private static String NAME = "ya_ylxbb_shejiao2_send_msg_desc_db";
    private static SendMsgDbController mDbController;
    private SQLiteDatabase db;
    private DaoMaster.DevOpenHelper mHelper;//就是为了创建数据库
    private Context context;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private SendMessageInfoDao mDao;

    /**
     * Double-checked creation: only the first caller's Context is kept, and later calls return the
     * existing controller whatever Context they pass.
     */
    public static SendMsgDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (SendMsgDbController.class) {
                if (mDbController == null) {
                    mDbController = new SendMsgDbController(context);
                }
            }
        }
        return mDbController;
    }

    //完成对数据库的增删改查
    public SendMsgDbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        // Opens the database while constructing, so a database that cannot be opened or created
        // fails here.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        mDao = mDaoSession.getSendMessageInfoDao();
    }

    //获取只读数据库
    private SQLiteDatabase getReadableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    //获取可读写数据库
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    public void insertOrReplace(SendMessageInfo userInfo) {
        // Inserts the record, or replaces a row whose key conflicts; errors are not caught.
        mDao.insertOrReplace(userInfo);
    }

    public void insert(SendMessageInfo userInfo) {
        Log.e("TAG", "--------------START------------------");
        try {
            // Failures such as a duplicate key are logged and swallowed, so callers cannot tell
            // whether the row was stored.
            mDao.insert(userInfo);
            Log.e("TAG", "插入数据-成功");
        } catch (Exception e) {
            Log.e("TAG", "插入数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }


    public void update(SendMessageInfo userInfo) {
        Log.e("TAG", "--------------START------------------");
        try {
            SendMessageInfo usersN = mDao.queryBuilder().where(SendMessageInfoDao.Properties.AutoincrementID.eq(userInfo.getAutoincrementID())).build().unique();
            // greenDAO matches the row by the entity's primary key; errors are logged and not
            // rethrown.
            mDao.update(userInfo);
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }

    public List<SendMessageInfo> searchAll(String contacter) {
        Log.e("TAG", "--------------START------------------");
        // The loading dialog stays up during the query and is closed in finally even when the
        // query throws.
        LoadingDialog.showLoading();

        List<SendMessageInfo> results = new ArrayList<SendMessageInfo>();
        List<SendMessageInfo> returnList = new ArrayList<SendMessageInfo>();
        try {
            // Loads every stored record and filters them in memory.
            results = mDao.queryBuilder().list();
            SendMessageInfo temp;
            for (int i = 0; i < results.size(); i++) {
                temp = results.get(i);
                // Keeps records sent to contacter from the current phone; a record with a null
                // to_user_phone or phone throws, and the catch then returns only the matches
                // gathered so far.
                if (temp.getTo_user_phone().equals(contacter) && temp.getPhone().equals(PreferencesUtils.getPhone())) {
                    returnList.add(temp);
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        return returnList;
    }

    public void delete(String contacter) {
        // Deletes the rows for contacter and the current phone in one SQL statement; entities
        // already loaded into the session cache are not detached.
        mDao.queryBuilder().where(
                SendMessageInfoDao.Properties.To_user_phone.eq(contacter),
                SendMessageInfoDao.Properties.Phone.eq(PreferencesUtils.getPhone())
        ).buildDelete().executeDeleteWithoutDetachingEntities();
    }

}
