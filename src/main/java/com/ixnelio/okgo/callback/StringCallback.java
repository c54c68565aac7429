package com.ixnelio.okgo.callback;

import com.ixnelio.okgo.convert.Converter;
import com.ixnelio.okgo.convert.StringConvert;

import okhttp3.Response;

/**
 * Callback of a request whose body is read as a string with StringConvert. onSuccess and onError
 * run on the main thread.
 */
public abstract class StringCallback implements Converter<String> {

    private StringConvert convert = StringConvert.create();

    @Override
    public String convertSuccess(Response response) throws Exception {
        return convert.convertSuccess(response);
    }

    public abstract void onSuccess(String s);

    public abstract void onError();
}
