/*
 * Pairs one day entry with an int type. Both fields are public and also have getters and setters,
 * so direct writes and setter calls change the same state.
 */
package com.gardatro.samara.bean;

public class LineData {
    public LineContentBean.DsBean.DayBean bean;
    public int type;

    public LineData(LineContentBean.DsBean.DayBean bean, int type) {
        this.bean = bean;
        this.type = type;
    }

    public LineContentBean.DsBean.DayBean getBean() {
        return bean;
    }

    public void setBean(LineContentBean.DsBean.DayBean bean) {
        this.bean = bean;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
