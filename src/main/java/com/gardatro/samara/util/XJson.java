/*
 * Turns web-service JSON into beans, using org.json to navigate and Gson to bind records. Most
 * responses are an object whose ds array holds the records; getHomeResult instead expects a bare
 * array, and getAppNum a plain integer. On a JSONException each parser prints the stack trace and
 * returns its fallback, so callers cannot tell a failed parse from an empty result. Gson's own
 * parse errors are not JSONExceptions and are not caught here, so a malformed record throws to the
 * caller.
 */
package com.gardatro.samara.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gardatro.samara.bean.AppBean;
import com.gardatro.samara.bean.HomeAllBean;
import com.gardatro.samara.bean.HomeVpBean;
import com.gardatro.samara.bean.LineContentBean;
import com.gardatro.samara.bean.VocabularyBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class XJson {
    /**
     * The array class drives binding: passing Foo[].class yields a list of Foo. The result is a
     * fresh ArrayList the caller may modify, and it is empty when parsing fails.
     */
    public static <T> List<T> getJsonResult(String json, Class<T[]> cls) {

        T[] data = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            data =

                    new Gson().fromJson(arr.toString(), cls);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (data == null) {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(data));
    }
    /**
     * Same parsing as getJsonResult; only the declared return type differs, ArrayList instead of
     * List.
     */
    public static  <T> ArrayList<T> getJsonResult2(String json, Class<T[]> cls){

        T[] data = null;
        try
        {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            data =
                    new Gson().fromJson(arr.toString(), cls);
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        if (data == null)
        {
            return new ArrayList<>();
        }
        return new ArrayList<>(Arrays.asList(data));
    }

    public static List<LineContentBean.DsBean.DayBean> getLineContent(String json) {
        List<LineContentBean.DsBean.DayBean> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            // The day arrays of all ds elements are concatenated in order: ds
            // [{day:[a,b]},{day:[c]}] gives [a,b,c]. An element without a day array throws
            // JSONException, which ends the loop but keeps the days gathered before it.
            for (int i = 0; i < arr.length(); i++) {
                JSONObject object = arr.getJSONObject(i);
                JSONArray array = object.getJSONArray("day");
                List<LineContentBean.DsBean.DayBean> datas =
                        new Gson().fromJson(array.toString(), new TypeToken<List<LineContentBean.DsBean.DayBean>>() {
                        }.getType());
                data.addAll(datas);
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return data;
    }

    public static List<VocabularyBean.DsBean> getVocabulary(String json) {
        List<VocabularyBean.DsBean> data = new ArrayList();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            data = new Gson().fromJson(arr.toString(), new TypeToken<List<VocabularyBean.DsBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public static HomeAllBean.DsBean getHomeAll(String json) {

        // Only the first ds element is read, and all nine arrays, ds1 to ds9, must be present in
        // it.
        HomeAllBean.DsBean data = new HomeAllBean.DsBean();
        List<HomeAllBean.DsBean.Ds1Bean> ds1 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds2Bean> ds2 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds3Bean> ds3 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds4Bean> ds4 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds5Bean> ds5 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds6Bean> ds6 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds7Bean> ds7 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds8Bean> ds8 = new ArrayList<>();
        List<HomeAllBean.DsBean.Ds9Bean> ds9 = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            JSONObject object = arr.getJSONObject(0);
            JSONArray a1 = object.getJSONArray("ds1");
            JSONArray a2 = object.getJSONArray("ds2");
            JSONArray a3 = object.getJSONArray("ds3");
            JSONArray a4 = object.getJSONArray("ds4");
            JSONArray a5 = object.getJSONArray("ds5");
            JSONArray a6 = object.getJSONArray("ds6");
            JSONArray a7 = object.getJSONArray("ds7");
            JSONArray a8 = object.getJSONArray("ds8");
            JSONArray a9 = object.getJSONArray("ds9");
            ds1 = new Gson().fromJson(a1.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds1Bean>>() {
            }.getType());
            ds2 = new Gson().fromJson(a2.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds2Bean>>() {
            }.getType());
            ds3 = new Gson().fromJson(a3.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds3Bean>>() {
            }.getType());
            ds4 = new Gson().fromJson(a4.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds4Bean>>() {
            }.getType());
            ds5 = new Gson().fromJson(a5.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds5Bean>>() {
            }.getType());
            ds6 = new Gson().fromJson(a6.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds6Bean>>() {
            }.getType());
            ds7 = new Gson().fromJson(a7.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds7Bean>>() {
            }.getType());
            ds8 = new Gson().fromJson(a8.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds8Bean>>() {
            }.getType());
            ds9 = new Gson().fromJson(a9.toString(), new TypeToken<List<HomeAllBean.DsBean.Ds9Bean>>() {
            }.getType());

            // The setters run only after all nine arrays have parsed. A missing array or an empty
            // ds therefore leaves the returned bean as new DsBean() made it, with none of these
            // lists set.
            data.setDs1(ds1);
            data.setDs2(ds2);
            data.setDs3(ds3);
            data.setDs4(ds4);
            data.setDs5(ds5);
            data.setDs6(ds6);
            data.setDs7(ds7);
            data.setDs8(ds8);
            data.setDs9(ds9);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }
    public  static int getAppNum(String json){
       // The body must be a bare integer. Anything else, including surrounding whitespace or a
       // null string, throws NumberFormatException, which is not caught here.
       return  Integer.parseInt(json);
    }
    public  static  List<AppBean.DsBean> getAppType(String  json){
        List<AppBean.DsBean> data = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray arr = jsonObject.getJSONArray("ds");
            data = new Gson().fromJson(arr.toString(), new TypeToken<List<AppBean.DsBean>>() {
            }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return data;
    }

    public  static List<HomeVpBean> getHomeResult(String json){
        List<HomeVpBean> data = new ArrayList<>();
        try
        {
            // The body is parsed as a top-level array, not as an object with ds. Re-serializing it
            // only confirms it is a valid JSON array before Gson binds it.
            JSONArray arr = new JSONArray(json);
            data = new Gson().fromJson(arr.toString(), new TypeToken<List<HomeVpBean>>() {
            }.getType());
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        return data;
    }


}
