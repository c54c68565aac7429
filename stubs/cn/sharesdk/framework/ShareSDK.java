// Stand-in for ShareSDK (cn.sharesdk): the share and sign-in service is not available here. Its
// platforms answer every share, sign-in and user request with an error.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;

public class ShareSDK {
    private static final HashMap<String, Platform> sPlatforms = new HashMap<>();

    /**
     * There is no service to set up.
     */
    public static void initSDK(Context context) {
    }

    /**
     * The same Platform object each time for a name.
     */
    public static Platform getPlatform(String name) {
        Platform platform = sPlatforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            sPlatforms.put(name, platform);
        }
        return platform;
    }

    public static Platform getPlatform(Context context, String name) {
        return getPlatform(name);
    }
}
