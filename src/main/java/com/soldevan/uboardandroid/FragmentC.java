/*
 * Gives fragments the same arrangement the activity type gives activities: one fragment-scope
 * component type that meets Hilt's FragmentComponent contract, its view-model entry point and
 * every fragment injector interface listed. Ten register and upload fragments are reached through
 * injectFragment overloads, and two timer fragments through inject. Each is a final bridge that
 * forwards the same fragment to an abstract injectXxx method the concrete subclass implements.
 * Interfaces listed without a bridge here, such as CloudFragmentInjector or
 * ToolFragmentMembersInjector, are left to that subclass under their own method names. Instances
 * of this type come from FragmentComponentBuilder.build().
 */
package com.soldevan.uboardandroid;

import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.ui.forgetpassword.GetVerCodeFragment;
import com.soldevan.uboardandroid.ui.forgetpassword.GetVerCodeFragmentInjector;
import com.soldevan.uboardandroid.ui.forgetpassword.ResetPasswordFragment;
import com.soldevan.uboardandroid.ui.forgetpassword.ResetPasswordFragmentInjector;
import com.soldevan.uboardandroid.ui.main.CloudFragment;
import com.soldevan.uboardandroid.ui.main.CloudFragmentInjector;
import com.soldevan.uboardandroid.ui.main.MyFragment;
import com.soldevan.uboardandroid.ui.main.MyFragmentInjector;
import com.soldevan.uboardandroid.ui.main.PlatformFragment;
import com.soldevan.uboardandroid.ui.main.PlatformFragmentInjector;
import com.soldevan.uboardandroid.ui.main.UnLoginFragment;
import com.soldevan.uboardandroid.ui.main.UnLoginFragmentInjector;
import com.soldevan.uboardandroid.ui.register.GetRegisterVerCodeFragment;
import com.soldevan.uboardandroid.ui.register.GetRegisterVerCodeFragmentComponent;
import com.soldevan.uboardandroid.ui.register.SetClassInfoFragment;
import com.soldevan.uboardandroid.ui.register.SetClassInfoFragmentComponent;
import com.soldevan.uboardandroid.ui.register.SetLoginInfoFragment;
import com.soldevan.uboardandroid.ui.register.SetLoginInfoFragmentComponent;
import com.soldevan.uboardandroid.ui.register.wx.WxGetRegisterVerCodeFragment;
import com.soldevan.uboardandroid.ui.register.wx.WxGetRegisterVerCodeFragmentComponent;
import com.soldevan.uboardandroid.ui.register.wx.WxSetClassInfoFragment;
import com.soldevan.uboardandroid.ui.register.wx.WxSetClassInfoFragmentComponent;
import com.soldevan.uboardandroid.ui.register.wx.WxSetLoginInfoFragment;
import com.soldevan.uboardandroid.ui.register.wx.WxSetLoginInfoFragmentComponent;
import com.soldevan.uboardandroid.ui.teach.ToolFragment;
import com.soldevan.uboardandroid.ui.teach.ToolFragmentMembersInjector;
import com.soldevan.uboardandroid.ui.timer.CountdownFragment;
import com.soldevan.uboardandroid.ui.timer.CountdownFragmentInjector;
import com.soldevan.uboardandroid.ui.timer.TimerFragment;
import com.soldevan.uboardandroid.ui.timer.TimerFragmentInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadDocumentFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadDocumentFragmentInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadMusicFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadMusicFragmentInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadVideoFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadVideoFragmentInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadZipFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadZipFragmentInjector;


import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Fragment component type that AppComponentImpl implements, in place of the one Hilt's processor
 * would write. The Hilt_ fragment bases cast their component to their own injector interface; the
 * injectors whose method name differs from AppComponentImpl's injectXxx method are bridged here.
 */
