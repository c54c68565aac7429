/*
 * Turns a JSON string whose top-level object holds a "ds" array into a list of DsBean records.
 * org.json extracts the array, and Gson maps each element onto DsBean by matching keys to the
 * capitalised field names.
 */
package com.gardatro.samara.base;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GooglveBean {

    /**
     * Filled only through setDs; getGooglve returns its list directly and never touches this
     * field.
     */
    private List<DsBean> ds;

    public static List<DsBean> getGooglve(String s) {
        List<DsBean> ts = new ArrayList<>();
        // A missing "ds" key or malformed text throws JSONException, which is printed and leaves
        // the empty list, so callers get an empty result rather than null.
        try {
            JSONObject jsonObject = new JSONObject(s);
            JSONArray jsonArray = jsonObject.getJSONArray("ds");
            Gson gson = new Gson();
            // Gson's own parse errors are unchecked and are not caught here, so they propagate to
            // the caller.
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
        private int CityId;
        private int Kits;
        private String Introduce;
        private int IsWith;
        private String PTime;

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

        public int getKits() {
            return Kits;
        }

        public void setKits(int Kits) {
            this.Kits = Kits;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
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
