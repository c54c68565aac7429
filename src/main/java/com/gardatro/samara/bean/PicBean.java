/*
 * Holds a list of records that each combine int fields with two strings, Picname and ImgPic. It
 * offers only getters and setters, so values read back exactly as stored.
 */
package com.gardatro.samara.bean;

import java.util.List;

/**
 * Wrapper around one "ds" list. Neither it nor DsBean is Serializable. The list is null when its
 * key is absent.
 */
public class PicBean {
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static nested, so entries can be built without a PicBean instance; each int field starts at
     * 0 and each string at null until set.
     */
    public static class DsBean {
        private int Row;
        private int ID;
        private int GLProdID;
        private String Picname;

        private String ImgPic;
        private int VId;
        private int IsWith;

        public String getImgPic() {
            return ImgPic;
        }

        /**
         * The parameter and field differ only in the case of the first letter, so the assignment
         * reaches the field without a this. prefix, as in setIsWith.
         */
        public void setImgPic(String imgPic) {
            ImgPic = imgPic;
        }

        public int getVId() {
            return VId;
        }

        public void setVId(int VId) {
            this.VId = VId;
        }

        public int getIsWith() {
            return IsWith;
        }

        public void setIsWith(int isWith) {
            IsWith = isWith;
        }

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

        public int getGLProdID() {
            return GLProdID;
        }

        public void setGLProdID(int GLProdID) {
            this.GLProdID = GLProdID;
        }

        public String getPicname() {
            return Picname;
        }

        public void setPicname(String Picname) {
            this.Picname = Picname;
        }
    }
}
