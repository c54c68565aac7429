package com.gardatro.samara.login;

import android.os.Handler;
import android.os.Looper;

/**
 * The one countdown of the code request, in seconds from 60. While it runs the listener's
 * compute() is called every second; at zero end() is called and the time goes back to 60.
 */
public class ComputeTime {

    private static ComputeTime instance;
    private Handler handler = new Handler(Looper.getMainLooper());
    private TimeListener listener;
    private int time = 60;

    private Runnable tick = new Runnable() {
        @Override
        public void run() {
            time--;
            if (time > 0) {
                // Posted before compute(), so an endTime() inside compute() stops the countdown.
                handler.postDelayed(this, 1000);
                if (listener != null) {
                    listener.compute();
                }
            } else {
                time = 60;
                if (listener != null) {
                    listener.end();
                }
            }
        }
    };

    private ComputeTime() {
    }

    public static ComputeTime getInstance() {
        if (instance == null) {
            instance = new ComputeTime();
        }
        return instance;
    }

    public void setTimeListener(TimeListener listener) {
        this.listener = listener;
    }

    /**
     * Starts counting down from the current time; compute() shows it at once.
     */
    public void startTime() {
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, 1000);
        if (listener != null) {
            listener.compute();
        }
    }

    public void endTime() {
        handler.removeCallbacks(tick);
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }

    public interface TimeListener {
        void compute();

        void end();
    }
}
