/*
 * Holds one route after it is read from JSON. It is a list of ds rows, and each row holds a day
 * list of stops, each stop with a day number, title, description, type and picture reference. The
 * getters and setters do no checks, and no list is created here, so a list missing from the input
 * stays null.
 */
package com.gardatro.samara.bean;

import java.util.List;

/**
 * A route's days: each "ds" row holds a "day" array of stops. Field names match the JSON keys, as
 * Gson binds by name.
 */
public class LineContentBean {

    /**
     * Never initialised here, so it is null whenever the input has no ds key. Callers iterating it
     * must allow for that.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public static class DsBean {

        /**
         * Also null when a row carries no day array, even though its parent ds list exists.
         */
        private List<DayBean> day;

        public List<DayBean> getDay() {
            return day;
        }

        public void setDay(List<DayBean> day) {
            this.day = day;
        }

        /**
         * One stop: LDay is the day number it belongs to.
         */
        public static class DayBean {

            /**
             * This is an int, so a stop whose input has no LDay reads as 0 rather than null, and 0
             * cannot be told apart from a real day 0.
             */
            private int LDay;
            /**
             * The capitalised field names must stay as they are: renaming one stops it matching
             * its key, and that value then stays null.
             */
            private String Title;
            private String Describe;
            private String Type;
            private String ImgPic;

            public int getLDay() {
                return LDay;
            }

            public void setLDay(int LDay) {
                this.LDay = LDay;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getDescribe() {
                return Describe;
            }

            public void setDescribe(String Describe) {
                this.Describe = Describe;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
            }
        }
    }
}
