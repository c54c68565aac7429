/*
 * Drives PhoneRegisterActivity under Robolectric against ContentServer, whose recorded request
 * URIs and per-path ANSWERS overrides the tests read and set. The helpers run in a fixed order:
 * start builds the screen, requestCode types the phone, opens the arithmetic dialog, answers it
 * and waits for CheckUserPhone's answer, code reads RandNum back from App's stored "identifying"
 * JSON, and register fills code and password and taps the login button. Checks read Robolectric's
 * latest toast and latest dialog, so each assertion sees only the most recent one. The tests cover
 * success with the countdown, the dialog's answer checks, refused codes and wrong or taken
 * registrations.
 */
package com.gardatro.samara;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.gardatro.samara.activity.App;
import com.gardatro.samara.activity.MainActivity;
import com.gardatro.samara.login.PhoneRegisterActivity;
import com.gardatro.samara.login.login;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import server.ContentServer;

import static com.gardatro.samara.Live.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering a phone number (code request, arithmetic check, countdown, AddUser). */
@RunWith(RobolectricTestRunner.class)
public class PhoneRegisterTest {

    @Before
    public void setUp() {
        Live.server();
    }

    @After
    public void tearDown() {
        // ANSWERS is static, so an override put by one test would otherwise change the server's
        // answers in every later test.
        ContentServer.ANSWERS.clear();
    }

    private static PhoneRegisterActivity start() {
        // setup() takes the activity through create, start and resume, so its views can be found
        // and clicked at once.
        return Robolectric.buildActivity(PhoneRegisterActivity.class).setup().get();
    }

