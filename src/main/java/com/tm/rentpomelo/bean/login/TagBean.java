/*
 * Groups three option lists: tag entries, wish_object strings, and job entries each with a j_id
 * and a name. tags is typed with TagsDTO. TagsEntity has the same single tag field, but the two
 * classes are distinct types and cannot be swapped in the list even though their content matches.
 * All values are read-only and null when absent.
 */
package com.tm.rentpomelo.bean.login;

import java.io.Serializable;
import java.util.List;

public class TagBean implements Serializable {
    private List<TagsDTO> tags;
    private List<String> wish_object;
    private List<JobsDTO> jobs;

    public List<TagsDTO> getTags() {
        return tags;
    }

    public List<String> getWish_object() {
        return wish_object;
    }

    public List<JobsDTO> getJobs() {
        return jobs;
    }

    public static class TagsEntity implements Serializable {
        private String tag;

        public String getTag() {
            return tag;
        }
    }

    public static class JobsDTO implements Serializable {
        private String j_id;
        private String job;

        public String getJ_id() {
            return j_id;
        }

        public String getJob() {
            return job;
        }
    }

    public static class TagsDTO implements Serializable {
        private String tag;

        public String getTag() {
            return tag;
        }
    }
}
