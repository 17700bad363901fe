/*
 * The outer class has no fields; only its nested SkillBean carries data, a list of entries typed
 * by Add_Detail_Bean's nested FormsBean.
 */
package com.tm.rentpomelo.bean.activity;

import com.tm.rentpomelo.bean.usercenter.Add_Detail_Bean;

import java.io.Serializable;
import java.util.List;

public class CommitNeedBean implements Serializable {

    public static class SkillBean implements Serializable {
        private List<Add_Detail_Bean.SkillBean.FormsBean> forms;

        public List<Add_Detail_Bean.SkillBean.FormsBean> getForms() {
            return forms;
        }
    }
}
