package com.gardatro.samara.refresh;

/**
 * Damps the pull: the list follows the finger at first and then less and less, reaching the
 * refresh distance when the finger has gone twice as far, and never passing twice the refresh
 * distance.
 */
public class DragDistanceConverterEg implements RecyclerRefreshLayout.DragDistanceConverter {

    @Override
    public float convert(float scrollDistance, float refreshDistance) {
        float distance = Math.max(0, scrollDistance);
        return 2 * refreshDistance * distance / (distance + 2 * refreshDistance);
    }
}
