/*
 * Runs each fetch through HttpUtil on a new thread and posts the result back through one shared
 * Handler. Each onDownResult callback therefore runs on that Handler's looper thread rather than
 * on the worker thread. Whatever HttpUtil returns is passed to the callback unchecked.
 */
package com.gardatro.samara.util;

import android.graphics.Bitmap;
import android.os.Handler;

public class DownUtil
{

    /**
     * Bound to the looper of the thread that first loads this class. If that thread has no looper,
     * this constructor throws, so the class must first be touched on a thread with a looper,
     * normally the main thread.
     */
    private  static  Handler handler = new Handler();

    public static void downJson(final String url, final onDownResult onDownResult)
    {

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final String str = HttpUtil.getResultFromUrl(url);

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onDownResult.onDownSucc(url,str);
                    }
                });
            }
        }).start();

    }
    /**
     * Fetches and discards the response; the posted runnable does nothing, so callers get no
     * signal when the fetch finishes.
     */
    public static void downJson(final String url)
    {

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                 HttpUtil.getResultFromUrl(url);

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                    }
                });
            }
        }).start();

    }

    public static void downBitmap(final String url, final onDownResult onDownResult)
    {

        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                final Bitmap bitmap = HttpUtil.getBitmapFromUrl(url);

                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        onDownResult.onDownSucc(url,bitmap);
                    }
                });
            }
        }).start();

    }


    /**
     * One callback serves both JSON and bitmap downloads: obj is a String or a Bitmap, depending
     * on which method started the request.
     */
    public interface onDownResult{

        void onDownSucc(String url,Object obj);
    }

}
