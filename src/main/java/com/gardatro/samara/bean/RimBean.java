/*
 * Holds one list of DsBean records under the field ds. Each record is a flat set of IDs, titles,
 * flags and display strings, read through getters and, for most fields, written through setters.
 * No method checks or changes a value beyond storing or returning it, so a field that was never
 * set stays at 0, false or null. checkLove and checkGone are the only record fields not named in
 * the capitalized style.
 */
package com.gardatro.samara.bean;

import java.io.Serializable;
import java.util.List;

/**
 * RimBean is not Serializable, unlike its nested DsBean, so Java serialization can carry single
 * records but not this wrapper.
 */
public class RimBean {


    /**
     * Null until setDs runs or a mapper fills it; getDs returns this same list object, so a change
     * made through it is seen by everyone holding the list.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static, so a record can be created without an enclosing RimBean. Serializable lets a single
     * record go through Java serialization, which works here because every field is an int,
     * boolean or String.
     */
    public static class DsBean implements Serializable{
        private int Row;
        private int ID;
        private String CTitle;
        private String ETitle;
        private int Recommend;
        private int CityId;
        private String Type;
        private String ImgPic;
        private int IsTop;
        private int BeenTo;
        private int LoveTo;
        private int IsWith;
        private String SEDate;
        private String PTime;

        /**
         * StarName has a getter but no setter, as do Cuisine, ClassifyName, Classify, ImgNum and
         * SEDate. Outside code therefore cannot assign these fields: they get a value only from a
         * reflective mapper, and otherwise read null or 0.
         */
        public String getStarName() {
            return StarName;
        }

        /**
         * Both flags start false on every new record and change only through setCheckLove and
         * setCheckGone.
         */
        private boolean checkLove;
        private boolean checkGone;
        private String Title;
        private String Theme;
        /**
         * LAL is one String, not a pair of numbers; any splitting or parsing is left to the
         * caller.
         */
        private String LAL;
        private String WebUrl;
        private String Introduce;
        private String TypeName;
        private String StarName;
        private String WayName;
        private String ClassifyName;
        /**
         * ImgNum is held as a String here but as an int in RimContentBean.DsBean, so copying it
         * between the two records needs a conversion.
         */
        private String ImgNum;

        public String getCuisine() {
            return Cuisine;
        }

        private String Cuisine;

        public String getClassifyName() {
            return ClassifyName;
        }

        public int getClassify() {
            return Classify;
        }

        private int Classify;

        public String getImgNum() {
            return ImgNum;
        }

        public String getSEDate() {
            return SEDate;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String introduce) {
            Introduce = introduce;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String webUrl) {
            WebUrl = webUrl;
        }

        public String getLAL() {
            return LAL;
        }

        public void setLAL(String LAL) {
            this.LAL = LAL;
        }

        public int getWay() {
            return Way;
        }

        public void setWay(int way) {
            Way = way;
        }

        private int Way;

        public String getWayName() {
            return WayName;
        }

        public void setWayName(String wayName) {
            WayName = wayName;
        }

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public boolean getCheckLove() {
            return checkLove;
        }

        public void setCheckLove(boolean checkLove) {
            this.checkLove = checkLove;
        }

        public boolean getCheckGone() {
            return checkGone;
        }

        public void setCheckGone(boolean checkGone) {
            this.checkGone = checkGone;
        }

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int recommend) {
            Recommend = recommend;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }

        public String getCTitle() {
            return CTitle;
        }

        public void setCTitle(String CTitle) {
            this.CTitle = CTitle;
        }

        public String getETitle() {
            return ETitle;
        }

        public void setETitle(String ETitle) {
            this.ETitle = ETitle;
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

        private int Days;


        public String getImgPic() {
            return ImgPic;
        }

        public void setImgPic(String ImgPic) {
            this.ImgPic = ImgPic;
        }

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
