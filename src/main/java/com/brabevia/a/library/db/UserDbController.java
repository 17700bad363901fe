/*
 * Wraps a greenDAO database of UserInfo rows behind a lazily built shared instance that callers
 * reach through getInstance. The constructor opens the helper, builds a DaoMaster and DaoSession
 * on a writable database, and keeps the UserInfoDao that every read and write uses. Most reads
 * load the whole table and filter it in memory against phones and block lists, which come either
 * from PreferencesUtils or from the arguments; the list queries then reverse their matches. Reads
 * and update show LoadingDialog and close it in finally. They log failures instead of throwing,
 * and return an empty or partly filled list, false or null.
 */
package com.brabevia.a.library.db;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.brabevia.a.library.dialog.LoadingDialog;
import com.brabevia.a.library.ui.ent.DaoMaster;
import com.brabevia.a.library.ui.ent.DaoSession;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.ui.ent.UserInfoDao;
import com.brabevia.a.library.utils.StringUtils;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 用户信息数据表
 */

public class UserDbController {

    private Context context;
    /**
     * Database file name passed to DevOpenHelper by the constructor and by both lazy getters;
     * changing it opens a different, new database file.
     */
    private static String NAME = "ya_ylxbb_shejiao2_userinfo_db";
    private DaoMaster.DevOpenHelper mHelper;
    private SQLiteDatabase db;
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;
    private UserInfoDao userInfoDao;
    /**
     * Shared instance, created by the first getInstance call.
     */
    private static UserDbController mDbController;

    /**
     * The outer null check skips locking once the instance exists, and the inner check stops two
     * threads that both saw null from each building one. Only the first caller's context is kept,
     * and contexts passed on later calls are ignored.
     */
    public static UserDbController getInstance(Context context){
        if(mDbController==null){
            synchronized(UserDbController.class){
                if(mDbController==null){
                    mDbController = new UserDbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Public, so callers can build extra instances beside the shared one, and each opens its own
     * helper. The steps run in order: helper, then master on a writable database, then session,
     * then DAO, because each needs the one before it.
     */
    public UserDbController(Context context) {

        this.context = context;

        //创建数据库
        mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);

        //创建数据库对象
        mDaoMaster = new DaoMaster(getWritableDatabase());

        mDaoSession = mDaoMaster.newSession();

        // The single DAO behind every query, insert, update and delete in this class.
        userInfoDao = mDaoSession.getUserInfoDao();
    }

    /**
     * 获取可读数据库
     */
    private SQLiteDatabase getReadableDatabase() {
        // In the shown code mHelper is set in the constructor and never cleared, so this rebuild
        // only matters if that changes.
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * 获取可写数据库
     */
    private SQLiteDatabase getWritableDatabase() {
        if (mHelper == null) {
            mHelper = new DaoMaster.DevOpenHelper(context, NAME, null);
        }
        return mHelper.getWritableDatabase();
    }

    //插入或替换一条数据，如果表中id对应的数据存在，则替换该条数据为当前添加的数据,否则添加数据
    public void insertOrReplace(UserInfo userInfo) {
        // greenDAO issues INSERT OR REPLACE, so a row with the same key is overwritten. Unlike
        // insert, exceptions reach the caller here.
        userInfoDao.insertOrReplace(userInfo);
    }

    //插入数据
    public void insert(UserInfo userInfo) {
        Log.e("TAG", "--------------START------------------");
        try {
            // A plain insert fails on a key clash. The catch only logs it, so the caller gets no
            // sign of failure.
            userInfoDao.insert(userInfo);
        } catch (Exception e) {
            Log.e("TAG", "插入数据-失败==:" + e.getMessage());
        } finally {
            Log.e("TAG", "--------------END------------------");
        }
    }

    //修改一条数据
    public void update(Activity mActivity, UserInfo userInfo) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            // Finds the stored row by phone. unique() throws if several rows match and returns
            // null if none do, and in that case the first setter throws. Either way the catch logs
            // it, nothing is written, and savaInfo is skipped.
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Phone.eq(userInfo.getPhone()));
            UserInfo user = userInfoQueryBuilder.build().unique();
            user.setPhone(userInfo.getPhone());
            user.setPassword(userInfo.getPassword());
            user.setNickname(userInfo.getNickname());
            user.setSex(userInfo.getSex());
            user.setDesc(userInfo.getDesc());
            user.setTag(userInfo.getTag());
            user.setCity(userInfo.getCity());
            user.setState(userInfo.getState());
            user.setCountry(userInfo.getCountry());
            user.setAge(userInfo.getAge());
            user.setHeadimg(userInfo.getHeadimg());
            user.setPhotoslist(userInfo.getPhotoslist());
            // isblack and isFeatured are read from the stored row itself, so update never changes
            // those two flags.
            user.setIsblack(user.getIsblack());
            user.setIsFeatured(user.getIsFeatured());
            user.setBlockUserPhone(userInfo.getBlockUserPhone());
            user.setLikeUser(userInfo.getLikeUser());
            user.setLikeDynamic(userInfo.getLikeDynamic());
            user.setCommentUserDynamic(userInfo.getCommentUserDynamic());
            user.setFocusOnUser(userInfo.getFocusOnUser());
            user.setFanUser(userInfo.getFanUser());
            user.setPostUser(userInfo.getPostUser());
            userInfoDao.update(user);

            // Reached only after userInfoDao.update succeeded.
            PreferencesUtils.savaInfo(mActivity, userInfo);

        } catch (Exception e) {
            Log.e("TAG", "update-失败" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            // Closing in finally pairs every showLoading with a close, even when the update fails.
            LoadingDialog.closeDialog();
        }
    }

    //按手机号查询数据
    public List<UserInfo> searchByWhere(String phone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            // Filters by phone in SQL and returns every matching row. If this throws, control
            // falls through to the empty list below.
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Phone.eq(phone));
            List<UserInfo> list = userInfoQueryBuilder.build().list();
            return list;
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        return new ArrayList<>();
    }

    //按手机号判断用户是否存在
    public boolean searchByWhereExist(String phone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            // Loads every row and compares phones in Java. A null phone argument matches nothing,
            // giving false. A stored row with a null phone throws at equals, and the catch turns
            // that into false.
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPhone().equals(phone)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        return false;
    }

    /**
     * Same full scan as searchByWhereExist, but returns the first row whose phone equals the
     * argument, or null.
     */
    public UserInfo searchGetUserInfo(String phone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPhone().equals(phone)) {
                        return list.get(i);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        return null;
    }

    //查询全部数据
    public List<UserInfo> searchAll() {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        // Created before the try, so rows gathered before an exception are still returned.
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Keeps a row only if it is not the current user's phone, its isblack is 0,
                    // and its phone is not in the block list from PreferencesUtils.
                    if (!list.get(i).getPhone().equals(PreferencesUtils.getPhone())
                            && list.get(i).getIsblack() == 0
                            && !PreferencesUtils.getBlockUserPhone().contains(list.get(i).getPhone())) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            // Reverses the order the unordered query returned.
            Collections.reverse(aLists);
        }
        return aLists;
    }

