/*
 * Registers a new account with a phone number, password and SMS code. Tapping the code label
 * stores the number, shows a ValidateDialog and, once that succeeds, asks the server whether a
 * code can be sent. The replies "0" to "3" report refusals; any other reply is saved as JSON and
 * parsed into a UserPhone. A shared ComputeTime countdown drives the resend label. The register
 * button checks the typed code and number against that UserPhone before calling the add-user
 * service, then stores the returned user and opens MainActivity.
 */
package com.gardatro.samara.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gardatro.samara.R;
import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.ClauseActivity;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.base.BaseActivity;
import com.gardatro.samara.dialog.ValidateDialog;
import com.gardatro.samara.url.D;
import com.gardatro.samara.util.DownUtil;
import com.gardatro.samara.util.L;
import com.gardatro.samara.util.T;

/**
 * 注册页面
 */
public class PhoneRegisterActivity extends BaseActivity {


    @BindView(R.id.ll_third)
    LinearLayout ll;
    @BindView(R.id.btn_login)
    Button btnRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForget;
    /**
     * Server record of phone and code, parsed from the saved "identifying" JSON. It stays null
     * until a code request succeeds or onLogin reloads it.
     */
    private UserPhone bean;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_username)
    EditText etUser;
    private String pwd;
    @BindView(R.id.et_identifying)
    EditText etIdentifying;
    @BindView(R.id.tv_identifying)
    TextView tvIdentifying;
    /**
     * Obtained through getInstance, so the countdown can already be running when this screen
     * opens.
     */
    private ComputeTime ct;
    private String phone;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        btnRegister.setText("注册");
        tvForget.setVisibility(View.VISIBLE);
        ll.setVisibility(View.GONE);
        // Caps the phone number at 11 characters.
        etUser.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        tvForget.setText(Html.fromHtml("<font color='#d2d2d2'>我已经阅读并同意</font>  <u>服务条款</u>"));
        tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent it = new Intent();
                it.setClass(PhoneRegisterActivity.this, ClauseActivity.class);
                it.putExtra("message", 1);
                startActivity(it);
            }
        });
        ct = ComputeTime.getInstance();
        ct.setTimeListener(new ComputeTime.TimeListener() {
            @Override
            public void end() {
                tvIdentifying.setEnabled(true);
                tvIdentifying.setBackgroundResource(R.drawable.shape_iden);
                tvIdentifying.setText("获取验证码");
            }

            @Override
            public void compute() {

                // Runs on every tick. The remaining seconds show only while the field still holds
                // the number saved as "ct_phone". Example: request a code for number A, then type
                // number B, and the next tick ends the countdown, resets it to 60 and re-enables
                // the label.
                if (!TextUtils.isEmpty(etUser.getText().toString())
                        && App.getString("ct_phone").equals(etUser.getText().toString())) {
                    tvIdentifying.setText(ct.getTime() + "秒可重发");
                    tvIdentifying.setBackgroundColor(Color.parseColor("#666666"));
                } else {
                    end();
                    ct.endTime();
                    ct.setTime(60);
                }
            }
        });

    }


    @Override
    protected int setStatusBarColor() {
        return R.color.state_bg_transparent;
    }

    @Override
    protected boolean isFits() {
        return false;
    }

    @OnClick(R.id.tv_identifying)
    void identifying() {
        // The number is saved as "ct_phone" before the dialog shows, so compute compares against
        // it even if validation never succeeds. The label is disabled only after the dialog
        // reports success.
        if (!TextUtils.isEmpty(etUser.getText().toString())) {
            phone = etUser.getText().toString();
            App.putString("ct_phone", phone);
            ValidateDialog dialog = new ValidateDialog(this);
            dialog.setOnClickSuccess(new ValidateDialog.OnClickSuccess() {
                @Override
                public void onclick() {
                    tvIdentifying.setEnabled(false);
                    getIdentifying();
                }
            });
            dialog.show();

        } else {
            T.show("请输入手机号码");
            tvIdentifying.setEnabled(true);
        }
    }

    private void getIdentifying() {


        // The reply is a plain string. "0" means already registered, "1" a send failure, "2" the
        // daily limit and "3" requests too frequent, and each of these re-enables the label. Any
        // other reply is taken as the code record.
        DownUtil.downJson(login.checkPhoneExit(phone), new DownUtil.onDownResult() {
            @Override
            public void onDownSucc(String url, Object obj) {


                L.d("phone", (String) obj);
                if ("0".equals(obj)) {
                    T.show("手机号已经注册");
                    tvIdentifying.setEnabled(true);
                } else if ("1".equals(obj)) {
                    T.show("获取验证码失败");
                    tvIdentifying.setEnabled(true);
                } else if ("2".equals(obj)) {
                    T.show("今日获取验证码已达到次数限制，请改日再试");
                    tvIdentifying.setEnabled(true);
                } else if ("3".equals(obj)) {
                    T.show("获取验证码频率过快，请稍后再试");
                    tvIdentifying.setEnabled(true);
                } else {
                    ct.startTime();
                    // The countdown starts first, and the stored record is overwritten only when
                    // the reply differs from it.
                    if (!App.getString("identifying").equals(obj)) {
                        App.putString("identifying", (String) obj);
                    }
                    // Parsed back from storage, so bean matches what onLogin would reload.
                    bean = UserPhone.getResult(App.getString("identifying"));
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared countdown so it is not left ticking after the screen closes.
        ct.endTime();
        // The countdown outlives this screen; it keeps no hold on its views.
        ct.setTimeListener(null);
    }

    @OnClick(R.id.btn_login)
    void onLogin() {
        // Reloads bean when the screen holds no parsed record but storage does, for example after
        // the page is reopened. If parsing yields null, an empty UserPhone is used, so getRandNum
        // below returns null.
        if (App.getString("identifying") != null && bean == null) {
            bean = UserPhone.getResult(App.getString("identifying"));
            if (bean == null) {
                bean = new UserPhone();
            }
        }
        // A missing code takes priority: when getRandNum is null, 请先获取验证码 is shown even if the
        // name or password is also empty.
        if (TextUtils.isEmpty(etUser.getText().toString())
                || (TextUtils.isEmpty(etPassword.getText().toString()))
                || (bean.getRandNum() == null)) {
            if (bean.getRandNum() == null) {
                T.show("请先获取验证码");
            } else {
                T.show("账户名或密码不能为空");
            }
        } else {

            phone = etUser.getText().toString();
            pwd = etPassword.getText().toString();
            // Both the code and the phone must match the record, so a code fetched for one number
            // cannot register a different number.
            if (bean != null && bean.getRandNum().equals(etIdentifying.getText().toString())
                    && bean.getPhone().equals(phone)) {


                DownUtil.downJson(login.addPhone(phone, pwd), new DownUtil.onDownResult() {
                    @Override
                    public void onDownSucc(String url, Object obj) {
                        // A null reply or "0" is a failure. Any other string is stored as "user",
                        // the login flag is set to D.login, and the screen is replaced by
                        // MainActivity.
                        if (obj != null && !"0".equals(obj)) {
                            L.d("LoginActivity", (String) obj);

                            App.putString("user", (String) obj);
                            T.show("注册成功");
                            App.putInt("login", D.login);
                            startActivity(new Intent(PhoneRegisterActivity.this, MainActivity.class));
                            finish();
                        } else {
                            T.show("注册失败");
                        }
                    }
                });
            } else {
                L.d("bean_phone", bean.getPhone());
                T.show("验证码错误");
            }
        }


    }


}
