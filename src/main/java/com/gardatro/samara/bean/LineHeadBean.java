/*
 * Turns JSON text into a list of records. getLineHead reads the "ds" array with org.json, then
 * passes that array's text to Gson, which builds one DsBean per element by matching JSON keys to
 * field names. The instance field ds is separate from that path, because getLineHead returns the
 * list and never creates a LineHeadBean.
 */
package com.gardatro.samara.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineHeadBean {

    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    /**
     * Example: {"ds":[{"ID":3,"Title":"a"}]} yields one DsBean with ID 3 and Title "a", its other
     * ints 0 and other strings null. Keys must match field names exactly, so a key "id" is ignored
     * and ID stays 0.
     */
    public static List<DsBean> getLineHead(String str) {
        // Starting from an empty list means a caller gets an empty list, not null, when the JSON
        // step fails.
        List<DsBean> dsBeens = new ArrayList<>();
        try {
            JSONObject obj = new JSONObject(str);
            // Throws JSONException when the key is missing or its value is not an array, which
            // lands in the catch below.
            JSONArray ds = obj.getJSONArray("ds");
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<DsBean> element type that erasure
            // would otherwise drop. Only JSONException is caught, so errors Gson raises here reach
            // the caller.
            dsBeens = gson.fromJson(ds.toString(), new TypeToken<List<DsBean>>(){}.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return dsBeens;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Static, so Gson can create instances without an enclosing LineHeadBean.
     */
    public static class DsBean {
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

        public String getWebUrl() {
            return WebUrl;
        }

        public void setWebUrl(String webUrl) {
            WebUrl = webUrl;
        }

        private String WebUrl;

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
