/*
 * Parses a JSON string whose top-level object holds a "ds" array into DsBean records, using
 * org.json to extract the array and Gson to map each element by field name. Besides data fields
 * such as titles, price, image name and the two counts, each record carries checkGone and
 * checkLove flags. These stay false unless they are set through their setters or a matching key is
 * present in the parsed data.
 */
package com.gardatro.samara.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AroundBean {

    private List<DsBean> ds;

    public static List<DsBean> getAround(String s) {
        List<DsBean> ts = new ArrayList<>();
        try {
            // Malformed text or a missing "ds" key throws JSONException, which is printed and
            // leaves the empty list to be returned, so this path never returns null.
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("ds");
            Gson gson = new Gson();
            // Gson matches keys by exact field name, so a key such as ImgPic fills ImgPic only if
            // its case matches.
            ts = gson.fromJson(jsonArray.toString(), new TypeToken<List<DsBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ts;
    }

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    public static class DsBean {

        private int ID;
        private String CTitle;
        private String ETitle;
        private int Recommend;
        private String Type;
        private String Price;
        private String ImgPic;
        private int BeenTo;
        private int LoveTo;
        /**
         * Kept as the raw string from the data; nothing here splits or converts it.
         */
        private String LAL;
        /**
         * These default to false and are filled by Gson only when the data has a key of the same
         * name.
         */
        private boolean checkGone;
        private boolean checkLove;

        public boolean getCheckGone() {
            return checkGone;
        }

        public void setCheckGone(boolean checkGone) {
            this.checkGone = checkGone;
        }

        public boolean getCheckLove() {
            return checkLove;
        }

        public void setCheckLove(boolean checkLove) {
            this.checkLove = checkLove;
        }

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

        public int getRecommend() {
            return Recommend;
        }

        public void setRecommend(int Recommend) {
            this.Recommend = Recommend;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPrice() {
            return Price;
        }

        public void setPrice(String Price) {
            this.Price = Price;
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

        /**
         * The parameter name differs only in case, so this assigns the field without this.
         */
        public void setBeenTo(int beenTo) {
            BeenTo = beenTo;
        }

        public int getLoveTo() {
            return LoveTo;
        }

        public void setLoveTo(int loveTo) {
            LoveTo = loveTo;
        }

        public String getLAL() {
            return LAL;
        }

        public void setLAL(String LAL) {
            this.LAL = LAL;
        }
    }
}
