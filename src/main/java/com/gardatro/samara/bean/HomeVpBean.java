/*
 * Carries one flat record of ints and strings behind getters and setters, with no parsing or
 * checks, so every value reads back exactly as it was set.
 */
package com.gardatro.samara.bean;

public class HomeVpBean {

    private int ID;
    private int AppId;
    private String Title;
    private int Istop;
    private String ImgPic;
    private String Url;
    private String Ptime;

    public String getPtime() {
        return Ptime;
    }

    /**
     * The parameter differs from the field only in case, so the assignment reaches the field
     * without a this. prefix.
     */
    public void setPtime(String ptime) {
        Ptime = ptime;
    }

    /**
     * Declared after the Ptime accessors but still an ordinary field, null until setAdUrl runs and
     * independent of Url.
     */
    private String AdUrl;

    public int getAppId() {
        return AppId;
    }

    public void setAppId(int AppId) {
        this.AppId = AppId;
    }

    public int getIstop() {
        return Istop;
    }

    public void setIstop(int Istop) {
        this.Istop = Istop;
    }

    public String getImgPic() {
        return ImgPic;
    }

    public void setImgPic(String ImgPic) {
        this.ImgPic = ImgPic;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getAdUrl() {
        return AdUrl;
    }

    public void setAdUrl(String AdUrl) {
        this.AdUrl = AdUrl;
    }
}
