/*
 * Provides one activity-scope component type that meets Hilt's ActivityComponent contract, its
 * fragment-builder and view-model entry points, and every per-screen injector interface in the
 * implements list. Each bridged screen gets a pair of methods. One is an abstract injectXxx method
 * that does the actual member injection. The other is a final method under the interface's own
 * name (inject, onPoll, injectActivity, injectWebView and so on) that only forwards the same
 * instance to it. The class holds no state. Listed interfaces with no bridge here, such as
 * MainActivityInjector or SearchActivityInjector, must be met by the concrete subclass under their
 * own method names.
 */
package com.soldevan.uboardandroid;

import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.ui.about.AboutActivity;
import com.soldevan.uboardandroid.ui.about.AboutActivityInjector;
import com.soldevan.uboardandroid.ui.ai.AIAssistantActivity;
import com.soldevan.uboardandroid.ui.ai.AIAssistantInjector;
import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.answer.ResponderActivityInjector;
import com.soldevan.uboardandroid.ui.capsule.CapsuleActivity;
import com.soldevan.uboardandroid.ui.capsule.CapsuleActivityInjector;
import com.soldevan.uboardandroid.ui.cloud.CloudLandscapeActivity;
import com.soldevan.uboardandroid.ui.cloud.CloudLandscapeActivityInjector;
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity;
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivityInjector;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;
import com.soldevan.uboardandroid.ui.dice.DiceActivityInjector;
import com.soldevan.uboardandroid.ui.download.DownloadListActivity;
import com.soldevan.uboardandroid.ui.download.DownloadListActivityInjector;
import com.soldevan.uboardandroid.ui.feedback.FeedBackActivity;
import com.soldevan.uboardandroid.ui.feedback.FeedBackActivityInjector;
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivity;
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivityInjector;
import com.soldevan.uboardandroid.ui.find.FindActivity;
import com.soldevan.uboardandroid.ui.find.FindActivityInjector;
import com.soldevan.uboardandroid.ui.forgetpassword.ForgetPasswordActivity;
import com.soldevan.uboardandroid.ui.forgetpassword.ForgetPasswordActivityInjector;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivityInjector;
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity;
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivityInjector;
import com.soldevan.uboardandroid.ui.main.MainActivity;
import com.soldevan.uboardandroid.ui.main.MainActivityInjector;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.ui.main.MainMenuActivityInjector;
import com.soldevan.uboardandroid.ui.my.EditNameActivity;
import com.soldevan.uboardandroid.ui.my.EditNameActivityInjector;
import com.soldevan.uboardandroid.ui.my.EditinformationActivity;
import com.soldevan.uboardandroid.ui.my.EditinformationActivityInjector;
import com.soldevan.uboardandroid.ui.my.RecyclebinActivity;
import com.soldevan.uboardandroid.ui.my.RecyclebinActivityInjector;
import com.soldevan.uboardandroid.ui.notice.NoticeActivity;
import com.soldevan.uboardandroid.ui.notice.NoticeActivityInjector;
import com.soldevan.uboardandroid.ui.notice.NoticeFollowActivity;
import com.soldevan.uboardandroid.ui.notice.NoticeFollowActivityInjector;
import com.soldevan.uboardandroid.ui.notice.NoticeSystemActivity;
import com.soldevan.uboardandroid.ui.notice.NoticeSystemActivityInjector;
import com.soldevan.uboardandroid.ui.poll.ClassListActivity;
import com.soldevan.uboardandroid.ui.poll.ClassListCallback;
import com.soldevan.uboardandroid.ui.poll.DismissClassActivity;
import com.soldevan.uboardandroid.ui.poll.DismissClassCallback;
import com.soldevan.uboardandroid.ui.poll.PollActivity;
import com.soldevan.uboardandroid.ui.poll.PollCallback;
import com.soldevan.uboardandroid.ui.poll.PollChoiceActivity;
import com.soldevan.uboardandroid.ui.poll.PollChoiceCallback;
import com.soldevan.uboardandroid.ui.poll.PollScoreActivity;
import com.soldevan.uboardandroid.ui.poll.PollScoreCallback;
import com.soldevan.uboardandroid.ui.poll.PollStopActivity;
import com.soldevan.uboardandroid.ui.poll.PollStopCallback;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewActivity;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewInjector;
import com.soldevan.uboardandroid.ui.question.ErrorCorrectionActivity;
import com.soldevan.uboardandroid.ui.question.ErrorCorrectionInjector;
import com.soldevan.uboardandroid.ui.question.FilterActivity;
import com.soldevan.uboardandroid.ui.question.FilterInjector;
import com.soldevan.uboardandroid.ui.question.TestQuestionActivity;
import com.soldevan.uboardandroid.ui.question.TestQuestionInjector;
import com.soldevan.uboardandroid.ui.random.RandomActivity;
import com.soldevan.uboardandroid.ui.random.RandomInjector;
import com.soldevan.uboardandroid.ui.register.RegisterActivity;
import com.soldevan.uboardandroid.ui.register.RegisterActivityComponent;
import com.soldevan.uboardandroid.ui.register.wx.WxRegisterActivity;
import com.soldevan.uboardandroid.ui.register.wx.WxRegisterActivityComponent;
import com.soldevan.uboardandroid.ui.scan.ScanActivity;
import com.soldevan.uboardandroid.ui.scan.ScanActivityInjector;
import com.soldevan.uboardandroid.ui.screen.PcScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.PcScreenShareActivityInjector;
import com.soldevan.uboardandroid.ui.screen.PhoneScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.PhoneScreenShareActivityInjector;
import com.soldevan.uboardandroid.ui.screen.ScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.ScreenShareActivityInjector;
import com.soldevan.uboardandroid.ui.search.SearchActivity;
import com.soldevan.uboardandroid.ui.search.SearchActivityInjector;
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity;
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivityInjector;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivityInjector;
import com.soldevan.uboardandroid.ui.teach.PortraitActivityMembersInjector;
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeActivity;
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeCallback;
import com.soldevan.uboardandroid.ui.teach.TeachPortraitActivity;
import com.soldevan.uboardandroid.ui.timer.TimerActivity;
import com.soldevan.uboardandroid.ui.timer.TimerActivityInjector;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivityInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivityInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadListActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadListActivityInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadPicOperateActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadPicOperateActivityInjector;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.ui.webview.WebViewInjector;
import com.soldevan.uboardandroid.wxapi.WXEntryActivity;
import com.soldevan.uboardandroid.wxapi.WXEntryInjector;


