/*
 * Converts a response into its full body text, using one shared instance that the holder class
 * creates lazily on the first create call.
 */
package com.ixnelio.okgo.convert;

import okhttp3.Response;

public class StringConvert implements Converter<String> {

    public static StringConvert create() {
        return ConvertHolder.convert;
    }

    @Override
    public String convertSuccess(Response value) throws Exception {
        // string() reads the whole body into memory and closes it, so the body cannot be read
        // again.
        return value.body().string();
    }

    private static class ConvertHolder {
        private static StringConvert convert = new StringConvert();
    }
}
