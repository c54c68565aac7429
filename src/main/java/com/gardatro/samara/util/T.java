package com.gardatro.samara.util;

import android.widget.Toast;

import com.gardatro.samara.activity.App;

/**
 * Short toasts on the application context.
 */
public class T {

    public static void show(String msg) {
        Toast.makeText(App.getApplication(), msg, Toast.LENGTH_SHORT).show();
    }
}
