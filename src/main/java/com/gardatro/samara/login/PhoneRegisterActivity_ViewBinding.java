/*
 * Connects PhoneRegisterActivity's annotated fields and click methods to views in its layout. The
 * constructor finds each id under the source view, casts it to the field's type and throws if it
 * is missing. The register button and code label get debounced listeners that call onLogin and
 * identifying. unbind clears the fields and the listeners, and can run only once per binding.
 */
package com.gardatro.samara.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gardatro.samara.R;

public class PhoneRegisterActivity_ViewBinding implements Unbinder {
    private PhoneRegisterActivity target;

    private View btnRegisterView;
    private View tvIdentifyingView;

    @UiThread
    public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target) {
        // Uses the window's decor view as the lookup root, so the layout must already be set or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhoneRegisterActivity_ViewBinding(PhoneRegisterActivity target, View source) {
        this.target = target;

        target.etUser = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUser'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etIdentifying = Utils.findRequiredViewAsType(source, R.id.et_identifying, "field 'etIdentifying'", EditText.class);
        target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_forget_pwd, "field 'tvForget'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll_third, "field 'll'", LinearLayout.class);
        // One view backs both a field and a click method; the description string names both for
        // the error message.
        View view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnRegister' and method 'onLogin'");
        target.btnRegister = Utils.castView(view, R.id.btn_login, "field 'btnRegister'", Button.class);
        btnRegisterView = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogin();
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_identifying, "field 'tvIdentifying' and method 'identifying'");
        target.tvIdentifying = Utils.castView(view, R.id.tv_identifying, "field 'tvIdentifying'", TextView.class);
        tvIdentifyingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.identifying();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PhoneRegisterActivity target = this.target;
        // target is cleared first, so a second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etUser = null;
        target.etPassword = null;
        target.etIdentifying = null;
        target.tvForget = null;
        target.ll = null;
        target.btnRegister = null;
        target.tvIdentifying = null;

        // The views were kept only so their listeners could be detached here.
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
        tvIdentifyingView.setOnClickListener(null);
        tvIdentifyingView = null;
    }
}
