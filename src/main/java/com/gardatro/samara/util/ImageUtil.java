/*
 * Caches bitmaps as JPEG files in an images folder under external storage named after the app's
 * package. Files are keyed either by a resource id or by a URL's hash code. A save must be read
 * back with the getImage overload of the same key type, since both naming schemes share one
 * folder. Every method first checks that external storage is mounted: saves do nothing and reads
 * return null when it is not.
 */
package com.gardatro.samara.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.gardatro.samara.activity.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil
{

    /**
     * Resolved once at class load, so App.getApplication() must already return the application
     * when ImageUtil is first used.
     */
    private static final String IMA_PATH = Environment.getExternalStorageDirectory() + "/"
            + App.getApplication().getPackageName()
            + "/images";

    public  static String getImagPath(int resId){
        return  IMA_PATH + "/" + resId;
    }

    private static boolean isMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    public static void saveImage(String url, Bitmap bitmap) {
        if (isMounted()) {
            File file = new File(IMA_PATH);
            if (!file.exists()) {
                // The mkdirs result is not checked. A failure shows up as the
                // IOException below.
                file.mkdirs();
            }
            // The file name is url.hashCode() as decimal text and may start with a minus sign. Two
            // URLs with the same hash share one file, and the later save overwrites the earlier
            // one.
            try (FileOutputStream out = new FileOutputStream(new File(file, "" + url.hashCode()))) {
                // Quality 100 is the highest JPEG setting, but JPEG has no alpha channel, so
                // transparency in the source is lost.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    public static void saveImage(int resId, Bitmap bitmap) {
        if (isMounted()) {
            File file = new File(IMA_PATH);
            if (!file.exists()) {
                file.mkdirs();
            }
            try (FileOutputStream out = new FileOutputStream(new File(file, "" + resId))) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    public static Bitmap getImage(int resId) {
        Bitmap bitmap = null;
        if (isMounted()) {
            File file = new File(IMA_PATH,"" + resId);
            if (file.exists()) {
                // decodeFile also returns null for a file it cannot decode, so callers must handle
                // null even when the file exists.
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }
        return bitmap;
    }

    public static Bitmap getImage(String url) {
        Bitmap bitmap = null;
        if (isMounted()) {
            File file = new File(IMA_PATH, "" + url.hashCode());
            if (file.exists()) {
                bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            }
        }
        return bitmap;
    }
}