    private static void type(PhoneRegisterActivity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(android.view.View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog's sum, product or difference. */
    private static int answer(Dialog d) {
        // Any operator other than "+" or "x" is treated as minus, e.g. 7 "x" 3 gives 21 and 7 "-"
        // 3 gives 4; parseInt throws if an operand is not a whole number.
        int n1 = Integer.parseInt(text(d.getWindow().getDecorView(), R.id.t1));
        int n2 = Integer.parseInt(text(d.getWindow().getDecorView(), R.id.t3));
        String op = text(d.getWindow().getDecorView(), R.id.t2);
        return op.equals("+") ? n1 + n2 : op.equals("x") ? n1 * n2 : n1 - n2;
    }

    private static void submit(Dialog d, String answer) {
        ((EditText) d.findViewById(R.id.et)).setText(answer);
        // A wrong answer leaves the dialog showing and a right one dismisses it, as
        // validateDialogChecksTheAnswer checks.
        click(d.findViewById(R.id.b2));
    }

    /** Types the phone, asks for a code and passes the check; waits for CheckUserPhone's answer. */
    private static void requestCode(PhoneRegisterActivity a, String phone) {
        type(a, R.id.et_username, phone);
        click(a.findViewById(R.id.tv_identifying));
        // The tap has just opened the dialog, so it is Robolectric's latest one; with an empty
        // phone no dialog opens and this is null.
        Dialog d = ShadowDialog.getLatestDialog();
        submit(d, String.valueOf(answer(d)));
        assertFalse(d.isShowing());
        TextView button = a.findViewById(R.id.tv_identifying);
        // An answer either enables the button again or starts the countdown on it.
        Live.await("CheckUserPhone", () -> button.isEnabled() || button.getText().toString().endsWith("秒可重发"));
    }

    private static String code() throws Exception {
        // org.json throws on an empty string, so this fails when no code was stored, as after a
        // refused request.
        return new JSONObject(App.getString("identifying")).getString("RandNum");
    }

    private static void register(PhoneRegisterActivity a, String code, String password) {
        type(a, R.id.et_identifying, code);
        type(a, R.id.et_password, password);
        click(a.findViewById(R.id.btn_login));
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so a matching toast that a newer one replaced does
        // not count.
        Live.await("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void registersANewPhone() throws Exception {
        PhoneRegisterActivity a = start();
        requestCode(a, "13911110001");
        TextView button = a.findViewById(R.id.tv_identifying);
        // The countdown starts at 60 straight after the answer; idling the main looper's clock one
        // second steps it to 59.
        assertEquals("60秒可重发", button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒可重发", button.getText().toString());
        // After 59 more seconds it reaches 0, where the text is reset and the button is enabled
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());

        register(a, code(), "pw0001");
        awaitToast("注册成功");
        // The registration is a GET with the password in the query and the remaining account
        // fields left empty.
        assertTrue(ContentServer.requests().contains(
                "/WebService.asmx/AddUser?type=sj&mobile=13911110001&password=pw0001&username=&openid=&access_token=&unionid="));
        // The password travels over TLS.
        assertTrue(login.addPhone("13911110001", "pw0001").startsWith("https://"));
        // Success opens MainActivity, finishes this screen, and leaves App with a user id above 1
        // and login set to 2.
        Intent main = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertTrue(Integer.parseInt(App.getString("user")) > 1);
        assertEquals(2, App.getInt("login"));
    }

    @Test
    public void validateDialogChecksTheAnswer() {
        PhoneRegisterActivity a = start();
        // Without a phone number the tap only toasts and opens no dialog.
        click(a.findViewById(R.id.tv_identifying));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        type(a, R.id.et_username, "13911110002");
        click(a.findViewById(R.id.tv_identifying));
        Dialog d = ShadowDialog.getLatestDialog();
        // Empty, non-numeric and wrong answers each give their own toast and keep the dialog open;
        // answer(d) + 1 is wrong for every operator.
        submit(d, "");
        assertEquals("请填写答案", ShadowToast.getTextOfLatestToast());
        submit(d, "abc");
        assertEquals("错误", ShadowToast.getTextOfLatestToast());
        submit(d, String.valueOf(answer(d) + 1));
        assertEquals("你的数学是语文老师教的吧", ShadowToast.getTextOfLatestToast());
        assertTrue(d.isShowing());
        // Another sum: the new numbers' answer passes.
        click(d.findViewById(R.id.b1));
        submit(d, String.valueOf(answer(d)));
        assertFalse(d.isShowing());
        // A non-empty identifying value shows CheckUserPhone has answered; the frequency check
        // then shows the three failed tries sent no request.
        Live.await("CheckUserPhone", () -> !App.getString("identifying").isEmpty());
        assertEquals(1, Collections.frequency(ContentServer.requests(), "/WebService.asmx/CheckUserPhone?phone=13911110002&type=zc"));
    }

    @Test
    public void codeAnswersZeroToThreeAreToldAsToasts() {
        // The content service answers "1" to "3" when it cannot send, or will not send, a code
        // today; the stand-in never does, so those answers are put in its place here.
        String[][] cases = {
                {"13800000000", "手机号已经注册"}, // registered in the service's data
                {"13911110011", "获取验证码失败", "1"},
                {"13911110012", "今日获取验证码已达到次数限制，请改日再试", "2"},
                {"13911110013", "获取验证码频率过快，请稍后再试", "3"}};
        // The first case has no override, so the server's own data answers; the later cases each
        // overwrite the same CheckUserPhone key before their screen starts.
        for (String[] c : cases) {
            if (c.length > 2) {
                ContentServer.ANSWERS.put("/WebService.asmx/CheckUserPhone", c[2]);
            }
            PhoneRegisterActivity a = start();
            // Clearing toasts keeps the previous case's toast from satisfying awaitToast.
            ShadowToast.reset();
            requestCode(a, c[0]);
            awaitToast(c[1]);
            // A refused code starts no countdown, leaves the button enabled and stores an empty
            // identifying value.
            assertTrue(a.findViewById(R.id.tv_identifying).isEnabled());
            assertEquals("", App.getString("identifying"));
            // Without a code there is nothing to register with.
            register(a, "1234", "pw");
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void wrongCodeOrTakenPhoneDoNotRegister() throws Exception {
        PhoneRegisterActivity first = start();
        requestCode(first, "13911110021");
        String firstCode = code();
        // An empty password is refused with its own toast before anything is sent.
        register(first, firstCode, "");
        assertEquals("账户名或密码不能为空", ShadowToast.getTextOfLatestToast());
        // Any code other than the stored one is wrong; the choice covers the case where the real
        // code is itself 0000.
        register(first, firstCode.equals("0000") ? "0001" : "0000", "pw");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // A second screen gets its own code for the same phone before the first registers it.
        PhoneRegisterActivity second = start();
        // This overwrites App's identifying value, which is why firstCode was saved earlier:
        // code() now reads the second screen's code.
        requestCode(second, "13911110021");
        register(first, firstCode, "pw");
        awaitToast("注册成功");
        register(second, code(), "pw");
        awaitToast("注册失败");
        // Both screens send the same AddUser URL, so it is recorded twice; the second is refused
        // because the phone is now taken, and that screen stays open.
        assertEquals(2, Collections.frequency(ContentServer.requests(),
                "/WebService.asmx/AddUser?type=sj&mobile=13911110021&password=pw&username=&openid=&access_token=&unionid="));
        assertFalse(second.isFinishing());
    }
}
