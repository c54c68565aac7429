/*
 * Callbacks through which a login flow hands over a platform's profile or user info.
 */
package com.gardatro.samara.login;

import java.util.HashMap;

/**
 * 登陆监听
 */
public interface OnLoginListener {

    boolean onLogin(String platform, HashMap<String, Object> res);

    boolean onRegister(UserInfo info);

}
