/*
 * Holds a list of app entries under ds. Each DsBean carries a name, two image strings, app and ad
 * links, a time string, and the int fields Post, Isshow and Survey, all read and written only
 * through plain accessors.
 */
package com.gardatro.samara.bean;

import java.util.List;

/**
 * Plain holder for a "ds" list, with no parse helper.
 */
public class AppBean {


    /**
     * Null until setDs is called; no empty list is created.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static nested, so entries can be created without an enclosing AppBean instance.
     */
    public static class DsBean {

        private int ID;
        private String AppName;
        private String AppImage;
        private String AppUrl;
        private String PTime;
        private String AppImage2;
        private int Post;
        /**
         * Stored as a raw int; no accessor here restricts it to particular values.
         */
        private int Isshow;
        private String AdUrl;
        private int Survey;

        public String getAdUrl() {
            return AdUrl;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment targets the
         * field without this; the same holds for the other lower-case setters.
         */
        public void setAdUrl(String adUrl) {
            AdUrl = adUrl;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public String getAppName() {
            return AppName;
        }

        public void setAppName(String AppName) {
            this.AppName = AppName;
        }

        public String getAppImage() {
            return AppImage;
        }

        public void setAppImage(String AppImage) {
            this.AppImage = AppImage;
        }

        public String getAppUrl() {
            return AppUrl;
        }

        public void setAppUrl(String AppUrl) {
            this.AppUrl = AppUrl;
        }

        public String getPTime() {
            return PTime;
        }

        public void setPTime(String PTime) {
            this.PTime = PTime;
        }

        public String getAppImage2() {
            return AppImage2;
        }

        public void setAppImage2(String appImage2) {
            AppImage2 = appImage2;
        }

        public int getPost() {
            return Post;
        }

        public void setPost(int post) {
            Post = post;
        }

        public int getIsshow() {
            return Isshow;
        }

        public void setIsshow(int isshow) {
            Isshow = isshow;
        }

        public int getSurvey() {
            return Survey;
        }

        public void setSurvey(int survey) {
            Survey = survey;
        }
    }
}