public abstract class FragmentC implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        GetVerCodeFragmentInjector,
        ResetPasswordFragmentInjector,
        CloudFragmentInjector,
        MyFragmentInjector,
        PlatformFragmentInjector,
        UnLoginFragmentInjector,
        GetRegisterVerCodeFragmentComponent,
        SetClassInfoFragmentComponent,
        SetLoginInfoFragmentComponent,
        WxGetRegisterVerCodeFragmentComponent,
        WxSetClassInfoFragmentComponent,
        WxSetLoginInfoFragmentComponent,
        ToolFragmentMembersInjector,
        CountdownFragmentInjector,
        TimerFragmentInjector,
        UploadDocumentFragmentInjector,
        UploadMusicFragmentInjector,
        UploadVideoFragmentInjector,
        UploadZipFragmentInjector {

    /**
     * Fragment-level counterpart of the activity's factory set, read by Hilt's default view-model
     * factory code through DefaultViewModelFactories.FragmentEntryPoint. Its contents are decided
     * by the concrete subclass.
     */
    @Override
    public abstract Set<ViewModelProvider.Factory> getFragmentViewModelFactory();

    /**
     * The six register-flow interfaces are named ...Component, yet each declares injectFragment.
     * This abstract method keeps the per-fragment injectXxx name that the concrete subclass
     * implements.
     */
    public abstract void injectGetRegisterVerCodeFragment(GetRegisterVerCodeFragment getRegisterVerCodeFragment);

    /**
     * Final, so the route from the interface to injectGetRegisterVerCodeFragment cannot be
     * overridden. The fragment passes through unchanged, null included, since no check is made.
     */
    @Override
    public final void injectFragment(GetRegisterVerCodeFragment getRegisterVerCodeFragment) {
        injectGetRegisterVerCodeFragment(getRegisterVerCodeFragment);
    }

    public abstract void injectSetClassInfoFragment(SetClassInfoFragment setClassInfoFragment);

    @Override
    public final void injectFragment(SetClassInfoFragment setClassInfoFragment) {
        injectSetClassInfoFragment(setClassInfoFragment);
    }

    public abstract void injectSetLoginInfoFragment(SetLoginInfoFragment setLoginInfoFragment);

    @Override
    public final void injectFragment(SetLoginInfoFragment setLoginInfoFragment) {
        injectSetLoginInfoFragment(setLoginInfoFragment);
    }

    /**
     * The Wx variants are distinct fragment types in their own package. They need their own pairs
     * even though they match the plain register steps one for one.
     */
    public abstract void injectWxGetRegisterVerCodeFragment(WxGetRegisterVerCodeFragment wxGetRegisterVerCodeFragment);

    @Override
    public final void injectFragment(WxGetRegisterVerCodeFragment wxGetRegisterVerCodeFragment) {
        injectWxGetRegisterVerCodeFragment(wxGetRegisterVerCodeFragment);
    }

    public abstract void injectWxSetClassInfoFragment(WxSetClassInfoFragment wxSetClassInfoFragment);

    @Override
    public final void injectFragment(WxSetClassInfoFragment wxSetClassInfoFragment) {
        injectWxSetClassInfoFragment(wxSetClassInfoFragment);
    }

    public abstract void injectWxSetLoginInfoFragment(WxSetLoginInfoFragment wxSetLoginInfoFragment);

    @Override
    public final void injectFragment(WxSetLoginInfoFragment wxSetLoginInfoFragment) {
        injectWxSetLoginInfoFragment(wxSetLoginInfoFragment);
    }

    /**
     * The timer fragments' interfaces use plain inject rather than injectFragment. Only the bridge
     * name differs; the forwarding is identical.
     */
    public abstract void injectCountdownFragment(CountdownFragment countdownFragment);

    @Override
    public final void inject(CountdownFragment countdownFragment) {
        injectCountdownFragment(countdownFragment);
    }

    public abstract void injectTimerFragment(TimerFragment timerFragment);

    @Override
    public final void inject(TimerFragment timerFragment) {
        injectTimerFragment(timerFragment);
    }

    /**
     * The upload fragments share the injectFragment name with the register fragments. Overload
     * resolution by fragment type keeps the four upload bridges apart from the six register ones.
     */
    public abstract void injectUploadDocumentFragment(UploadDocumentFragment uploadDocumentFragment);

    @Override
    public final void injectFragment(UploadDocumentFragment uploadDocumentFragment) {
        injectUploadDocumentFragment(uploadDocumentFragment);
    }

    public abstract void injectUploadMusicFragment(UploadMusicFragment uploadMusicFragment);

    @Override
    public final void injectFragment(UploadMusicFragment uploadMusicFragment) {
        injectUploadMusicFragment(uploadMusicFragment);
    }

    public abstract void injectUploadVideoFragment(UploadVideoFragment uploadVideoFragment);

    @Override
    public final void injectFragment(UploadVideoFragment uploadVideoFragment) {
        injectUploadVideoFragment(uploadVideoFragment);
    }

    public abstract void injectUploadZipFragment(UploadZipFragment uploadZipFragment);

    /**
     * Last bridge in the class. A new fragment needs its interface in the implements list and,
     * when that interface's method name is not injectXxx, an abstract method plus a final bridge
     * like this one.
     */
    @Override
    public final void injectFragment(UploadZipFragment uploadZipFragment) {
        injectUploadZipFragment(uploadZipFragment);
    }
}
