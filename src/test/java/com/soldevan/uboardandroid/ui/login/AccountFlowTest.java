package com.soldevan.uboardandroid.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.soldevan.uboardandroid.base.BaseRepository;
import com.soldevan.uboardandroid.bean.Data;
import com.soldevan.uboardandroid.bean.EventMessage;
import com.soldevan.uboardandroid.bean.HttpResponse;
import com.soldevan.uboardandroid.bean.PersonalInfoBean;
import com.soldevan.uboardandroid.repository.ApiService;
import com.soldevan.uboardandroid.repository.HttpRepository;
import com.soldevan.uboardandroid.repository.AuthInterceptor;
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel;
import com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel;
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel;
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel;
import com.soldevan.uboardandroid.utils.AesCrypto;
import com.soldevan.uboardandroid.utils.SharedPrefs;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import httpstub.HttpStub;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.robolectric.Shadows.shadowOf;

/** Phone login, register, forgot password and the envelope rules, from the view models against the HTTP stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AccountFlowTest {
    private static HttpStub stub;
    private HttpRepository repo;
    private final List<EventMessage> events = new ArrayList<>();

    @BeforeClass
    public static void startStub() throws Exception {
        stub = new HttpStub("127.0.0.1", 0, Files.createTempDirectory("httpstub"));
        stub.start();
        System.setProperty("uboard.api", stub.baseUrl() + "/");
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    @Before
    public void setUp() {
        SharedPrefs.setContext(RuntimeEnvironment.getApplication());
        SharedPrefs.clearUserData();
        // RetrofitClient's own client wants the app's MyApp; this one has its interceptor and converter.
        repo = new HttpRepository(new Retrofit.Builder().baseUrl(System.getProperty("uboard.api"))
                .client(new OkHttpClient.Builder().addInterceptor(new AuthInterceptor()).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService.class));
    }

    @Subscribe
    public void onEvent(EventMessage msg) {
        events.add(msg);
    }

    /** Runs the main looper until the live data carries a result tagged action. */
    private static HttpResponse<?> await(MutableLiveData<Data> live, String action) throws InterruptedException {
        return (HttpResponse<?>) awaitResult(live, action);
    }

    private static Object awaitResult(MutableLiveData<Data> live, String action) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Data d = live.getValue();
            if (d != null && d.getAction().equals(action)) {
                live.setValue(null);
                return d.getResult();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no " + action);
    }

    private static Exception awaitError(MutableLiveData<Exception> live) throws InterruptedException {
        for (int i = 0; i < 500 && live.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return live.getValue();
    }

    private void register(String phone, String pwd) throws InterruptedException {
        RegisterViewModel vm = new RegisterViewModel(repo, new SavedStateHandle());
        vm.getRegisterVerCode(phone);
        assertEquals(200, await(vm.getLiveData(), "getRegisterVerCode").getResponsCode());
        vm.register("Teacher", phone, pwd, stub.lastCode(phone));
        assertEquals(200, await(vm.getLiveData(), "register").getResponsCode());
    }

    @Test
    public void phoneLoginGivesTheTokenThatLaterCallsCarry() throws Exception {
        register("13800000001", "secret1");
        LoginViewModel vm = new LoginViewModel(repo, new SavedStateHandle());
        vm.login("13800000001", "wrong", 1);
        assertEquals(500, await(vm.getDataLiveData(), "login").getResponsCode());
        vm.login("13800000001", "secret1", 1);
        HttpResponse<?> r = await(vm.getDataLiveData(), "login");
        assertEquals(200, r.getResponsCode());
        // Stored as PhoneLoginActivity stores it; the next logged-in call is then accepted.
        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer " + r.getData()));
        MyInfoViewModel info = new MyInfoViewModel(repo, new SavedStateHandle());
        info.getPersonalInfo();
        assertEquals("13800000001", ((PersonalInfoBean) awaitResult(info.getLiveData(), "getPersonalInfo")).getUserPhone());
    }

    @Test
    public void registerWithAWrongCodeIsRefused() throws Exception {
        RegisterViewModel vm = new RegisterViewModel(repo, new SavedStateHandle());
        vm.getRegisterVerCode("13800000002");
        await(vm.getLiveData(), "getRegisterVerCode");
        String wrong = stub.lastCode("13800000002").equals("000000") ? "111111" : "000000";
        vm.verifyUserCode("13800000002", wrong, 0);
        assertEquals(500, await(vm.getLiveData(), "verifyUserCode").getResponsCode());
        vm.register("T", "13800000002", "secret2", wrong);
        assertEquals(500, await(vm.getLiveData(), "register").getResponsCode());
        vm.verifyUserIsRegisted("13800000002");
        assertEquals(201, await(vm.getLiveData(), "verifyUserIsRegisted").getResponsCode());
    }

    @Test
    public void forgotPasswordSetsTheNewOne() throws Exception {
        register("13800000003", "old-pwd");
        ForgetPassWordViewModel vm = new ForgetPassWordViewModel(repo, new SavedStateHandle());
        vm.getForgetPasswordVerCode("13800000003");
        assertEquals(200, await(vm.getLiveData(), "getForgetPasswordVerCode").getResponsCode());
        vm.changePassword("13800000003", "new-pwd", stub.lastCode("13800000003"));
        assertEquals(200, await(vm.getLiveData(), "changePassword").getResponsCode());
        LoginViewModel login = new LoginViewModel(repo, new SavedStateHandle());
        login.login("13800000003", "old-pwd", 1);
        assertEquals(500, await(login.getDataLiveData(), "login").getResponsCode());
        login.login("13800000003", "new-pwd", 1);
        assertEquals(200, await(login.getDataLiveData(), "login").getResponsCode());
    }

    @Test
    public void code800ClearsThePrefsAndLogsOut() throws Exception {
        SharedPrefs.saveValue("token", AesCrypto.encrypt("Bearer not-issued"));
        SharedPrefs.saveValue("phone", AesCrypto.encrypt("13800000009"));
        EventBus.getDefault().register(this);
        try {
            MyInfoViewModel info = new MyInfoViewModel(repo, new SavedStateHandle());
            info.getPersonalInfo();
            assertTrue(awaitError(info.getErrorLiveData()) instanceof BaseRepository.LoginOutException);
            assertEquals("", SharedPrefs.readString("token"));
            assertEquals("", SharedPrefs.readString("phone"));
            assertFalse(events.isEmpty());
            assertEquals("loginOut", events.get(0).getCode());
            assertEquals(Boolean.FALSE, events.get(0).getData());
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertNotNull(stub.baseUrl());
    }
}
