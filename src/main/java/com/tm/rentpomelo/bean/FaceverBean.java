/*
 * Holds a read-only result tree in which ResultBean wraps a list of FaceListBean entries, and each
 * entry has a spoofing score, a gender holder and a beauty score. Every nested type is
 * Serializable, because Java serialization of the outer bean fails with NotSerializableException
 * if any object reachable through its fields is not serializable.
 */
package com.tm.rentpomelo.bean;

import java.io.Serializable;
import java.util.List;

public class FaceverBean implements Serializable {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Serializable {
        private List<FaceListBean> face_list;

        public List<FaceListBean> getFace_list() {
            return face_list;
        }
    }

    public static class FaceListBean implements Serializable {
        private double spoofing;
        private GenderBean gender;
        /**
         * Unlike spoofing, beauty is a boxed Double, so an unset value reads as null rather than
         * 0.0. Unboxing it into a double without a null check throws.
         */
        private Double beauty;

        public double getSpoofing() {
            return spoofing;
        }

        public GenderBean getGender() {
            return gender;
        }

        public Double getBeauty() {
            return beauty;
        }
    }

    public static class GenderBean implements Serializable {
        private String type;

        public String getType() {
            return type;
        }
    }
}
