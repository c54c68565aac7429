package com.gardatro.samara.login;

/**
 * The user passed to OnLoginListener.onRegister.
 */
public class UserInfo {
}