import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Set;

/**
 * Activity component type that AppComponentImpl implements, in place of the one Hilt's processor
 * would write. The Hilt_ activity bases cast their component to their own injector interface; the
 * injectors whose method name differs from AppComponentImpl's injectXxx method are bridged here.
 */
public abstract class ActivityC implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint,
        AboutActivityInjector,
        AIAssistantInjector,
        ResponderActivityInjector,
        CapsuleActivityInjector,
        CloudLandscapeActivityInjector,
        CloudPortraitActivityInjector,
        DiceActivityInjector,
        DownloadListActivityInjector,
        FeedBackActivityInjector,
        FileFloderActivityInjector,
        FindActivityInjector,
        ForgetPasswordActivityInjector,
        LiveCommentActivityInjector,
        PhoneLoginActivityInjector,
        MainActivityInjector,
        MainMenuActivityInjector,
        EditNameActivityInjector,
        EditinformationActivityInjector,
        RecyclebinActivityInjector,
        NoticeActivityInjector,
        NoticeFollowActivityInjector,
        NoticeSystemActivityInjector,
        ClassListCallback,
        DismissClassCallback,
        PollCallback,
        PollChoiceCallback,
        PollScoreCallback,
        PollStopCallback,
        PptPreviewInjector,
        ErrorCorrectionInjector,
        FilterInjector,
        TestQuestionInjector,
        RandomInjector,
        RegisterActivityComponent,
        WxRegisterActivityComponent,
        ScanActivityInjector,
        PcScreenShareActivityInjector,
        PhoneScreenShareActivityInjector,
        ScreenShareActivityInjector,
        SearchActivityInjector,
        QRcodeShareActivityInjector,
        SpotlightActivityInjector,
        PortraitActivityMembersInjector,
        TeachLandscapeCallback,
        TimerActivityInjector,
        TouchPadActivityInjector,
        UploadFileActivityInjector,
        UploadListActivityInjector,
        UploadPicOperateActivityInjector,
        WebViewInjector,
        WXEntryInjector {

    // Covariant override: it returns this package's FragmentComponentBuilder, whose build() is
    // declared to return FragmentC. This is how the component Hilt's fragment component manager
    // builds for a fragment also satisfies the fragment injector interfaces that FragmentC lists.
    @Override
    public abstract FragmentComponentBuilder fragmentComponentBuilder();

    // Supplies the ViewModelProvider factories that Hilt's default view-model factory code reads
    // from the activity component through DefaultViewModelFactories.ActivityEntryPoint. The set's
    // contents are decided by the concrete subclass, not here.
    @Override
    public abstract Set<ViewModelProvider.Factory> getActivityViewModelFactory();

    // Abstract target of the bridge below, where the concrete subclass does the injection itself.
    // The bridge adds no work before or after this call, so any setup must live in the subclass's
    // implementation.
    public abstract void injectAboutActivity(AboutActivity aboutActivity);

    // Final, so a subclass cannot reroute the interface call away from injectAboutActivity. The
    // many inject overloads in this class never clash because each takes a different activity
    // type, and Java picks one by the argument's static type at compile time.
    @Override
    public final void inject(AboutActivity aboutActivity) {
        injectAboutActivity(aboutActivity);
    }

    public abstract void injectAIAssistantActivity(AIAssistantActivity aIAssistantActivity);

    @Override
    public final void inject(AIAssistantActivity aIAssistantActivity) {
        injectAIAssistantActivity(aIAssistantActivity);
    }

    public abstract void injectResponderActivity(ResponderActivity responderActivity);

    @Override
    public final void inject(ResponderActivity responderActivity) {
        injectResponderActivity(responderActivity);
    }

    public abstract void injectCapsuleActivity(CapsuleActivity capsuleActivity);

    @Override
    public final void inject(CapsuleActivity capsuleActivity) {
        injectCapsuleActivity(capsuleActivity);
    }

    // Cloud landscape and portrait screens are separate activity types. Each therefore needs its
    // own abstract method and bridge, even though both sit in the same package.
    public abstract void injectCloudLandscapeActivity(CloudLandscapeActivity cloudLandscapeActivity);

    @Override
    public final void inject(CloudLandscapeActivity cloudLandscapeActivity) {
        injectCloudLandscapeActivity(cloudLandscapeActivity);
    }

    public abstract void injectCloudPortraitActivity(CloudPortraitActivity cloudPortraitActivity);

    @Override
    public final void inject(CloudPortraitActivity cloudPortraitActivity) {
        injectCloudPortraitActivity(cloudPortraitActivity);
    }

    public abstract void injectDiceActivity(DiceActivity diceActivity);

    @Override
    public final void inject(DiceActivity diceActivity) {
        injectDiceActivity(diceActivity);
    }

    public abstract void injectDownloadListActivity(DownloadListActivity downloadListActivity);

    @Override
    public final void inject(DownloadListActivity downloadListActivity) {
        injectDownloadListActivity(downloadListActivity);
    }

    public abstract void injectFeedBackActivity(FeedBackActivity feedBackActivity);

    @Override
    public final void inject(FeedBackActivity feedBackActivity) {
        injectFeedBackActivity(feedBackActivity);
    }

    public abstract void injectLiveCommentActivity(LiveCommentActivity liveCommentActivity);

    @Override
    public final void inject(LiveCommentActivity liveCommentActivity) {
        injectLiveCommentActivity(liveCommentActivity);
    }

    // The bridge pattern holds unchanged for the login screen: inject(phoneLoginActivity) calls
    // injectPhoneLoginActivity(phoneLoginActivity) with the very same reference.
    public abstract void injectPhoneLoginActivity(PhoneLoginActivity phoneLoginActivity);

    @Override
    public final void inject(PhoneLoginActivity phoneLoginActivity) {
        injectPhoneLoginActivity(phoneLoginActivity);
    }

    public abstract void injectEditNameActivity(EditNameActivity editNameActivity);

    @Override
    public final void inject(EditNameActivity editNameActivity) {
        injectEditNameActivity(editNameActivity);
    }

    public abstract void injectEditinformationActivity(EditinformationActivity editinformationActivity);

    @Override
    public final void inject(EditinformationActivity editinformationActivity) {
        injectEditinformationActivity(editinformationActivity);
    }

    public abstract void injectRecyclebinActivity(RecyclebinActivity recyclebinActivity);

    @Override
    public final void inject(RecyclebinActivity recyclebinActivity) {
        injectRecyclebinActivity(recyclebinActivity);
    }

    // The poll-package injectors are callback interfaces whose methods are named onXxx rather than
    // inject. The injection still happens in this abstract method, so if a callback method is
    // renamed, only its bridge has to follow.
    public abstract void injectClassListActivity(ClassListActivity classListActivity);

    // Despite the callback-style name, this performs injection: a call onClassList(activity) lands
    // in injectClassListActivity(activity) with the same instance and nothing else.
    @Override
    public final void onClassList(ClassListActivity classListActivity) {
        injectClassListActivity(classListActivity);
    }

    public abstract void injectDismissClassActivity(DismissClassActivity dismissClassActivity);

    @Override
    public final void onDismissClass(DismissClassActivity dismissClassActivity) {
        injectDismissClassActivity(dismissClassActivity);
    }

    public abstract void injectPollActivity(PollActivity pollActivity);

    // Worked trace: onPoll(pollActivity) calls injectPollActivity(pollActivity). If the subclass's
    // method throws, the exception reaches the caller unchanged, because the bridge neither
    // catches nor retries.
    @Override
    public final void onPoll(PollActivity pollActivity) {
        injectPollActivity(pollActivity);
    }

    public abstract void injectPollChoiceActivity(PollChoiceActivity pollChoiceActivity);

    @Override
    public final void onPollChoice(PollChoiceActivity pollChoiceActivity) {
        injectPollChoiceActivity(pollChoiceActivity);
    }

    public abstract void injectPollScoreActivity(PollScoreActivity pollScoreActivity);

    @Override
    public final void onPollScore(PollScoreActivity pollScoreActivity) {
        injectPollScoreActivity(pollScoreActivity);
    }

    public abstract void injectPollStopActivity(PollStopActivity pollStopActivity);

    // Last of the six poll-package bridges; onPollStop follows the same onXxx naming as its
    // siblings.
    @Override
    public final void onPollStop(PollStopActivity pollStopActivity) {
        injectPollStopActivity(pollStopActivity);
    }

    // The interface name PptPreviewInjector drops the word Activity, but its method is still
    // inject(PptPreviewActivity). The abstract method's name follows the activity class, not the
    // interface.
    public abstract void injectPptPreviewActivity(PptPreviewActivity pptPreviewActivity);

    @Override
    public final void inject(PptPreviewActivity pptPreviewActivity) {
        injectPptPreviewActivity(pptPreviewActivity);
    }

    // ErrorCorrectionInjector, FilterInjector, TestQuestionInjector and RandomInjector use the
    // same shortened interface naming. Each still exposes inject with its own activity type,
    // bridged the same way.
    public abstract void injectErrorCorrectionActivity(ErrorCorrectionActivity errorCorrectionActivity);

    @Override
    public final void inject(ErrorCorrectionActivity errorCorrectionActivity) {
        injectErrorCorrectionActivity(errorCorrectionActivity);
    }

    public abstract void injectFilterActivity(FilterActivity filterActivity);

    @Override
    public final void inject(FilterActivity filterActivity) {
        injectFilterActivity(filterActivity);
    }

    public abstract void injectTestQuestionActivity(TestQuestionActivity testQuestionActivity);

    @Override
    public final void inject(TestQuestionActivity testQuestionActivity) {
        injectTestQuestionActivity(testQuestionActivity);
    }

    public abstract void injectRandomActivity(RandomActivity randomActivity);

    @Override
    public final void inject(RandomActivity randomActivity) {
        injectRandomActivity(randomActivity);
    }

    // RegisterActivityComponent and WxRegisterActivityComponent both name their method
    // injectActivity. The overloads differ only by parameter type, so each resolves to its own
    // abstract target.
    public abstract void injectRegisterActivity(RegisterActivity registerActivity);

    // No null check is made here; whatever reference arrives is passed straight on to
    // injectRegisterActivity.
    @Override
    public final void injectActivity(RegisterActivity registerActivity) {
        injectRegisterActivity(registerActivity);
    }

    public abstract void injectWxRegisterActivity(WxRegisterActivity wxRegisterActivity);

    // This overload shares the injectActivity name with the RegisterActivity one above. A new
    // interface declaring injectActivity for a type already covered here but with a different
    // return type would not compile alongside it.
    @Override
    public final void injectActivity(WxRegisterActivity wxRegisterActivity) {
        injectWxRegisterActivity(wxRegisterActivity);
    }

    public abstract void injectScanActivity(ScanActivity scanActivity);

    @Override
    public final void inject(ScanActivity scanActivity) {
        injectScanActivity(scanActivity);
    }

    public abstract void injectPcScreenShareActivity(PcScreenShareActivity pcScreenShareActivity);

    @Override
    public final void inject(PcScreenShareActivity pcScreenShareActivity) {
        injectPcScreenShareActivity(pcScreenShareActivity);
    }

    public abstract void injectPhoneScreenShareActivity(PhoneScreenShareActivity phoneScreenShareActivity);

    @Override
    public final void inject(PhoneScreenShareActivity phoneScreenShareActivity) {
        injectPhoneScreenShareActivity(phoneScreenShareActivity);
    }

    public abstract void injectScreenShareActivity(ScreenShareActivity screenShareActivity);

    @Override
    public final void inject(ScreenShareActivity screenShareActivity) {
        injectScreenShareActivity(screenShareActivity);
    }

    public abstract void injectSpotlightActivity(SpotlightActivity spotlightActivity);

    @Override
    public final void inject(SpotlightActivity spotlightActivity) {
        injectSpotlightActivity(spotlightActivity);
    }

    // TeachPortraitActivity's injector is PortraitActivityMembersInjector, whose method
    // injectPortraitActivity drops the Teach prefix. This abstract method keeps the uniform
    // injectXxx naming that the subclass implements.
    public abstract void injectTeachPortraitActivity(TeachPortraitActivity teachPortraitActivity);

    // The interface method is named after the portrait layout, while the forwarded-to method is
    // named after the full activity class.
    @Override
    public final void injectPortraitActivity(TeachPortraitActivity teachPortraitActivity) {
        injectTeachPortraitActivity(teachPortraitActivity);
    }

    public abstract void injectTeachLandscapeActivity(TeachLandscapeActivity teachLandscapeActivity);

    // TeachLandscapeCallback uses the callback-style name onLandscapeActivity, unlike its portrait
    // counterpart. Portrait and landscape are separate activity types, so each needs its own pair.
    @Override
    public final void onLandscapeActivity(TeachLandscapeActivity teachLandscapeActivity) {
        injectTeachLandscapeActivity(teachLandscapeActivity);
    }

    public abstract void injectTimerActivity(TimerActivity timerActivity);

    @Override
    public final void inject(TimerActivity timerActivity) {
        injectTimerActivity(timerActivity);
    }

    public abstract void injectTouchPadActivity(TouchPadActivity touchPadActivity);

    @Override
    public final void inject(TouchPadActivity touchPadActivity) {
        injectTouchPadActivity(touchPadActivity);
    }

    public abstract void injectUploadFileActivity(UploadFileActivity uploadFileActivity);

    // The upload screens share the injectActivity name with the register screens. In all, five
    // injectActivity overloads coexist in this class, one per activity type: two register and
    // three upload.
    @Override
    public final void injectActivity(UploadFileActivity uploadFileActivity) {
        injectUploadFileActivity(uploadFileActivity);
    }

    public abstract void injectUploadListActivity(UploadListActivity uploadListActivity);

    @Override
    public final void injectActivity(UploadListActivity uploadListActivity) {
        injectUploadListActivity(uploadListActivity);
    }

    public abstract void injectUploadPicOperateActivity(UploadPicOperateActivity uploadPicOperateActivity);

    @Override
    public final void injectActivity(UploadPicOperateActivity uploadPicOperateActivity) {
        injectUploadPicOperateActivity(uploadPicOperateActivity);
    }

    public abstract void injectWebViewActivity(WebViewActivity webViewActivity);

    // WebViewInjector names its method injectWebView; the WebViewActivity parameter type alone
    // ties it to injectWebViewActivity.
    @Override
    public final void injectWebView(WebViewActivity webViewActivity) {
        injectWebViewActivity(webViewActivity);
    }

    public abstract void injectWXEntryActivity(WXEntryActivity wXEntryActivity);

    // Last bridge in the class. A screen added later needs three things: its injector interface in
    // the implements list, an abstract injectXxx method, and, when the interface's method name
    // differs, a final bridge like this one.
    @Override
    public final void inject(WXEntryActivity wXEntryActivity) {
        injectWXEntryActivity(wXEntryActivity);
    }
}
