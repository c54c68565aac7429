// Stand-in for the AMap SDK (com.amap.api.maps): map-wide settings.
package com.amap.api.maps;

public class MapsInitializer {
    private static boolean sWorldGridMap;

    /**
     * Kept only: the plain map here looks the same for every part of the world.
     */
    public static void loadWorldGridMap(boolean enable) {
        sWorldGridMap = enable;
    }
}
