/*
 * Gson model of the code record the server returns when a code request succeeds: phone, code and
 * time. Gson maps by field name, so the capitalised fields must match the JSON keys.
 */
package com.gardatro.samara.login;

import com.google.gson.Gson;

public class UserPhone {
    /**
     * Phone : 手机号码
     * RandNum : 验证码
     * Time : 时间
     */

    private String Phone;
    private String RandNum;
    private String Time;

    /**
     * Gson returns null for null input, which is why onLogin falls back to an empty instance.
     */
    public static UserPhone getResult(String json) {
        Gson gson = new Gson();
        return gson.fromJson(json, UserPhone.class);
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getRandNum() {
        return RandNum;
    }

    public void setRandNum(String RandNum) {
        this.RandNum = RandNum;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }
}
