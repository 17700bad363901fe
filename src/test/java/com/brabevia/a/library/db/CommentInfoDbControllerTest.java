/*
 * Stores three comments across two dynamics through a CommentInfoDbController, checks that a
 * search by dynamic id returns only that dynamic's comments with the one inserted last first, then
 * deletes one by its id and reads what is left back.
 */
package com.brabevia.a.library.db;

import static org.junit.Assert.assertEquals;

import com.brabevia.a.library.ui.ent.CommentInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The comments of a dynamic go through CommentInfoDbController into SQLite and back.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentInfoDbControllerTest {

    /**
     * Builds a comment whose phone ends in its id, so comment 1 gets 13800000001, which lets the
     * order of results be checked by phone.
     */
    private static CommentInfo comment(int id, int dynamicID, String desc) {
        CommentInfo info = new CommentInfo();
        info.setId(id);
        info.setDynamicID(dynamicID);
        info.setPhone("1380000000" + id);
        info.setDesc(desc);
        return info;
    }

    @Test
    public void storesCommentsPerDynamicNewestFirstAndDeletesById() {
        CommentInfoDbController db = new CommentInfoDbController(RuntimeEnvironment.getApplication());
        db.insert(comment(1, 7, "first"));
        db.insert(comment(2, 8, "other dynamic"));
        db.insert(comment(3, 7, "second"));

        List<CommentInfo> comments = db.searchAll(7);
        assertEquals(2, comments.size());
        assertEquals("second", comments.get(0).getDesc());
        assertEquals("13800000001", comments.get(1).getPhone());

        // Deletes by comment id, not by dynamic id, so only comment 1 goes.
        db.delete(1);
        // A new controller reads through a new session, so nothing comes from the identity cache.
        List<CommentInfo> left = new CommentInfoDbController(RuntimeEnvironment.getApplication()).searchAll(7);
        assertEquals(1, left.size());
        assertEquals(3, left.get(0).getId());
    }
}
