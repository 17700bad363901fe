/*
 * Stores chat messages in their own greenDAO database and builds a conversation list from them.
 * update and delete find rows by the other party's phone, so update expects at most one row per
 * such phone. searchAll keeps the current user's non-blocked messages that pass the emptiness
 * check, plus rows for one fixed phone string. It then orders them newest first by add_time.
 */
package com.brabevia.a.library.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.ChatMessageInfo;
import com.brabevia.a.library.ui.ent.ChatMessageInfoDao;
import com.brabevia.a.library.ui.ent.DaoMaster;
import com.brabevia.a.library.ui.ent.DaoSession;
import com.brabevia.a.library.utils.DateUtilsl;
import com.brabevia.a.library.utils.StringUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class MsgListDbController {

    /**
     * A separate file name keeps messages apart from comments and dynamics.
     */
    private static String NAME = "ya_ylxbb_shejiao2_msglist_db";
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private ChatMessageInfoDao chatMessageInfoDao;
    private static MsgListDbController mDbController;
    private Context context;

    /**
     * Only the first call's context is used to build the shared instance.
     */
    public static MsgListDbController getInstance(Context context) {
        if (mDbController == null) {
            synchronized (MsgListDbController.class) {
                if (mDbController == null) {
                    mDbController = new MsgListDbController(context);
                }
            }
        }
        return mDbController;
    }

    public MsgListDbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        // Opening the writable database here creates the file on first use, before any other
        // method runs.
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        chatMessageInfoDao = mDaoSession.getChatMessageInfoDao();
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
    public void insertOrReplace(ChatMessageInfo ent) {
        // Not wrapped in try/catch, so DAO failures reach the caller.
        chatMessageInfoDao.insertOrReplace(ent);
    }


    /**
     * 插入
     */
    public void insert(ChatMessageInfo ent) {
        Log.e("TAG", "--------------START------------------");
        try {
            // The success log runs only when insert returns without throwing.
            chatMessageInfoDao.insert(ent);
            Log.e("TAG", "插入数据-成功");
        } catch (Exception e) {
            Log.e("TAG", "插入数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }


    /**
     * 根据对方手机号更新
     */
    public void update(ChatMessageInfo ent) {
        Log.e("TAG", "--------------START------------------");
        try {
            // Finds the row whose other-party phone matches. greenDAO's unique() throws when
            // several rows match and returns null when none do, and both cases end in the catch
            // with nothing written.
            ChatMessageInfo ent1 = chatMessageInfoDao.queryBuilder()
                    .where(ChatMessageInfoDao.Properties.To_user_phone.eq(ent.getTo_user_phone())).build()
                    .unique();
            // Keeps the stored row's own autoincrement ID, while every other listed field,
            // including Id, is taken from the argument.
            ent1.setAutoincrementID(ent1.getAutoincrementID());
            ent1.setId(ent.getId());
            ent1.setIsMe(ent.getIsMe());
            ent1.setAdd_time(ent.getAdd_time());
            ent1.setTo_user_phone(ent.getTo_user_phone());
            ent1.setTo_user_head(ent.getTo_user_head());
            ent1.setTo_user_nickname(ent.getTo_user_nickname());
            ent1.setMsg(ent.getMsg());
            ent1.setPhone(ent.getPhone());
            ent1.setHead(ent.getHead());
            ent1.setNickname(ent.getNickname());
            chatMessageInfoDao.update(ent1);
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }

    /**
     * 查询所有
     */
    public List<ChatMessageInfo> searchAll() {
        Log.e("TAG", "--------------START------------------");
        LoadingDialog.showLoading();
        List<ChatMessageInfo> list1 = new ArrayList<>();
        List<ChatMessageInfo> list2 = new ArrayList<>();
        try {
            List<ChatMessageInfo> list = chatMessageInfoDao.queryBuilder().list();
            for (int i = 0; i < list.size(); i++) {
                // A row passes when its message passes the isTxtNull check, its other party is not
                // in the blocked-phone collection and it belongs to the phone saved in
                // PreferencesUtils. A row whose own phone is null throws here and stops the loop.
                if (!StringUtils.isTxtNull(list.get(i).getMsg())
                        && !PreferencesUtils.getBlockUserPhone().contains(list.get(i).getTo_user_phone())
                        && list.get(i).getPhone().equals(PreferencesUtils.getPhone())) {
                    list1.add(list.get(i));
                } else if (list.get(i).getTo_user_phone().equals("88888888888")) {
                    // Rows for this fixed phone string are kept even when the first test fails,
                    // for example with an empty message or another owner.
                    list1.add(list.get(i));
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        // Sorts newest first: the comparator returns 1 when the first row is older. With add_time
        // values that format to 10:00 and 11:00, the 11:00 row comes first.
        if (list1.size() > 0) {
            // 按时间倒序
            Collections.sort(list1, new Comparator<ChatMessageInfo>() {
                @Override
                public int compare(ChatMessageInfo chatMessageInfo, ChatMessageInfo t1) {

                    // A new formatter is built for each comparison, and the pattern must match the
                    // text DateUtilsl.secondToDate returns or parsing fails.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                    Date start;
                    Date end;

                    try {
                        start = sdf.parse(DateUtilsl.secondToDate(chatMessageInfo.getAdd_time()));
                        end = sdf.parse(DateUtilsl.secondToDate(t1.getAdd_time()));

                        long long1 = start.getTime();

                        long long2 = end.getTime();

                        if (long1 < long2) {
                            return 1;
                        } else if (long1 > long2) {
                            return -1;
                        }
                    } catch (Exception e) {
                        // On a parse failure the trace is printed and the pair is treated as equal
                        // by returning 0.
                        e.printStackTrace();
                    }
                    return 0;
                }
            });
        }
        return list1;
    }


    /**
     * 根据对方手机号删除数据
     */
    public void delete(String userPhone) {
        // Deletes every row for that other-party phone in one statement. No match deletes nothing,
        // and loaded entities stay attached to the session.
        chatMessageInfoDao.queryBuilder().where(ChatMessageInfoDao.Properties.To_user_phone.eq(userPhone))
                .buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
