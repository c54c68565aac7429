/*
 * Holds a two-level tree of plain records with no behavior beyond field access: the outer object
 * keeps a list of DsBean, and each DsBean keeps nine separate lists, one per record shape Ds1Bean
 * through Ds9Bean. A reader calls getDs(), picks an element, then calls the getter of the list it
 * needs. Any of these lists may be null, since nothing here initializes them. The nine record
 * classes implement Serializable while HomeAllBean and DsBean do not, so Java serialization can
 * carry single records but not the whole tree.
 */
package com.gardatro.samara.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one creates the object with ds still
 * null, and a caller must set it or handle null before iterating.
 */
public class HomeAllBean {
    /**
     * Starts null, since no initializer gives it an empty list.
     */
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * Stores the reference as given, without copying and accepting null, so later edits the caller
     * makes to that list are seen through getDs.
     */
    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * The nine lists in DsBean are independent: nothing in the code ties their lengths together,
     * so an index into one says nothing about the others. The class is static, so it can be
     * created without an enclosing HomeAllBean, and it has no Serializable marker of its own.
     */
    public static class DsBean {
        /**
         * Each of the nine list fields starts null and stays null until its setter runs, so an
         * unset list and an empty list are different states for callers that check them.
         */
        private List<Ds1Bean> ds1;
        private List<Ds2Bean> ds2;
        private List<Ds3Bean> ds3;
        private List<Ds4Bean> ds4;
        private List<Ds5Bean> ds5;
        private List<Ds6Bean> ds6;
        private List<Ds7Bean> ds7;
        private List<Ds8Bean> ds8;
        private List<Ds9Bean> ds9;

        /**
         * Like every list getter here, returns the stored list itself rather than a copy, so
         * sorting or removing through the result changes what later calls see.
         */
        public List<Ds1Bean> getDs1() {
            return ds1;
        }

        /**
         * Accepts null, which puts the list back in its unset state; the same holds for the other
         * eight list setters.
         */
        public void setDs1(List<Ds1Bean> ds1) {
            this.ds1 = ds1;
        }

        public List<Ds2Bean> getDs2() {
            return ds2;
        }

        public void setDs2(List<Ds2Bean> ds2) {
            this.ds2 = ds2;
        }

        public List<Ds3Bean> getDs3() {
            return ds3;
        }

        public void setDs3(List<Ds3Bean> ds3) {
            this.ds3 = ds3;
        }

        public List<Ds4Bean> getDs4() {
            return ds4;
        }

        public void setDs4(List<Ds4Bean> ds4) {
            this.ds4 = ds4;
        }

        public List<Ds5Bean> getDs5() {
            return ds5;
        }

        public void setDs5(List<Ds5Bean> ds5) {
            this.ds5 = ds5;
        }

        public List<Ds6Bean> getDs6() {
            return ds6;
        }

        public void setDs6(List<Ds6Bean> ds6) {
            this.ds6 = ds6;
        }

        public List<Ds7Bean> getDs7() {
            return ds7;
        }

        public void setDs7(List<Ds7Bean> ds7) {
            this.ds7 = ds7;
        }

        public List<Ds8Bean> getDs8() {
            return ds8;
        }

        public void setDs8(List<Ds8Bean> ds8) {
            this.ds8 = ds8;
        }

        public List<Ds9Bean> getDs9() {
            return ds9;
        }

        public void setDs9(List<Ds9Bean> ds9) {
            this.ds9 = ds9;
        }

        /**
         * Ds9Bean is the record shape for the ds9 list: two title strings, an image string, and
         * int fields for identity and the BeenTo, Recommend and LoveTo values. Its state is only
         * String and int fields, so Java serialization carries all of it.
         */
        public static class Ds9Bean implements Serializable {
            /**
             * String fields start null, so display code must handle a record whose titles or image
             * were never supplied.
             */
            private String CTitle;
            private String ETitle;
            /**
             * An int field cannot hold null and starts at 0, so a record whose value was never set
             * cannot be told apart from one explicitly set to 0.
             */
            private int BeenTo;
            private int Recommend;
            private int ID;
            private int CityId;
            private String ImgPic;
            private int LoveTo;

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

            public int getBeenTo() {
                return BeenTo;
            }

            /**
             * The parameter name differs from the field only in case, which is why no this. prefix
             * is needed: Java names are case-sensitive, so BeenTo is the field and beenTo the
             * argument.
             */
            public void setBeenTo(int beenTo) {
                BeenTo = beenTo;
            }

            public int getRecommend() {
                return Recommend;
            }

            public void setRecommend(int recommend) {
                Recommend = recommend;
            }

            public int getID() {
                return ID;
            }

            /**
             * Here the parameter and the field share the name ID, so the parameter shadows the
             * field and this.ID is what reaches it. Without the prefix the line would assign the
             * parameter to itself and the field would stay 0.
             */
            public void setID(int ID) {
                this.ID = ID;
            }

            public int getCityId() {
                return CityId;
            }

            public void setCityId(int CityId) {
                this.CityId = CityId;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
            }

            public int getLoveTo() {
                return LoveTo;
            }

            public void setLoveTo(int LoveTo) {
                this.LoveTo = LoveTo;
            }
        }

        /**
         * Ds8Bean carries a single Title instead of a title pair, plus SEDate held as a String. No
         * parsing or validation happens here, so whatever text is set is returned unchanged.
         */
        public static class Ds8Bean implements Serializable {
            private int ID;
            private int CityId;
            private String Title;
            private String SEDate;
            private String ImgPic;
            private int LoveTo;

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

            /**
             * Returns the raw text, so comparing two of these values orders them as strings, not
             * by any parsed value, unless the caller converts them first.
             */
            public String getSEDate() {
                return SEDate;
            }

