/*
 * Holds one list of row records, each carrying ints such as Row, ID and Days and strings such as
 * Title, Theme and PTime, exposed only through getters and setters. The wrapper is not
 * Serializable but each row is, so rows can be passed on individually through Java serialization.
 */
package com.gardatro.samara.bean;

import java.io.Serializable;
import java.util.List;

public class LineAllBean {
    /**
     * Null until setDs runs, and setDs keeps the caller's reference rather than a copy.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Its fields match LineHeadBean.DsBean apart from the extra Row and the missing WebUrl, yet
     * the two are unrelated types, so an instance of one cannot be passed where the other is
     * expected.
     */
    public static class DsBean implements Serializable {
        private int Row;
        private int ID;
        private int CityId;
        private String Title;
        private String Theme;
        private int Days;
        private String ImgPic;
        private int IsTop;
        private int BeenTo;
        private int LoveTo;
        private int IsWith;
        private String PTime;

        public int getRow() {
            return Row;
        }

        public void setRow(int Row) {
            this.Row = Row;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getCityId() {
            return CityId;
        }

        public void setCityId(int CityId) {
            this.CityId = CityId;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getTheme() {
            return Theme;
        }

        public void setTheme(String Theme) {
            this.Theme = Theme;
        }

        public int getDays() {
            return Days;
        }

        public void setDays(int Days) {
            this.Days = Days;
        }

        public String getImgPic() {
            return ImgPic;
        }

        public void setImgPic(String ImgPic) {
            this.ImgPic = ImgPic;
        }

        /**
         * IsTop and IsWith are plain ints, not booleans, so any value set is kept, not only 0 or
         * 1.
         */
        public int getIsTop() {
            return IsTop;
        }

        public void setIsTop(int IsTop) {
            this.IsTop = IsTop;
        }

        public int getBeenTo() {
            return BeenTo;
        }

        public void setBeenTo(int BeenTo) {
            this.BeenTo = BeenTo;
        }

        public int getLoveTo() {
            return LoveTo;
        }

        public void setLoveTo(int LoveTo) {
            this.LoveTo = LoveTo;
        }

        public int getIsWith() {
            return IsWith;
        }

        public void setIsWith(int IsWith) {
            this.IsWith = IsWith;
        }

        public String getPTime() {
            return PTime;
        }

        public void setPTime(String PTime) {
            this.PTime = PTime;
        }
    }
}
