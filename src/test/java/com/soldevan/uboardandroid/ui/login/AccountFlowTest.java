/*
 * Drives the account screens end to end against the HTTP server from StubServers.http().
 * Activities are built with Robolectric and filled in with StubServers.type, and the tests wait
 * with until on either the screen's view-model LiveData or SharedPrefs. The static helpers
 * register, toLoginInfoPage, pickFirst and login are also called from other test classes.
 * Registration walks its pages in a fixed order: code page, then login-info page, then class page.
 * Token and phone are read back through AesCrypto.decrypt because SharedPrefs holds them
 * encrypted.
 */
package com.soldevan.uboardandroid.ui.login;

import static com.soldevan.uboardandroid.testing.StubServers.type;
import static com.soldevan.uboardandroid.testing.StubServers.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.soldevan.uboardandroid.R;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.bean.HttpResponse;
import com.soldevan.uboardandroid.ui.cloud.CloudJobsTest;
import com.soldevan.uboardandroid.ui.forgetpassword.ForgetPasswordActivity;
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel;
import com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel;
import com.soldevan.uboardandroid.ui.main.CourseWareFragment;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.ui.register.RegisterActivity;
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel;
import com.soldevan.uboardandroid.testing.StubServers;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import httpstub.HttpStub;

/** Phone login, register, forgot password and the 800 logout, from their screens against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountFlowTest {
    /**
     * A fresh HTTP stub for each test. Its lastCode returns the verification code most recently
     * issued to a phone.
     */
    private HttpStub stub;

    @Before
    public void setUp() throws Exception {
        stub = StubServers.http();
        // Removes the token and phone an earlier test may have left, since several waits below
        // watch for the token to become non-empty.
        SharedPrefs.clearUserData();
    }

    /** Clicks the view and waits for the next result the live data carries; returns its code. */
    static int clickAndAwait(Activity a, int id, MutableLiveData<Data> live, String action) throws InterruptedException {
        // Keeps the value from before the click so the wait below can tell a new Data object apart
        // from an older one by reference.
        Data before = live.getValue();
        a.findViewById(id).performClick();
        // Waits for a different object carrying the requested action. This still works when two
        // clicks post the same action, as with the wrong and then the right verifyUserCode.
        until(action, () -> live.getValue() != before && live.getValue().getAction().equals(action));
        // The tests compare this response code with 200 for success and 500 for refusal.
        return ((HttpResponse<?>) live.getValue().getResult()).getResponsCode();
    }

    /** Registers from RegisterActivity; wrongCode is tried first when given. Logged in afterwards, on the class page. */
    public static RegisterActivity register(HttpStub stub, String phone, String pwd, String wrongCode) throws InterruptedException {
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        toLoginInfoPage(a, stub, phone, wrongCode);
        type(a, R.id.etUser, "Teacher");
        type(a, R.id.etPassword, pwd);
        a.findViewById(R.id.btn_next).performClick();
        // btn_next stores the token once the login info is accepted. Registration counts as done
        // only when the token is stored and the class info page is resumed.
        until("token stored", () -> !SharedPrefs.readString("token").isEmpty());
        until("class info page", () -> a.setClassInfoFragment.isResumed());
        return a;
    }

    /** The code page of RegisterActivity: asks for the code, tries wrongCode first when given, then passes with the sent one. */
    static void toLoginInfoPage(RegisterActivity a, HttpStub stub, String phone, String wrongCode) throws InterruptedException {
        // A ViewModelProvider on the same activity returns the screen's own view model, so this is
        // the LiveData the screen posts results to.
        MutableLiveData<Data> live = new ViewModelProvider(a).get(RegisterViewModel.class).getLiveData();
        type(a, R.id.etPhone, phone);
        a.findViewById(R.id.getVerCodeTv).performClick();
        // Waits for any getRegisterVerCode result, so the stub has issued a code before lastCode
        // reads it below.
        until("code sent", () -> live.getValue() != null && live.getValue().getAction().equals("getRegisterVerCode"));
        if (wrongCode != null) {
            type(a, R.id.etCode, wrongCode);
            // A wrong code must come back as 500 and leave the code page in front.
            assertEquals(500, clickAndAwait(a, R.id.btnRegister, live, "verifyUserCode"));
            assertTrue(a.getRegisterVerCodeFragment.isResumed());
        }
        // lastCode returns the code the stub issued for this phone, so this attempt must pass with
        // 200.
        type(a, R.id.etCode, stub.lastCode(phone));
        assertEquals(200, clickAndAwait(a, R.id.btnRegister, live, "verifyUserCode"));
        until("login info page", () -> a.setLoginInfoFragment.isResumed());
    }

    /** The code page of ForgetPasswordActivity, up to the new password page; returns the screen's results. */
    private MutableLiveData<Data> toNewPasswordPage(ForgetPasswordActivity a, String phone) throws InterruptedException {
        MutableLiveData<Data> live = new ViewModelProvider(a).get(ForgetPassWordViewModel.class).getLiveData();
        type(a, R.id.etPhone, phone);
        // The code must be sent (200) before lastCode can return it for the code field.
        assertEquals(200, clickAndAwait(a, R.id.tvSendCode, live, "getForgetPasswordVerCode"));
        type(a, R.id.etCode, stub.lastCode(phone));
        a.findViewById(R.id.btnNext).performClick();
        until("new password page", () -> a.resetPasswordFragment.isResumed());
        return live;
    }

    /** Taps the view and picks the first entry of the list dialog it opens. */
    static void pickFirst(Activity a, int id) throws InterruptedException {
        // Keeps the current latest dialog so the wait below only accepts one that opened after the
        // click.
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(id).performClick();
        until("list dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        // The dialog's entries may load after it shows, so this waits for at least one row before
        // clicking row 0.
        until("entries", () -> list.getAdapter().getItemCount() > 0);
        CloudJobsTest.rowView((BaseQuickAdapter<?, ?>) list.getAdapter(), 0).performClick();
    }

    /** Logs in from PhoneLoginActivity; returns the response code. */
    public static int login(String phone, String pwd) throws InterruptedException {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        type(a, R.id.etPhone, phone);
        type(a, R.id.etPassword, pwd);
        // Returns 200 when the password matches the registered one and 500 otherwise, as the tests
        // below check.
        return clickAndAwait(a, R.id.btn_login, new ViewModelProvider(a).get(LoginViewModel.class).getDataLiveData(), "login");
    }

    @Test
    public void registerRefusesAWrongCodeThenLogsInAndSetsTheClass() throws Exception {
        // Tries "000000" as the wrong code, which must be refused, before the code the stub
        // issued.
        RegisterActivity a = register(stub, "13800000002", "secret2", "000000");
        assertEquals("13800000002", AesCrypto.decrypt(SharedPrefs.readString("phone")));
        pickFirst(a, R.id.setting_grade);
        pickFirst(a, R.id.setting_subject);
        String grade = ((TextView) a.findViewById(R.id.tv_grade)).getText().toString();
        String subject = ((TextView) a.findViewById(R.id.tv_subject)).getText().toString();
        a.findViewById(R.id.btn_finish).performClick();
        // The activity finishes once the class is saved. The server's personal info must then
        // carry the picked grade as Segment and the picked subject as Subject.
        until("class saved", a::isFinishing);
        String me = StubServers.post("api/Service/GetPersonalInfo");
        // The server reply is the assertion's message, so it is printed when the check fails.
        assertTrue(me, !grade.isEmpty() && me.contains("\"Segment\":\"" + grade + "\"") && me.contains("\"Subject\":\"" + subject + "\""));
    }

    @Test
    public void phoneLoginStoresTheTokenAndShowsTheCloudTab() throws Exception {
        register(stub, "13800000001", "secret1", null);
        // The account exists on the server, but the prefs are cleared so the main menu opens
        // logged out.
        SharedPrefs.clearUserData();
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        // Index 1 of fragmentList is the courseware tab, whose cloud part is hidden while no one
        // is logged in.
        CourseWareFragment tab = (CourseWareFragment) main.fragmentList.get(1);
        assertTrue(tab.mCloudFragment.isHidden());
        assertEquals(500, login("13800000001", "wrong"));
        // A refused login leaves the token empty.
        assertEquals("", SharedPrefs.readString("token"));
        assertEquals(200, login("13800000001", "secret1"));
        // After a good login, the stored token decrypts to a Bearer value.
        assertTrue(AesCrypto.decrypt(SharedPrefs.readString("token")).startsWith("Bearer "));
        // The tab switches after the login result arrives, so this waits rather than asserting at
        // once.
        until("cloud tab shown", () -> !tab.mCloudFragment.isHidden() && tab.mUnLoginFragment.isHidden());
    }

    @Test
    public void forgotPasswordSetsTheNewOne() throws Exception {
        register(stub, "13800000003", "old-pwd", null);
        SharedPrefs.clearUserData();
        ForgetPasswordActivity a = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        MutableLiveData<Data> live = toNewPasswordPage(a, "13800000003");
        type(a, R.id.etOldPassword, "new-pwd");
        type(a, R.id.etNewPassword, "new-pwd");
        assertEquals(200, clickAndAwait(a, R.id.btnReset, live, "changePassword"));
        assertTrue(a.isFinishing());
        assertEquals(500, login("13800000003", "old-pwd"));
        assertEquals(200, login("13800000003", "new-pwd"));
    }

    @Test
    public void registerGoesOnAfterTheScreenIsRestored() throws Exception {
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        toLoginInfoPage(screen.get(), stub, "13800000005", null);

        // the system ends the app in the background and restores the screen
        Bundle saved = new Bundle();
        // Pause, save, stop and destroy act out the system ending the screen. setup(saved) then
        // hands the bundle to the new activity's create.
        screen.pause().saveInstanceState(saved).stop().destroy();
        RegisterActivity restored = Robolectric.buildActivity(RegisterActivity.class).setup(saved).get();
        type(restored, R.id.etUser, "Teacher");
        type(restored, R.id.etPassword, "secret5");
        restored.findViewById(R.id.btn_next).performClick();
        until("token stored", () -> !SharedPrefs.readString("token").isEmpty());
        // The restored screen still sends the phone typed before the restore.
        assertEquals("13800000005", AesCrypto.decrypt(SharedPrefs.readString("phone")));
    }

    @Test
    public void forgotPasswordSetsTheNewOneAfterTheScreenIsRestored() throws Exception {
        register(stub, "13800000004", "old-pwd", null);
        SharedPrefs.clearUserData();
        ActivityController<ForgetPasswordActivity> screen = Robolectric.buildActivity(ForgetPasswordActivity.class).setup();
        toNewPasswordPage(screen.get(), "13800000004");

        // the system ends the app in the background and restores the screen
        Bundle saved = new Bundle();
        screen.pause().saveInstanceState(saved).stop().destroy();
        ForgetPasswordActivity restored = Robolectric.buildActivity(ForgetPasswordActivity.class).setup(saved).get();
        type(restored, R.id.etOldPassword, "new-pwd");
        type(restored, R.id.etNewPassword, "new-pwd");
        // The restored activity has its own view model, so its LiveData is looked up anew from the
        // restored activity.
        assertEquals(200, clickAndAwait(restored, R.id.btnReset, new ViewModelProvider(restored).get(ForgetPassWordViewModel.class).getLiveData(), "changePassword"));
        assertEquals(200, login("13800000004", "new-pwd"));
    }

    @Test
    public void code800ClearsThePrefsAndShowsTheLoginTab() throws Exception {
        // Stores a token the stub never issued. Going by the test's name, the 800 reply it brings
        // must clear both prefs and switch the courseware tab to its login part.
        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer not-issued"));
        SharedPrefs.saveValue("phone", AesCrypto.encrypt("13800000009"));
        MainMenuActivity main = Robolectric.buildActivity(MainMenuActivity.class).setup().get();
        CourseWareFragment tab = (CourseWareFragment) main.fragmentList.get(1);
        until("prefs cleared", () -> SharedPrefs.readString("token").isEmpty() && SharedPrefs.readString("phone").isEmpty());
        until("login tab shown", () -> tab.mCloudFragment.isHidden() && !tab.mUnLoginFragment.isHidden());
    }
}