            public void setSEDate(String SEDate) {
                this.SEDate = SEDate;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
            }

            public int getLoveTo() {
                return LoveTo;
            }

            public void setLoveTo(int LoveTo) {
                this.LoveTo = LoveTo;
            }
        }

        /**
         * Ds7Bean pairs an int Way with a text WayName and adds WebUrl and Introduce text; unlike
         * the other fields, those last two have getters but no setters.
         */
        public static class Ds7Bean implements Serializable {
            private int ID;
            private int CityId;
            /**
             * Way and WayName are stored separately and nothing here keeps them consistent.
             */
            private int Way;
            private int Recommend;
            private int BeenTo;
            private int LoveTo;
            /**
             * No method in this class assigns WebUrl, so through the shown methods it stays null.
             * Only code that writes private fields directly, such as a reflective mapper, can fill
             * it.
             */
            private String WebUrl;
            private String WayName;

            public String getWebUrl() {
                return WebUrl;
            }

            /**
             * Declared between methods, but it is still an ordinary instance field. Like WebUrl it
             * has only a getter, so it is null unless filled without going through a setter.
             */
            private String Introduce;

            public String getIntroduce() {
                return Introduce;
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

            public int getWay() {
                return Way;
            }

            public void setWay(int Way) {
                this.Way = Way;
            }

            public int getRecommend() {
                return Recommend;
            }

            public void setRecommend(int Recommend) {
                this.Recommend = Recommend;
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

            public String getWayName() {
                return WayName;
            }

            public void setWayName(String WayName) {
                this.WayName = WayName;
            }
        }

        /**
         * Ds6Bean mirrors the Ds4Bean layout, with Classify and ClassifyName in place of Type and
         * TypeName. The int code and its name are separate fields, and nothing here links them.
         */
        public static class Ds6Bean implements Serializable {
            private String CTitle;
            private String ETitle;
            private int ID;
            private int CityId;
            private int Classify;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;
            private String ClassifyName;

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

            public int getClassify() {
                return Classify;
            }

            public void setClassify(int Classify) {
                this.Classify = Classify;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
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

            public String getClassifyName() {
                return ClassifyName;
            }

            public void setClassifyName(String ClassifyName) {
                this.ClassifyName = ClassifyName;
            }
        }

        /**
         * Ds5Bean keeps Cuisine, Price and Traffic as free text. Price is a String, so totals,
         * ranges or numeric sorting need it parsed first; compared as text, "80" sorts after
         * "100".
         */
        public static class Ds5Bean implements Serializable {
            private int ID;
            private int CityId;
            private String CTitle;
            private String ETitle;
            private String Cuisine;
            /**
             * Null until set, and no format is checked, so an empty string and a missing value
             * stay distinct.
             */
            private String Price;
            private String Traffic;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;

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

            public String getCuisine() {
                return Cuisine;
            }

            public void setCuisine(String Cuisine) {
                this.Cuisine = Cuisine;
            }

            public String getPrice() {
                return Price;
            }

            public void setPrice(String Price) {
                this.Price = Price;
            }

            public String getTraffic() {
                return Traffic;
            }

            public void setTraffic(String Traffic) {
                this.Traffic = Traffic;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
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
        }

        /**
         * Ds4Bean stores Type as an int code alongside TypeName text, unlike Ds2Bean, where Type
         * is itself a String, so copying between them needs an explicit conversion.
         */
        public static class Ds4Bean implements Serializable {
            private String CTitle;
            private String ETitle;
            private int ID;
            private int CityId;
            private int Type;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;
            private String TypeName;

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

            public int getType() {
                return Type;
            }

            public void setType(int Type) {
                this.Type = Type;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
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

            public String getTypeName() {
                return TypeName;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
            }
        }

        /**
         * Ds3Bean adds StarName and Facilities as plain strings; Facilities is returned exactly as
         * set, with no splitting or parsing in this class.
         */
        public static class Ds3Bean implements Serializable {
            private String CTitle;
            private String ETitle;
            private String StarName;
            private String Facilities;
            private int ID;
            private int CityId;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;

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

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
            }

            public String getFacilities() {
                return Facilities;
            }

            public void setFacilities(String Facilities) {
                this.Facilities = Facilities;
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

            public String getStarName() {
                return StarName;
            }

            public void setStarName(String StarName) {
                this.StarName = StarName;
            }
        }

        /**
         * Ds2Bean is the only record shape in this group without a CityId field, so code that
         * groups these records by that field cannot treat Ds2Bean like the others.
         */
        public static class Ds2Bean implements Serializable {
            private String CTitle;
            private String ETitle;
            private String Type;
            private int ID;
            /**
             * Free text, as in Ds5Bean, with no parsing here.
             */
            private String Traffic;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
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

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public String getTraffic() {
                return Traffic;
            }

            public void setTraffic(String Traffic) {
                this.Traffic = Traffic;
            }

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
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
        }

        /**
         * Ds1Bean has a single Title plus a Theme string, along with the ID, CityId, ImgPic,
         * BeenTo and LoveTo fields seen in other shapes. Each record class declares its own copy
         * of such fields, so changing one shape does not carry over to the others.
         */
        public static class Ds1Bean implements Serializable {
            private int ID;
            private int CityId;
            private String Title;
            private String Theme;
            private String ImgPic;
            private int BeenTo;
            private int LoveTo;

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

            public String getImgPic() {
                return ImgPic;
            }

            public void setImgPic(String ImgPic) {
                this.ImgPic = ImgPic;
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

            /**
             * Like every setter in these records, stores the argument with no range check, so
             * negative values are kept as given.
             */
            public void setLoveTo(int LoveTo) {
                this.LoveTo = LoveTo;
            }
        }
    }
}
