/*
 * Builds GET URLs for the account web service; each method only returns a string and does no
 * network work. The phone check and password reset target CheckUserPhone and ResetUser. Every
 * login and registration helper funnels into checkUid or addUid with a platform type code, passing
 * empty strings for fields that platform doesn't use. Values given to ResetUser, CheckUser and
 * AddUser are encoded with Uri.encode.
 */
package com.gardatro.samara.login;

import android.net.Uri;

public class login {
    private static final String url = "https://service.example/WebService.asmx/";

    /***
     * 检查手机是否被注册
     *
     * @param phone 手机号码
     */

    public static String checkPhoneExit(String phone) {
        // Shares the endpoint with forgetPhonePwd, and only the type value differs; the phone is
        // appended as given, without encoding.
        return new StringBuffer().append(url)
                .append("CheckUserPhone?phone=")
                .append(phone)
                .append("&type=zc")
                .toString();
    }

    /***
     *  忘记密码
     *
     * @param phone 手机号
     */
    public static String forgetPhonePwd(String phone) {
        return new StringBuffer().append(url)
                .append("CheckUserPhone?phone=")
                .append(phone)
                .append("&type=cz")
                .toString();
    }

    /***
     * 重置密码
     *
     * @param phone 手机号
     * @param pwd   新密码
     */

    public static String newPhonePwd(String phone, String pwd) {
        return new StringBuffer().append(url)
                .append("ResetUser?mobile=").append(Uri.encode(phone))
                .append("&password=").append(Uri.encode(pwd))
                .append("&key=").append("YOUR_API_KEY")
                .toString();
    }

    /***
     * 手机端注册
     */
    public static String addPhone(String phone, String pwd) {
        // Phone registration sends only mobile and password, and the remaining parameters go out
        // empty. Example: addPhone("a b", "p") gives
        // "...AddUser?type=sj&mobile=a%20b&password=p&username=&openid=&access_token=&unionid=".
        return addUid("sj", phone, pwd, "", "", "", "");
    }

    public static String checkPhone(String phone, String pwd) {
        return checkUid("sj", phone, pwd, "", "", "", "");
    }

    /**
     * 验证QQ登录
     */

    public static String checkQQ(String name, String openid, String token) {
        return checkUid("qq", "", "", name, openid, token, "");
    }

    /**
     * 添加QQ
     */
    public static String addQQ(String name, String openid, String token) {
        return addUid("qq", "", "", name, openid, token, "");
    }

    /**
     * 验证微信登录
     */
    public static String checkWeixin(String name, String openid, String token, String unionid) {
        // The wx helpers are the only ones that pass a unionid.
        return checkUid("wx", "", "", name, openid, token, unionid);
    }

    /**
     * 添加微信
     */
    public static String addWeixin(String name, String openid, String token, String unionid) {
        return addUid("wx", "", "", name, openid, token, unionid);
    }

    /**
     * 验证微博登录
     */
    public static String checkWeibo(String name, String openid, String token) {
        return checkUid("wb", "", "", name, openid, token, "");
    }

    /**
     * 添加微博
     */
    public static String addWeibo(String name, String openid, String token) {
        return addUid("wb", "", "", name, openid, token, "");
    }

    /***
     * 验证登录
     */
    private static String checkUid(String type, String mobile, String password, String username,
                                   String openid, String access_token, String unionid) {
        // Writes the full address itself instead of using the url constant, and keeps a fixed
        // parameter order.
        StringBuffer sb = new StringBuffer();
        sb.append("https://service.example/WebService.asmx/CheckUser?")
                .append("type=")
                .append(type).append("&mobile=").append(Uri.encode(mobile)).append("&password=")
                .append(Uri.encode(password)).append("&username=").append(Uri.encode(username)).append("&openid=")
                .append(Uri.encode(openid)).append("&access_token=").append(Uri.encode(access_token))
                .append("&unionid=").append(Uri.encode(unionid));
        return sb.toString();
    }

    /***
     * 添加用户
     */
    private static String addUid(String type, String mobile, String password, String username,
                                 String openid, String access_token, String unionid) {
        StringBuffer sb = new StringBuffer();
        // Same parameter layout as checkUid; only the AddUser path differs.
        sb.append("https://service.example/WebService.asmx/AddUser?")
                .append("type=")
                .append(type).append("&mobile=").append(Uri.encode(mobile)).append("&password=")
                .append(Uri.encode(password)).append("&username=").append(Uri.encode(username)).append("&openid=")
                .append(Uri.encode(openid)).append("&access_token=").append(Uri.encode(access_token))
                .append("&unionid=").append(Uri.encode(unionid));

        return sb.toString();
    }

}
