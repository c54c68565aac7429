/*
 * Turns a successful OkHttp response into a typed result and lets conversion failures propagate as
 * exceptions.
 */
package com.ixnelio.okgo.convert;

import okhttp3.Response;

public interface Converter<T> {
    T convertSuccess(Response response) throws Exception;
}
