/*
 * Parses a fixed JSON answer with the shared GsonHelper.gson and checks both the envelope fields
 * and the nested SettingUserInfo, including its three list fields.
 */
package com.tm.rentpomelo.common.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.tm.rentpomelo.bean.login.SettingUserInfo;
import com.tm.rentpomelo.common.utils.GsonHelper;

import org.junit.Test;

import java.lang.reflect.Type;

/**
 * A user/selfInfo answer parsed the way the screens parse it: GsonHelper into BaseBean<T>.
 */
public class BaseBeanParseTest {

    /**
     * The anonymous TypeToken subclass keeps the generic argument, so Gson builds a
     * SettingUserInfo for data instead of a map; BaseBean.class alone would lose it.
     */
    private static final Type TYPE = new TypeToken<BaseBean<SettingUserInfo>>() {
    }.getType();

    @Test
    public void parsesTheEnvelopeAndTheNestedLists() {
        String body = "{\"code\":1,\"msg\":\"ok\",\"data\":{\"nick_name\":\"Ann\",\"sex\":2,"
                + "\"imgs\":[{\"img\":\"a.png\",\"img_id\":5}],"
                + "\"vod\":[{\"play_url\":\"v.mp4\",\"status\":1}],"
                + "\"skill_list\":[{\"skill_name\":\"Sing\",\"type\":1}]}}";
        BaseBean<SettingUserInfo> bean = GsonHelper.gson.fromJson(body, TYPE);

        assertTrue(bean.isSuccess());
        assertEquals("ok", bean.getMsg());
        SettingUserInfo user = bean.getData();
        assertEquals("Ann", user.getNick_name());
        assertEquals(2, user.getSex());
        // Each list holds one element, so index 0 checks that snake_case keys such as img_id reach
        // the item fields.
        assertEquals(5, user.getImgs().get(0).getImg_id());
        assertEquals("v.mp4", user.getVod().get(0).getPlay_url());
        assertEquals("Sing", user.getSkill_list().get(0).getSkill_name());
    }
}
