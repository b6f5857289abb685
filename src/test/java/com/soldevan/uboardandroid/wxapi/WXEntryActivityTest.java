/*
 * Drives the WeChat login path end to end under Robolectric, with every server call going to the
 * stub from StubServers.http(). Each test clears saved user data and opens MainMenuActivity. It
 * then hands WXEntryActivity a WeChat authorization response built by handWeChatResponse. Next it
 * polls until the main screen starts WxRegisterActivity, and builds that screen from the captured
 * intent. Phone and verification code are entered through the register view model, and the code is
 * read back from the stub. Success is judged by the token that appears in SharedPrefs, so the
 * order of clearing and logging in matters.
 */
package com.soldevan.uboardandroid.wxapi;

import static com.soldevan.uboardandroid.testing.StubServers.until;
import static com.soldevan.uboardandroid.testing.StubServers.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.ui.login.AccountFlowTest;
import com.soldevan.uboardandroid.ui.main.CourseWareFragment;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.ui.register.wx.WxRegisterActivity;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import httpstub.HttpStub;

/** A WeChat user binds a phone account from the login tab, then logs in with WeChat alone. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    /** Opens WXEntryActivity with an authorization response, as the WeChat app sends it (signed extras). */
    private static WXEntryActivity handWeChatResponse(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "wechat_sdk_demo_test";
        resp.transaction = "login";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=wx";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", 0x26060000);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, 0x26060000, "com.tencent.mm"));
        extras.putInt("_wxapi_command_type", resp.getType());
        return Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).setup().get();
    }

    /** A WeChat user not yet bound: the main screen opens the WeChat register screen; returns its intent. */
    private static Intent weChatOpensRegister(MainMenuActivity main, HttpStub stub, String unionId) throws InterruptedException {
        // The main screen is polled for the started activity, because the response handed to
        // WXEntryActivity is expected to lead the main screen to start the register screen.
        handWeChatResponse(stub.wxCode(unionId));
        // A one-element array lets the lambda keep the intent it found, since a local captured by
        // a lambda must be effectively final.
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes one intent off the queue on each poll, so activities
        // started before the register screen are passed over until its intent comes up.
        until("register screen opened", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(WxRegisterActivity.class.getName()));
        return next[0];
    }

    /** Types the phone, asks for the code, types it and taps register. */
    private static void enterPhoneAndCode(WxRegisterActivity reg, HttpStub stub, String phone) throws InterruptedException {
        type(reg, R.id.etPhone, phone);
        // The view model is fetched from the activity's own provider, so this is the instance the
        // screen posts to; it is taken before the click so the wait below can see the reply.
        MutableLiveData<Data> live = new ViewModelProvider(reg).get(RegisterViewModel.class).getLiveData();
        reg.findViewById(R.id.tvGetCode).performClick();
        // Waiting for the getRegisterVerCode action makes sure the stub has stored a code before
        // lastCode reads it; reading earlier could type a null code.
        until("code sent", () -> live.getValue() != null && live.getValue().getAction().equals("getRegisterVerCode"));
        type(reg, R.id.etCode, stub.lastCode(phone));
        reg.findViewById(R.id.btnRegister).performClick();
    }

    @Test
    public void weChatUserBindsAPhoneAccountThenLogsInDirectly() throws Exception {
        HttpStub stub = StubServers.http();
        // Clearing before registering gives a clean start, and clearing again afterwards logs the
        // phone account out so the WeChat path starts logged out.
        SharedPrefs.clearUserData();
        AccountFlowTest.register(stub, "13800000029", "secret29", null);
        SharedPrefs.clearUserData();
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // The cast assumes the second page is the courseware tab; if the order changes, it throws
        // ClassCastException before the flow starts.
        CourseWareFragment tab = (CourseWareFragment) main.fragmentList.get(1);
        WxRegisterActivity reg = Robolectric.buildActivity(WxRegisterActivity.class, weChatOpensRegister(main, stub, "union-29")).setup().get();
        enterPhoneAndCode(reg, stub, "13800000029");
        until("bound and logged in", () -> !SharedPrefs.readString("token").isEmpty() && reg.isFinishing());
        until("cloud tab shown", () -> !tab.mCloudFragment.isHidden());
        // A second code for the same union id must now log in straight away, with no register
        // screen, because the account is already bound.
        SharedPrefs.clearUserData();
        handWeChatResponse(stub.wxCode("union-29"));
        until("logged in with WeChat", () -> !SharedPrefs.readString("token").isEmpty());
        // The phone is saved encrypted, so it is decrypted before comparison.
        assertEquals("13800000029", AesCrypto.decrypt(SharedPrefs.readString("phone")));
    }

    @Test
    public void aNewPhoneRegistersAfterTheScreenIsRestored() throws Exception {
        HttpStub stub = StubServers.http();
        SharedPrefs.clearUserData();
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        Intent register = weChatOpensRegister(main, stub, "union-92");
        ActivityController<WxRegisterActivity> screen = Robolectric.buildActivity(WxRegisterActivity.class, register).setup();
        WxRegisterActivity reg = screen.get();
        enterPhoneAndCode(reg, stub, "13800000092");
        // Once etUser exists, the screen has moved past code entry to the name and password step,
        // and that step is what the restore must keep.
        until("login info shown", () -> reg.findViewById(R.id.etUser) != null);

        // the system ends the app in the background and restores the screen
        Bundle saved = new Bundle();
        // The calls follow the system's order; the bundle filled by saveInstanceState is handed to
        // setup(saved) on a new instance built from the same intent.
        screen.pause().saveInstanceState(saved).stop().destroy();
        WxRegisterActivity restored = Robolectric.buildActivity(WxRegisterActivity.class, register).setup(saved).get();
        type(restored, R.id.etUser, "user92");
        type(restored, R.id.etPassword, "secret92");
        restored.findViewById(R.id.btn_next).performClick();
        until("registered and logged in", () -> !SharedPrefs.readString("token").isEmpty());
    }
}
