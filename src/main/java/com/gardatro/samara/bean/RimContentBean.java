/*
 * Holds one list of DsBean records under ds, each carrying IDs, titles, area, price, addresses,
 * traffic text, introduction, images, a link, counters and several name strings. Every field has a
 * getter and setter pair that only stores or returns the value, with no checks, so unset numbers
 * read 0 and unset text reads null. Unlike RimBean.DsBean, this record has no checkLove or
 * checkGone flags and is not Serializable.
 */
package com.gardatro.samara.bean;

import java.util.List;

public class RimContentBean {


    /**
     * Null until setDs is called or a mapper assigns it; getDs returns the stored list itself, not
     * a copy.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static, so it is created without an enclosing RimContentBean. It shares its simple name with
     * RimBean.DsBean and SearchBean.DsBean, so imports and references must name the outer class to
     * pick the right one.
     */
    public static class DsBean  {

        private int ID;
        private int CityId;
        private String CTitle;
        private String ETitle;
        private int Recommend;
        /**
         * Area is a number and AreaName holds text; nothing here keeps the two in step, so setting
         * one leaves the other unchanged.
         */
        private int Area;
        private String Type;
        /**
         * SEDate and PTime are plain Strings, so no date parsing or validation happens when they
         * are set.
         */
        private String SEDate;
        /**
         * Price is text, not a number, so any arithmetic or sorting by value needs the caller to
         * parse it first.
         */
        private String Price;
        /**
         * DAddress and Address are separate fields with their own accessors; neither is derived
         * from the other.
         */
        private String DAddress;
        private String Address;
        /**
         * LAL is stored as a single String, the same as in RimBean.DsBean.
         */
        private String LAL;
        private String Traffic;
        private String Introduce;
        private String ImgPic;
        private String WebUrl;
        private int IsTop;
        private int BeenTo;
        private int LoveTo;
        private int IsWith;
        private String PTime;

        /**
         * Way and WayName, like Area and AreaName, are stored independently; setWay does not
         * update WayName.
         */
        public int getWay() {
            return Way;
        }

        public void setWay(int way) {
            Way = way;
        }

        public String getWayName() {
            return WayName;
        }

        public void setWayName(String wayName) {
            WayName = wayName;
        }

        private int Way;
        private String AreaName;
        private String TypeName;
        private String StarName;
        private String Facilities;
        private String WayName;

        /**
         * ImgNum is an int here but a String in RimBean.DsBean, so a value moved between the two
         * records must be converted, for example Integer.parseInt("3") gives 3.
         */
        private int ImgNum;

        public String getCuisine() {
            return Cuisine;
        }

        public void setCuisine(String cuisine) {
            Cuisine = cuisine;
        }

        private String Cuisine;

        public String getTypeName() {
            return TypeName;
        }

        public void setTypeName(String typeName) {
            TypeName = typeName;
        }

        public String getFacilities() {
            return Facilities;
        }

        public void setFacilities(String facilities) {
            Facilities = facilities;
        }

        public String getStarName() {
            return StarName;
        }

        public void setStarName(String starName) {
            StarName = starName;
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

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public int getArea() {
            return Area;
        }

        public void setArea(int Area) {
            this.Area = Area;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getSEDate() {
            return SEDate;
        }

        public void setSEDate(String SEDate) {
            this.SEDate = SEDate;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
        }

        public String getDAddress() {
            return DAddress;
        }

        public void setDAddress(String DAddress) {
            this.DAddress = DAddress;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getLAL() {
            return LAL;
        }

        public void setLAL(String LAL) {
            this.LAL = LAL;
        }

        public String getTraffic() {
            return Traffic;
        }

        public void setTraffic(String Traffic) {
            this.Traffic = Traffic;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public String getImgPic() {
            return ImgPic;
        }

        public void setImgPic(String ImgPic) {
            this.ImgPic = ImgPic;
        }

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String WebUrl) {
            this.WebUrl = WebUrl;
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

        public String getAreaName() {
            return AreaName;
        }

        public void setAreaName(String AreaName) {
            this.AreaName = AreaName;
        }

        public int getImgNum() {
            return ImgNum;
        }

        public void setImgNum(int ImgNum) {
            this.ImgNum = ImgNum;
        }
    }
}