    //查询优选数据
    public List<UserInfo> searchFeaturedAll() {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Same filter as searchAll, plus isFeatured must be 1.
                    if (!list.get(i).getPhone().equals(PreferencesUtils.getPhone())
                            && list.get(i).getIsblack() == 0
                            && list.get(i).getIsFeatured() == 1
                            && !PreferencesUtils.getBlockUserPhone().contains(list.get(i).getPhone())) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            Collections.reverse(aLists);
        }
        return aLists;
    }

    //查询指定地区数据
    public List<UserInfo> searchNearbyAll(String address) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The address must equal country, a hyphen, then state exactly. For example,
                    // country "China" and state "Beijing" give "China-Beijing". A null part is
                    // joined as the text "null".
                    if (!list.get(i).getPhone().equals(PreferencesUtils.getPhone())
                            && list.get(i).getIsblack() == 0
                            && !PreferencesUtils.getBlockUserPhone().contains(list.get(i).getPhone())
                            && (list.get(i).getCountry() + "-" + list.get(i).getState()).equals(address)) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            Collections.reverse(aLists);
        }
        return aLists;
    }

    //查询Black数据
    public List<UserInfo> searchBlackAll() {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Keeps rows whose phone is in the block list, provided StringUtils.isTxtNull
                    // does not flag the current phone. The self and isblack checks used elsewhere
                    // are not applied here.
                    if (!StringUtils.isTxtNull(PreferencesUtils.getPhone())
                            && PreferencesUtils.getBlockUserPhone().contains(list.get(i).getPhone())) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            Collections.reverse(aLists);
        }
        return aLists;
    }

    //查询我关注的数据
    public List<UserInfo> searchFocusOnAll(String phone, String focusOnUser, String blockUserPhone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Both lists are plain strings matched by substring. For example, with
                    // focusOnUser "13800001111,13900002222", the row 13800001111 is kept unless
                    // that phone also appears in blockUserPhone. phone only gates the whole
                    // search. A null focusOnUser throws, and the catch returns the rows gathered
                    // so far.
                    if (!StringUtils.isTxtNull(phone)
                            && focusOnUser.contains(list.get(i).getPhone())
                            && !blockUserPhone.contains(list.get(i).getPhone())) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            Collections.reverse(aLists);
        }
        return aLists;
    }

    //查询关注我的数据
    public List<UserInfo> searchFanAll(String phone, String blockUserPhone) {
        LoadingDialog.showLoading();
        Log.e("TAG", "--------------START------------------");
        List<UserInfo> aLists = new ArrayList<>();
        try {
            QueryBuilder<UserInfo> userInfoQueryBuilder = userInfoDao.queryBuilder();
            List<UserInfo> list = userInfoQueryBuilder.list();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // The reverse of searchFocusOnAll: it keeps rows whose own FocusOnUser string
                    // contains phone. The null check lets rows that follow nobody be skipped
                    // instead of throwing.
                    if (!StringUtils.isTxtNull(phone)
                            && list.get(i).getFocusOnUser() != null
                            && list.get(i).getFocusOnUser().contains(phone)
                            && !blockUserPhone.contains(list.get(i).getPhone())) {
                        aLists.add(list.get(i));
                    }
                }
            }
        } catch (Exception e) {
            Log.e("TAG", "查询数据-失败===" + e.toString());
        } finally {
            Log.e("TAG", "--------------END------------------");
            LoadingDialog.closeDialog();
        }
        if (aLists != null && aLists.size() > 0) {
            Collections.reverse(aLists);
        }
        return aLists;
    }

    public void delete(String phone) {
        // Deletes by phone in SQL, with no loading dialog, and exceptions propagate. greenDAO
        // leaves any cached objects for those rows in the session's identity scope.
        DeleteQuery<UserInfo> userInfoOut = userInfoDao.queryBuilder().where(UserInfoDao.Properties.Phone.eq(phone)).buildDelete();
        userInfoOut.executeDeleteWithoutDetachingEntities();
    }

}
