/*
 * Turns JSON text holding a "ds" array into a list of DsBean records through the static
 * getLineReult. org.json finds the array, then Gson maps each element onto DsBean fields by
 * matching JSON keys to field names. The instance field ds and its accessors can hold such a list,
 * but getLineReult returns its list directly and does not fill ds.
 */
package com.gardatro.samara.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchBean {
    private List<DsBean> ds;

    public List<DsBean> getDs() {
        return ds;
    }

    public void setDs(List<DsBean> ds) {
        this.ds = ds;
    }

    /**
     * Gson matches JSON keys to these field names exactly as written, so renaming CTitle to cTitle
     * would leave it null after parsing. Keys missing from the JSON leave the field at 0, false or
     * null.
     */
    public static class DsBean {
        private int Row;
        private int ID;
        private int CityId;
        private int SId;
        private String CTitle;
        private String ETitle;
        private int Recommend;
        private String Type;
        private String ImgPic;
        private int IsTop;
        private int BeenTo;
        private int LoveTo;
        private int IsWith;
        private int TypeId;

        /**
         * checkLove and checkGone start false on each parsed record unless the JSON has keys with
         * these exact names.
         */
        private boolean checkLove;
        private boolean checkGone;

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

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public int getSId() {
            return SId;
        }

        public void setSId(int SId) {
            this.SId = SId;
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

        private String PTime;
    }

    //解析Line数据
    public static List<DsBean> getLineReult(String resultStr) {
        // The result starts as an empty list, so a failed parse returns an empty list rather than
        // null. For example, {"ds":[{"ID":5}]} yields one record with ID 5, while {} makes
        // getJSONArray throw and the empty list is returned.
        List<DsBean> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            JSONArray jsonAry = jsonObject.getJSONArray("ds");
            Gson gson = new Gson();

            // The array is turned back into text and parsed again by Gson. The anonymous TypeToken
            // subclass keeps List<DsBean> at runtime, so Gson builds DsBean objects rather than
            // generic maps.
            data = gson.fromJson(jsonAry.toString(), new TypeToken<List<DsBean>>() {
            }.getType());
        } catch (JSONException e) {
            // Only JSONException is caught here. An error Gson raises while mapping, such as a
            // non-numeric string where an int is expected, is not handled here and reaches the
            // caller.
            e.printStackTrace();
        }

        return data;
    }
}
