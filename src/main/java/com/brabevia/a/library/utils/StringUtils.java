/*
 * Static helpers for blank and "null" checks on strings, number formatting for display, a random
 * hex color, downloading a bitmap and shrinking the decimal part of text. The number formatters
 * catch exceptions and return a fixed fallback such as "0" or "0.00". A null Double therefore
 * gives text instead of an exception.
 */
package com.brabevia.a.library.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.Random;

/**
 * 字符串工具类
 */
public class StringUtils {

    /**
     * 字符序列是否为空
     */
    public static boolean isEmpty(CharSequence str) {
        // Text counts as blank when it is null or empty, or holds only spaces, tabs, carriage
        // returns and line feeds; " \t\n" gives true, while " a " gives false.
        if (null == str || "".equals(str) || str.length() == 0 || str == "null") {
            return true;
        } else {
            for (int i = 0; i < str.length(); i++) {
                char c = str.charAt(i);
                if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 字符串是否为空
     */
    public static boolean isEmpty(CharSequence... str) {
        // Returns true as soon as any argument is blank; with no arguments the loop never runs and
        // the result is false.
        for (CharSequence mStr : str) {
            if (isEmpty(mStr)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 将大数字转化为可阅读的样式
     */
    public static String toNumber(int num) {
        // Zero and negative numbers both show "0". From 10000, the value is shown in units of ten
        // thousand (万), rounded half up to one decimal: 12345 becomes "1.2万" and 15600 becomes
        // "1.6万".
        if (num <= 0) {
            return "0";
        } else if (num < 10000) {
            return String.valueOf(num);
        } else {
            return new BigDecimal((double) num / 10000).setScale(1,
                    BigDecimal.ROUND_HALF_UP).doubleValue() + "万";
        }
    }


    /**
     * 判断是否为有效的音乐资源
     */
    public static boolean isValidMusic(String path) {
        // Only checks that the path is not blank; the file itself is not examined.
        if (StringUtils.isEmpty(path)) {
            return false;
        } else {
            return true;
        }
    }


    public static String getRandColor() {
        Random random = new Random();
        // Each channel is 0 to 255 in upper-case hex, and a single digit gets a leading zero, so
        // 10 becomes "0A" and the result always has seven characters.
        String r = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String g = Integer.toHexString(random.nextInt(256)).toUpperCase();
        String b = Integer.toHexString(random.nextInt(256)).toUpperCase();
        r = r.length() == 1 ? "0" + r : r;
        g = g.length() == 1 ? "0" + g : g;
        b = b.length() == 1 ? "0" + b : b;
        return "#" + r + g + b;
    }

    //判断String是否为空,空的话返回""
    public static String isStringNull(String value) {
        // Also maps the literal text "null" or "NULL" to an empty string.
        if (StringUtils.isNull(value)) {
            return "";
        }
        return value;
    }

    /**
     * 字符串非空判断
     */
    public static boolean isNull(String str) {
        // Unlike isEmpty, text made only of whitespace counts as present, while the exact words
        // "null" and "NULL" count as missing.
        return null == str || "".equals(str) || str.length() == 0 || str.equals("null") || str.equals("NULL");
    }

    /**
     * 包含特殊字符"," 也返回TRUE
     */
    public static boolean isTxtNull(String str) {
        return null == str || "".equals(str) || str.length() == 0 || str.equals("null") || str.equals("NULL") || str.equals(",");
    }


    ///返回bitmap
    public static Bitmap getBitmap(String picUrl) {
        // Returns null on any failure, including a malformed URL, a connection that is not HTTP
        // and so fails the cast, or a stream that cannot be decoded.
        Bitmap mBitMap = null;
        URL myFileUrl = null;
        InputStream is = null;
        BufferedInputStream bis = null;
        try {
            myFileUrl = new URL(picUrl);
            URLConnection conn = myFileUrl.openConnection();
            HttpURLConnection httpConn = (HttpURLConnection) conn;
            // The content length is read before connect; if the server gives none, the default
            // buffer size is used.
            final int length = httpConn.getContentLength();
            conn.connect();

            is = conn.getInputStream();
            bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            mBitMap = BitmapFactory.decodeStream(bis);

            bis.close();
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mBitMap;
    }


    ///保留两位小数，向下取整
    public static String formatPrice(Double doubleValue) {
        DecimalFormat df;
        try {
            df = new DecimalFormat("####0.00");
            // FLOOR rounds toward negative infinity, so 1.239 gives "1.23" and -1.231 gives
            // "-1.24"; the 0 before the point keeps "0.50" for 0.5.
            df.setRoundingMode(RoundingMode.FLOOR);//向下取整
            return df.format(doubleValue);
        } catch (Exception e) {
            return "0.00";
        }
    }


    /**
     * 小于1w时直接显示数字，大于等于一万，小数点后不足的补零
     */
    public static String conversion(Double doubleValue) {
        try {
            // Values below 10000, negatives included, use Double's own text, so 12.5 stays "12.5"
            // with no padding. From 10000 the value is divided by 10000 and floored to two places
            // with a "w" suffix, so 123456 becomes "12.34w".
            if (doubleValue == 0) {
                return "0.00";
            } else if (doubleValue < 10000) {
                return doubleValue + "";
            } else {
                doubleValue = doubleValue / 10000;
                DecimalFormat df = new DecimalFormat("####0.00");
                df.setRoundingMode(RoundingMode.FLOOR);//向下取整
                return df.format(doubleValue) + "w";
            }
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * 格式化数据，最多保留两位小数
     */
    public static String formatStr(Double str) {
        try {
            // The optional "#" digits drop trailing zeros, so 3.10 gives "3.1" and 3.0 gives "3";
            // rounding uses DecimalFormat's default half-even mode.
            DecimalFormat df = new DecimalFormat("######.##");
            return df.format(str);
        } catch (Exception e) {
            return "0";
        }
    }


    /**
     * 格式化数据，不足两位小数补零
     */
    public static String formatTwoPlaceStr(Double str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("####0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足
            // Rounds half-even by default, unlike formatPrice, which always floors.
            return decimalFormat.format(str);//format 返回的是字符串
        } catch (Exception e) {
            return "0.00";
        }
    }


    /**
     * 格式化数据，不足一位小数补零
     */
    public static String formatOneDoubleStr(Double str) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("####0.0");//构造方法的字符格式这里如果小数不足1位,会以0补足
            return decimalFormat.format(str);//format 返回的是字符串
        } catch (Exception e) {
            return "0.00";
        }
    }


    /**
     * 将小数点及其后面的文字缩小为0.6倍
     */
    public static SpannableString changTVsize(String mString) {
        SpannableString ss = new SpannableString(mString);
        // Only the first "." counts, and the span runs from it to the end, so in "12.50" the text
        // ".50" is drawn at 0.6 times the normal size.
        if (mString.contains(".")){
            ss.setSpan(new RelativeSizeSpan(0.6f), mString.indexOf("."), mString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


}
