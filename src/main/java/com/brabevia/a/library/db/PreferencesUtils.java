/*
 * Stores and reads app settings and the signed-in user's profile fields as key-value pairs in one
 * private SharedPreferences file named by FILE_NAME. Every read and write reopens that file from
 * the given Context, and the typed getters return the caller's default when a key is absent.
 * Writes go through put or remove, which hand the editor to SharedPreferencesCompat so it is
 * applied asynchronously when apply exists and committed otherwise. String lists are spread across
 * numbered keys plus a size key, and the profile accessors wrap get or put with fixed key names.
 */
package com.brabevia.a.library.db;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.brabevia.a.library.base.YABaseApplication;
import com.brabevia.a.library.ui.ent.UserInfo;
import com.brabevia.a.library.utils.StringUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Android数据持久化（保存基本数据类型）SharedPreferences
 */
public class PreferencesUtils {

    /**
     * Every method in this class opens the preferences file under this name, so renaming it makes
     * all previously saved values unreachable.
     */
    public static final String FILE_NAME = "ya_ylxbb_shejiao2_preferences_db";

    /**
     * 存储
     */
    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // The runtime type picks the typed setter; a Double, for instance, matches none of these
        // branches and is stored as its toString text, so it must be read back with get, not
        // getFloatValue.
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A null object reaches putString as null, which the SharedPreferences editor treats
            // as removing the key.
            editor.putString(key, object == null ? null : object.toString());
        }

        // Nothing in the editor is saved until this call; the helper prefers asynchronous apply
        // and falls back to a blocking commit.
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 获取保存的数据
     */
    public static List<String> getStrListValue(Context mContext, String tag) {
        List<String> strList = new ArrayList<String>();
        // The element count lives under tag plus "size"; with tag "hist" and a stored size of 3
        // the keys read are hist0, hist1 and hist2, and a missing size gives 0 and an empty list.
        int size = getIntValue(mContext, tag + "size", 0);
        for (int i = 0; i < size; i++) {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
            // A missing element key yields null, which is still added, so the returned list length
            // always equals the stored size.
            String str = mSharedPreferences.getString(tag + i, null);
            strList.add(str);
        }
        return strList;
    }
    /**
     * 保存List
     */
    public static void putStrListValue(Context mContext, String tag, List<String> strList) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        // A null list leaves stored data untouched, whereas an empty list clears the old entries
        // and then saves size 0.
        if (strList == null)
            return;
        //先将size置为0 然后再依次插入当前所加入的list 类似于刷新的操作，不用刻意区分是否增删
        removeStrList(mContext, tag);
        // Elements are written one commit each under tag plus index, so for tag "hist" the list
        // [a, b] ends up as hist0=a and hist1=b.
        for (int i = 0; i < strList.size(); i++) {
            SharedPreferences.Editor mEditor = mSharedPreferences.edit();
            mEditor.putString(tag + i, strList.get(i));
            mEditor.commit();
        }
        // The size key is written last, after every element key has been committed.
        mSharedPreferences.edit().putInt(tag + "size", strList.size()).commit();
    }
    /**
     * 移除已经保存的list
     */
    public static void removeStrList(Context mContext, String tag) {
        int size = getIntValue(mContext, tag + "size", 0);
        // A size of 0 or a missing size key means no list is recorded, so nothing is removed;
        // element keys without a matching size key are left alone.
        if (size == 0)
            return;
        remove(mContext, tag + "size");
        // Removes keys tag0 up to tag(size-1), each through its own remove call and apply.
        for (int i = 0; i < size; i++) {
            remove(mContext, tag + i);
        }
    }

    /**
     * 取出保存的InT数据
     */
    public static int getIntValue(Context context, String key,
                                  int defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // If the key holds a value of another type, SharedPreferences throws ClassCastException
        // instead of returning the default.
        return sp.getInt(key, defaultObject);

    }

    /**
     * 取出保存的float数据
     */
    public static float getFloatValue(Context context, String key,
                                      float defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getFloat(key, defaultObject);

    }

    /**
     * 取出保存的boolean数据
     */
    public static boolean getBooleanValue(Context context, String key,
                                          boolean defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.getBoolean(key, defaultObject);

    }

    /**
     * 获取保存的数据
     */
    public static String get(Context context, String key, String defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // The same type rule holds here: a key saved as an int or boolean through put cannot be
        // read with this method.
        return sp.getString(key, defaultObject);

    }

    /**
     * 移除某个key值已经对应的值
     */
    public static void remove(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 清除所有数据
     */
    public static void clear(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     */
    public static boolean contains(Context context, String key) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /**
     * 返回所有的键值对
     */
    public static Map<String, ?> getAll(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // The map holds every key in FILE_NAME, including the numbered list keys and their size
        // keys.
        return sp.getAll();
    }

    /**
     * 创建一个解决SharedPreferencesCompat.apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat {
        /**
         * Looked up once when the nested class is first used, so every apply call reuses the same
         * reflected Method or null.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
            }

            // Null means Editor has no apply method, and apply then always falls back to commit.
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    // Editor.apply updates the in-memory values at once and writes them to disk in
                    // the background.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e) {
            } catch (IllegalAccessException e) {
            } catch (InvocationTargetException e) {
            }
            // Reached when no apply method was found or its reflective call threw; commit writes
            // synchronously and its boolean result is ignored.
            editor.commit();
        }
    }

    /**
     * 获取用户要拉黑的手机号
     *
     * @return 用户要拉黑的手机号
     */
    public static String getBlockUserPhone() {
        // The profile getters use YABaseApplication.getInstance as the Context, so they need no
        // Activity, and they return "" when the key is absent.
        return get(YABaseApplication.getInstance(), "block_user_phone", "");
    }

    /**
     * 获取用户手机号
     *
     * @return 用户手机号
     */
    public static String getPhone() {
        return get(YABaseApplication.getInstance(), "phone", "");
    }

    /**
     * 获取用户密码
     *
     * @return 用户密码
     */
    public static String getPassword() {
        return get(YABaseApplication.getInstance(), "password", "");
    }

    /**
     * 获取用户所在国家
     *
     * @return 用户所在国家
     */
    public static String getCountry() {
        return get(YABaseApplication.getInstance(), "country", "");
    }

    /**
     * 获取用户所在省份
     *
     * @return 用户所在省份
     */
    public static String getState() {
        return get(YABaseApplication.getInstance(), "state", "");
    }

    /**
     * 获取用户所在城市
     *
     * @return 用户所在城市
     */
    public static String getCity() {
        return get(YABaseApplication.getInstance(), "city", "");
    }

    /**
     * 获取用户昵称
     *
     * @return 用户昵称
     */
    public static String getNikeName() {
        return get(YABaseApplication.getInstance(), "nickname", "");
    }

    /**
     * 获取用户年龄
     *
     * @return 用户年龄
     */
    public static int getAge() {
        // Returns 18 when no age is saved; the read uses getInt, so the age must have been stored
        // as an int or the call throws.
        return getIntValue(YABaseApplication.getInstance(), "age", 18);
    }

    /**
     * 获取用户头像
     *
     * @return 用户头像
     */
    public static String getHead() {
        return get(YABaseApplication.getInstance(), "head", "");
    }

    /**
     * 获取用户性别
     *
     * @return 用户性别
     */
    public static int getSex() {
        // Returns 1 when no sex value is saved; like age, it must have been stored as an int.
        return getIntValue(YABaseApplication.getInstance(), "sex", 1);
    }

    /**
     * 获取用户描述
     *
     * @return 用户描述
     */
    public static String getDesc() {
        // Falls back to a fixed description text rather than an empty string.
        return get(YABaseApplication.getInstance(), "desc", "这个人很懒，什么都没有留下");
    }

    /**
     * 获取用户照片
     *
     * @return 用户照片
     */
    public static String getPhotoslist() {
        return get(YABaseApplication.getInstance(), "photoslist", "");
    }

    /**
     * 获取全局吐司提醒删除照片
     *
     * @return 全局吐司提醒删除照片
     */
    public static boolean getDelPhotosToast() {
        // The key is spelled del_phots_toast, the same spelling clearInfo removes; a missing key
        // reads as false.
        return getBooleanValue(YABaseApplication.getInstance(), "del_phots_toast", false);
    }

    /**
     * 获取用户个人资料标签
     *
     * @return 用户个人资料标签
     */
    public static String getTag() {
        return get(YABaseApplication.getInstance(), "tag", "");
    }

    /**
     * 获取用户喜欢的用户
     *
     * @return 用户喜欢的用户
     */
    public static String getLikeUser() {
        return get(YABaseApplication.getInstance(), "likeUser", "");
    }

    /**
     * 获取用户喜欢的动态
     *
     * @return 用户喜欢的动态
     */
    public static String getLikeDynamic() {
        return get(YABaseApplication.getInstance(), "likeDynamic", "");
    }

    /**
     * 获取用户评论过的动态
     *
     * @return 用户评论过的动态
     */
    public static String getCommentUserDynamic() {
        return get(YABaseApplication.getInstance(), "commentUserDynamic", "");
    }

    /**
     * 获取用户关注的人
     *
     * @return 用户关注的人
     */
    public static String getFocusOnUser() {
        return get(YABaseApplication.getInstance(), "focusOnUser", "");
    }

    /**
     * 获取粉丝
     *
     * @return 粉丝
     */
    public static String getFanUser() {
        return get(YABaseApplication.getInstance(), "fanUser", "");
    }

    /**
     * 获取用户发布的动态
     *
     * @return 用户发布的动态
     */
    public static String getPostUser() {
        return get(YABaseApplication.getInstance(), "postUser", "");
    }

    /**
     * 是否是第一次安装
     *
     * @return 是否是第一次安装
     */
    public static boolean getIiFirstTimeInstallation() {
        // Reads true until setIiFirstTimeInstallation stores false, because true is the default
        // for a missing key.
        return getBooleanValue(YABaseApplication.getInstance(), "firstTimeInstallation", true);
    }

    /**
     * 更新不是第一次安装
     */
    public static void setIiFirstTimeInstallation(Activity mContext) {
        // Stores false through put, so the flag is applied asynchronously.
        put(mContext, "firstTimeInstallation", false);
    }

    /**
     * 我拉黑的用户
     *
     * @return 我拉黑的用户
     */
    public static String getGet_User_Block_Phone() {
        return get(YABaseApplication.getInstance(), "user_block_phone", "");
    }

    /**
     * 拉黑某个用户
     *
     * @param user_block_phone 我要拉黑的用户
     */
    public static void setGet_User_Block_Phone(Activity mContext, String user_block_phone) {
        put(mContext, "user_block_phone", user_block_phone);
    }

    /**
     * 我删除拉黑的用户需要重置
     */
    public static void setNull_User_Block_Phone(Activity mContext) {
        // Stores an empty string instead of removing the key, so getGet_User_Block_Phone returns
        // "" in both cases.
        put(mContext, "user_block_phone", "");
    }

    /**
     * 存储用户信息
     *
     * @param userInfo 用户信息
     */
    public static void savaInfo(Activity mContext, UserInfo userInfo) {
        // Each field goes through put by its runtime type; an exception ends the sequence at that
        // field and is swallowed, so the fields after it keep their old values.
        try {
            put(mContext, "phone", userInfo.getPhone());
            put(mContext, "password", userInfo.getPassword());
            put(mContext, "head", userInfo.getHeadimg());
            // sex and age are read back with getIntValue, so these getters must return Integer
            // values here for those reads to work.
            put(mContext, "sex", userInfo.getSex());
            put(mContext, "age", userInfo.getAge());
            put(mContext, "country", userInfo.getCountry());
            put(mContext, "state", userInfo.getState());
            put(mContext, "city", userInfo.getCity());
            put(mContext, "nickname", userInfo.getNickname());

            put(mContext, "desc", userInfo.getDesc());//用户描述
            put(mContext, "photoslist", userInfo.getPhotoslist());//用户照片
            put(mContext, "tag", userInfo.getTag());// 用户个人资料标签

            // 已经拉黑的用户列表
            put(mContext, "block_user_phone", userInfo.getBlockUserPhone());

            //用户喜欢的用户
            put(mContext, "likeUser", userInfo.getLikeUser());

            //用户喜欢的动态
            put(mContext, "likeDynamic", userInfo.getLikeDynamic());

            //用户评论过的动态
            put(mContext, "commentUserDynamic", userInfo.getCommentUserDynamic());

            //用户关注的人
            put(mContext, "focusOnUser", userInfo.getFocusOnUser());

            //粉丝
            put(mContext, "fanUser", userInfo.getFanUser());

            //用户发布的动态
            put(mContext, "postUser", userInfo.getPostUser());
        } catch (Exception e) {
        }
    }

    /**
     * 清除用户数据
     */
    public static void clearInfo(Activity mContext) {
        // These keys differ from those savaInfo writes: del_phots_toast and user_block_phone are
        // removed as well, while password, head and photoslist stay stored.
        remove(mContext, "phone");
        remove(mContext, "nickname");
        remove(mContext, "sex");
        remove(mContext, "country");
        remove(mContext, "state");
        remove(mContext, "city");
        remove(mContext, "age");
        remove(mContext, "desc");
        remove(mContext, "del_phots_toast");
        remove(mContext, "tag");
        remove(mContext, "block_user_phone");
        remove(mContext, "likeUser");
        remove(mContext, "likeDynamic");
        remove(mContext, "commentUserDynamic");
        remove(mContext, "focusOnUser");
        remove(mContext, "fanUser");
        remove(mContext, "postUser");
        remove(mContext, "user_block_phone");
    }

    /**
     * Joins the parts present as country-state-city with hyphens, skipping any part
     * StringUtils.isNull rejects; for example country "B", an empty state and city "A" build
     * "B-A-" and return "B-A".
     */
    public static String getLocationStr(String city, String state, String country) {
        String cityTemp = "";

        if (!StringUtils.isNull(country))
            cityTemp = country + "-";

        if (!StringUtils.isNull(state))
            cityTemp = cityTemp + state + "-";


        if (!StringUtils.isNull(city))
            cityTemp = cityTemp + city + "-";

        if (cityTemp.length() > 0) {
            // Each appended part brings a trailing hyphen, so the last character is dropped.
            return cityTemp.substring(0, cityTemp.length() - 1);
        }

        // Returned with a fixed unknown-location text when all three parts are rejected.
        return "未知";
    }


}
