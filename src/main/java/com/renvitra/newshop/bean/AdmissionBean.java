/*
 * Holds a response listing options, each with an id, a name and a value. Values are read through
 * getters only; a missing list leaves data null.
 */
package com.renvitra.newshop.bean;

import java.util.List;

public class AdmissionBean {

    private boolean status;
    private String msg;
    private List<DataBean> data;

    public boolean isStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * value is the settlement rate shown after the name.
     */
    public static class DataBean {

        private int id;
        private String name;
        /**
         * A double defaulting to 0.0 when the response leaves it out.
         */
        private double value;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }
}
