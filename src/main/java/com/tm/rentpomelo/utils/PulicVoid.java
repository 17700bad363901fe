/*
 * Static helpers that build parallel lists of expression icon resource ids and their labels, plus
 * a lookup from a gift name to a raw resource id, alongside a few process-wide static fields.
 * getImagInt and getImageName add entries in the same order, so index i in one list matches index
 * i in the other. getPosition finds a name's index in a 23-name list and passes it to getGiftFile,
 * whose 23 resource ids are in the same order. GiftName produces the same names except the last
 * one.
 */
package com.tm.rentpomelo.utils;

import com.tm.rentpomelo.R;

import java.util.ArrayList;
import java.util.List;

public class PulicVoid {
    /**
     * Mutable state that any code can read or write; nothing in this class reads or writes these
     * fields.
     */
    public static String new_room_id="";
    public static int time=0;
    public static boolean isFrist=true;
    public static  boolean isFirst=true;
    public static int LzTyle=0;

    /**
     * Appends to the caller's list and returns it, so entries already in the list stay in front
     * and shift every index. Any LzTyle other than 1 first adds five extra icons, for 21 entries;
     * LzTyle 1 gives 16. The parameter hides the static field of the same name, so the field is
     * not consulted.
     */
    public static   List<Integer> getImagInt(List<Integer> imgInt ,int LzTyle){
        if (LzTyle!=1)
        {
            imgInt.add(R.mipmap.expression_2);
            imgInt.add(R.mipmap.expression_3);
            imgInt.add(R.mipmap.expression_22);
            imgInt.add(R.mipmap.expression_10);
            imgInt.add(R.mipmap.lz_icon);
        }
        imgInt.add(R.mipmap.expression_4);
        imgInt.add(R.mipmap.expression_5);
        imgInt.add(R.mipmap.expression_1);
        imgInt.add(R.mipmap.expression_6);
        imgInt.add(R.mipmap.expression_7);
        imgInt.add(R.mipmap.expression_8);
        imgInt.add(R.mipmap.expression_9);
        imgInt.add(R.mipmap.expression_11);
        imgInt.add(R.mipmap.expression_12);
        imgInt.add(R.mipmap.expression_13);
        imgInt.add(R.mipmap.expression_14);
        imgInt.add(R.mipmap.expression_15);
        imgInt.add(R.mipmap.expression_16);
        imgInt.add(R.mipmap.expression_17);
        imgInt.add(R.mipmap.expression_18);
        imgInt.add(R.mipmap.expression_19);

        return  imgInt;
    }

    /**
     * Uses the same order and the same LzTyle rule as getImagInt, so the two lists line up
     * one-to-one when both start empty: 21 labels, or 16 when LzTyle is 1.
     */
    public static    List<String> getImageName(List<String> stringList, int LzTyle){
        if (LzTyle!=1)
        {
            stringList.add("伴心猜拳");
            stringList.add("伴心抽签");

            stringList.add("伴心硬币");
            stringList.add("伴心亮灯");
            stringList.add("伴心龙珠");
        }
        stringList.add("伴心打哈欠");
        stringList.add("伴心大哭");

        stringList.add("伴心生气");
        stringList.add("伴心飞吻");
        stringList.add("伴心害羞");
        stringList.add("伴心汗");
        stringList.add("伴心惊讶");
        stringList.add("伴心开心");
        stringList.add("伴心摸摸头");
        stringList.add("伴心撒花");
        stringList.add("伴心色迷迷");
        stringList.add("伴心送花");
        stringList.add("伴心委屈");
        stringList.add("伴心无语");

        stringList.add("伴心笑哭");
        stringList.add("伴心疑问");



        return  stringList;
    }


    /**
     * Linear search over a list rebuilt on each call. A name that is not in the list leaves i at
     * 0, so it gets the first gift's file, the same as a match on the first name. A null name
     * throws NullPointerException from equals.
     */
    public static int  getPosition(String GiftName){
        int  i =0;
        List<String> GiftList=new ArrayList<>();
        GiftList.add("玫瑰花");
        GiftList.add("板砖");
        GiftList.add("亲亲");

        GiftList.add("巧克力");
        GiftList.add("烟花");
        GiftList.add("绿帽");
        GiftList.add("抱抱熊");
        GiftList.add("喜欢你");


        GiftList.add("盘TA");
        GiftList.add("蛋糕");
        GiftList.add("666");

        GiftList.add("香水");
        GiftList.add("99朵玫瑰");
        GiftList.add("水晶鞋");

        GiftList.add("水晶冠");
        GiftList.add("跑车");
        GiftList.add("蓝宝石");

        GiftList.add("520");
        GiftList.add("一生一世");
        GiftList.add("三生三世");

        GiftList.add("梦幻海岛");
        GiftList.add("环游世界");
        // Only this list and getGiftFile's include this 23rd entry, at index 22.
        GiftList.add("刷卡");


        for (int j=0;j<GiftList.size();j++){
            if (GiftName.equals(GiftList.get(j))){
                i=j;
                break;
            }
        }

        return  getGiftFile(i);
    }


    /**
     * Appends the first 22 names of getPosition's list, in the same order, to the caller's list.
     * The last name is left out, so positions taken from this list only reach index 21.
     */
    public static   List<String> GiftName( List<String> GiftList){
        GiftList.add("玫瑰花");
        GiftList.add("板砖");
        GiftList.add("亲亲");

        GiftList.add("巧克力");
        GiftList.add("烟花");
        GiftList.add("绿帽");
        GiftList.add("抱抱熊");
        GiftList.add("喜欢你");


        GiftList.add("盘TA");
        GiftList.add("蛋糕");
        GiftList.add("666");

        GiftList.add("香水");
        GiftList.add("99朵玫瑰");
        GiftList.add("水晶鞋");

        GiftList.add("水晶冠");
        GiftList.add("跑车");
        GiftList.add("蓝宝石");

        GiftList.add("520");
        GiftList.add("一生一世");
        GiftList.add("三生三世");

        GiftList.add("梦幻海岛");
        GiftList.add("环游世界");

        return  GiftList;
    }
    /**
     * k must be from 0 to 22; any other value throws IndexOutOfBoundsException. Example:
     * getPosition("蛋糕") finds index 9, and this returns R.raw.cake.
     */
    public static int getGiftFile(int k){
        List<Integer> GiftList=new ArrayList<>();
        GiftList.add(R.raw.littke_rose);
        GiftList.add(R.raw.brick);
        GiftList.add(R.raw.kiss);

        GiftList.add(R.raw.chocolate);
        GiftList.add(R.raw.fireworks);
        GiftList.add(R.raw.hat);
        GiftList.add(R.raw.bruin);
        GiftList.add(R.raw.loveyou);


        GiftList.add(R.raw.him);
        GiftList.add(R.raw.cake);
        GiftList.add(R.raw.a_666);

        GiftList.add(R.raw.perfume);
        GiftList.add(R.raw.rose);
        GiftList.add(R.raw.shoes);

        GiftList.add(R.raw.crystal);
        GiftList.add(R.raw.car);
        GiftList.add(R.raw.sapphire);

        GiftList.add(R.raw.a_520);
        GiftList.add(R.raw.life);
        GiftList.add(R.raw.junior_iii);

        GiftList.add(R.raw.island);
        GiftList.add(R.raw.word);
        GiftList.add(R.raw.shuaka);
        return  GiftList.get(k);
    }
}
