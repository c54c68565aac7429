/*
 * Subclasses supply view building, data loading and a title hook. onCreateView calls the first of
 * these and onViewCreated calls the second, in that order. The string helpers forward by key to
 * the same static App methods that BaseActivity uses.
 */
package com.gardatro.samara.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardatro.samara.activity.App;

/**
 * Base of the list fragments: initViews builds the view, initData runs once that view exists.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Whatever initViews returns becomes the fragment's root view. If it returns null,
        // onViewCreated is never called, and so initData never runs.
        return initViews(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
    }

    protected abstract View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void setDefaultFragmentTitle(String title);

    protected void putString(String key, String value) {
        App.putString(key, value);
    }

    protected String getString(String key) {
        return App.getString(key);
    }

    /**
     * True when App hands back null or an empty string for the key, since TextUtils.isEmpty treats
     * both alike.
     */
    protected boolean isEmpty(String key) {
        return TextUtils.isEmpty(App.getString(key));
    }
}
