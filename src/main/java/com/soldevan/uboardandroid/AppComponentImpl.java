/*
 * Builds and holds the app's dependency graph. An application-level component lazily creates one
 * Retrofit, one ApiService, one HttpRepository, one NettyCommandSender and one ProtocolClient, and
 * nested per-activity and per-fragment components hand these out. Each singleton getter uses
 * double-checked locking on its own MemoizedSentinel. SingletonProvider wraps the three objects
 * that view models receive, so each is built only when a factory first calls get. Activity and
 * fragment components map each ViewModel class name to a provider of its assisted factory, and
 * they pass that map, the host and the Application to the Hilt lifecycle factory. Components are
 * reached in order: AppComponentBuilder, then retainedComponentBuilder, then
 * activityComponentBuilder, then fragmentComponentBuilder.
 */
package com.soldevan.uboardandroid;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;
import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.soldevan.uboardandroid.di.ApiModule;
import com.soldevan.uboardandroid.di.ApiModuleHttpApiFactory;
import com.soldevan.uboardandroid.di.ApiModuleNetClientFactory;
import com.soldevan.uboardandroid.di.ApiModuleNetServiceFactory;
import com.soldevan.uboardandroid.di.ApiModuleRetrofitFactory;
import com.soldevan.uboardandroid.net.NettyCommandSender;
import com.soldevan.uboardandroid.net.ProtocolClient;
import com.soldevan.uboardandroid.repository.ApiService;
import com.soldevan.uboardandroid.repository.HttpRepository;
import com.soldevan.uboardandroid.ui.about.AboutActivity;
import com.soldevan.uboardandroid.ui.ai.AIAssistantActivity;
import com.soldevan.uboardandroid.ui.ai.AiViewModelFactory;
import com.soldevan.uboardandroid.ui.ai.AiViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.answer.ResponderActivity;
import com.soldevan.uboardandroid.ui.answer.ResponderViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.answer.ResponderViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.capsule.CapsuleActivity;
import com.soldevan.uboardandroid.ui.capsule.viewmodel.CapsuleViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.capsule.viewmodel.CapsuleViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.cloud.CloudLandscapeActivity;
import com.soldevan.uboardandroid.ui.cloud.CloudPortraitActivity;
import com.soldevan.uboardandroid.ui.cloud.viewmodel.CloudViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.cloud.viewmodel.CloudViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.dice.DiceActivity;
import com.soldevan.uboardandroid.ui.dice.DiceViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.dice.DiceViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.download.DownloadListActivity;
import com.soldevan.uboardandroid.ui.download.viewmodel.DownloadListViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.download.viewmodel.DownloadListViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.feedback.FeedBackActivity;
import com.soldevan.uboardandroid.ui.feedback.FeedBackViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.feedback.FeedBackViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.filemove.FileFloderActivity;
import com.soldevan.uboardandroid.ui.filemove.viewmodel.FileFloderAssistedFactoryProvider;
import com.soldevan.uboardandroid.ui.filemove.viewmodel.FileFloderViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.find.FindActivity;
import com.soldevan.uboardandroid.ui.find.FindViewModelAssistedFactoryProvider;
import com.soldevan.uboardandroid.ui.find.FindViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.forgetpassword.ForgetPasswordActivity;
import com.soldevan.uboardandroid.ui.forgetpassword.GetVerCodeFragment;
import com.soldevan.uboardandroid.ui.forgetpassword.ResetPasswordFragment;
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentActivity;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.livecomment.LiveCommentViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.login.PhoneLoginActivity;
import com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.main.CloudFragment;
import com.soldevan.uboardandroid.ui.main.MainActivity;
import com.soldevan.uboardandroid.ui.main.MainMenuActivity;
import com.soldevan.uboardandroid.ui.main.MyFragment;
import com.soldevan.uboardandroid.ui.main.PlatformFragment;
import com.soldevan.uboardandroid.ui.main.UnLoginFragment;
import com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModelFactory_Factory;
import com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModelFactory_Factory;
import com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModelFactory_Factory;
import com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.main.viewmodel.UnLoginViewModelFactory_Factory;
import com.soldevan.uboardandroid.ui.main.viewmodel.UnLoginViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.my.EditNameActivity;
import com.soldevan.uboardandroid.ui.my.EditinformationActivity;
import com.soldevan.uboardandroid.ui.my.RecyclebinActivity;
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.notice.NoticeActivity;
import com.soldevan.uboardandroid.ui.notice.NoticeFollowActivity;
import com.soldevan.uboardandroid.ui.notice.NoticeSystemActivity;
import com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.ClassListActivity;
import com.soldevan.uboardandroid.ui.poll.DismissClassActivity;
import com.soldevan.uboardandroid.ui.poll.PollActivity;
import com.soldevan.uboardandroid.ui.poll.PollChoiceActivity;
import com.soldevan.uboardandroid.ui.poll.PollScoreActivity;
import com.soldevan.uboardandroid.ui.poll.PollStopActivity;
import com.soldevan.uboardandroid.ui.poll.viewmodel.ClassListViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.ClassListViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.DismissClassViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.DismissClassViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollChoiceViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollChoiceViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollScoreViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollScoreViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollStopViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollStopViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.poll.viewmodel.PollViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewActivity;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.ppt.PptPreviewViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.question.ErrorCorrectionActivity;
import com.soldevan.uboardandroid.ui.question.FilterActivity;
import com.soldevan.uboardandroid.ui.question.TestQuestionActivity;
import com.soldevan.uboardandroid.ui.question.viewmodel.ErrorCorrectionViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.question.viewmodel.ErrorCorrectionViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.question.viewmodel.FilterViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.question.viewmodel.FilterViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.random.RandomActivity;
import com.soldevan.uboardandroid.ui.random.RandomViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.random.RandomViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.register.GetRegisterVerCodeFragment;
import com.soldevan.uboardandroid.ui.register.RegisterActivity;
import com.soldevan.uboardandroid.ui.register.SetClassInfoFragment;
import com.soldevan.uboardandroid.ui.register.SetLoginInfoFragment;
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel_AssistedFactory_Factory;
import com.soldevan.uboardandroid.ui.register.wx.WxGetRegisterVerCodeFragment;
import com.soldevan.uboardandroid.ui.register.wx.WxRegisterActivity;
import com.soldevan.uboardandroid.ui.register.wx.WxSetClassInfoFragment;
import com.soldevan.uboardandroid.ui.register.wx.WxSetLoginInfoFragment;
import com.soldevan.uboardandroid.ui.scan.ScanActivity;
import com.soldevan.uboardandroid.ui.scan.viewmodel.ScanViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.scan.viewmodel.ScanViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.screen.PcScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.PhoneScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.ScreenShareActivity;
import com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModelFactoryProvider;
import com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.search.SearchActivity;
import com.soldevan.uboardandroid.ui.search.viewmodel.SearchViewModelFactoryProvider;
import com.soldevan.uboardandroid.ui.search.viewmodel.SearchViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.share.QRcodeShareActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightActivity;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightViewModelAssistedFactoryProvider;
import com.soldevan.uboardandroid.ui.spotlight.SpotlightViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.teach.TeachLandscapeActivity;
import com.soldevan.uboardandroid.ui.teach.TeachPortraitActivity;
import com.soldevan.uboardandroid.ui.teach.TeachViewModelAssistedFactoryProvider;
import com.soldevan.uboardandroid.ui.teach.TeachViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.teach.ToolFragment;
import com.soldevan.uboardandroid.ui.timer.CountdownFragment;
import com.soldevan.uboardandroid.ui.timer.TimerActivity;
import com.soldevan.uboardandroid.ui.timer.TimerFragment;
import com.soldevan.uboardandroid.ui.timer.TimerViewModelAssistedFactoryFactory;
import com.soldevan.uboardandroid.ui.timer.TimerViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadActivity;
import com.soldevan.uboardandroid.ui.touchpad.TouchPadConnectionInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadDocumentFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadDocumentFragmentMembersInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileViewModelAssistedFactoryFactory;
import com.soldevan.uboardandroid.ui.uploadfile.UploadFileViewModel_AssistedFactory;
import com.soldevan.uboardandroid.ui.uploadfile.UploadListActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadMusicFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadMusicFragmentMembersInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadPicOperateActivity;
import com.soldevan.uboardandroid.ui.uploadfile.UploadPicOperateActivityMembersInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadVideoFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadVideoFragmentMembersInjector;
import com.soldevan.uboardandroid.ui.uploadfile.UploadZipFragment;
import com.soldevan.uboardandroid.ui.uploadfile.UploadZipFragmentMembersInjector;
import com.soldevan.uboardandroid.ui.webview.WebViewActivity;
import com.soldevan.uboardandroid.wxapi.WXEntryActivity;
import com.soldevan.uboardandroid.wxapi.viewmodel.WXLoginViewModelFactoryProvider;
import com.soldevan.uboardandroid.wxapi.viewmodel.WXLoginViewModel_AssistedFactory;

import com.soldevan.uboardandroid.ActivityComponentBuilder;
import com.soldevan.uboardandroid.ActivityRetainedComponentBuilder;
import com.soldevan.uboardandroid.FragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Implements ApplicationC. The two modules are fixed at construction. The five Object fields hold
 * a MemoizedSentinel until their getter stores the built instance under a lock. The three Provider
 * fields start null and are filled on first use without a lock. The suppressed warnings cover the
 * raw Provider casts in the view-model map and the unchecked (T) casts in the two switching
 * providers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AppComponentImpl extends ApplicationC {
  // Every ApiModule*Factory call in this class receives this instance, so Retrofit, the net
  // service and the net client all come from the same module object.
  private final ApiModule apiModule;

  // Read only to obtain the Application, which each activity and fragment viewModelFactory passes
  // to the Hilt lifecycle factory.
  private final ApplicationContextModule contextModule;

  // Despite its name, this holds the ProtocolClient built by provideNetClient. Until that first
  // build it holds its own MemoizedSentinel, which also serves as the lock object for the build.
  private volatile Object httpClientCache = new MemoizedSentinel();

  // Holds the NettyCommandSender from provideNetService once built. Before that it holds a
  // sentinel that getApiService locks on.
  private volatile Object apiServiceCache = new MemoizedSentinel();

  // Holds the Retrofit instance. getRepository needs it before the ApiService can be created, so
  // it is filled from inside getRepository's lock.
  private volatile Object retrofitCache = new MemoizedSentinel();

  // Despite its name, this holds the ApiService produced by provideHttpApi from the cached
  // Retrofit. getRepositoryImpl wraps it in the HttpRepository.
  private volatile Object localRepositoryCache = new MemoizedSentinel();

  // Holds the one HttpRepository. It is filled only after both the ApiService and Retrofit caches
  // have been filled by the nested calls in getRepositoryImpl.
  private volatile Object repositoryImplCache = new MemoizedSentinel();

  // Lazily created SingletonProvider with id 2. Its get() returns getRepositoryImpl(), and it is
  // the HttpRepository dependency handed to most view-model factories.
  private volatile Provider<HttpRepository> repositoryCache;

  // Despite its name, this caches the SingletonProvider with id 0, whose get() returns the
  // NettyCommandSender. It does not involve Retrofit.
  private volatile Provider<NettyCommandSender> retrofitApiCache;

  // Caches the SingletonProvider with id 1, whose get() returns the shared ProtocolClient from
  // getUserApi.
  private volatile Provider<ProtocolClient> userApiCache;

  // Private, so instances come only from AppComponentBuilder.build. The builder guarantees both
  // arguments are non-null.
  private AppComponentImpl(ApplicationContextModule contextModuleParam, ApiModule apiModuleParam) {
    this.apiModule = apiModuleParam;
    this.contextModule = contextModuleParam;
  }

  // Start of the chain. Set contextModule, then call build; the builder supplies ApiModule itself.
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  // Returns the single ApiService. On first use it takes the lock on its own sentinel and then
  // calls getRetrofit, which may take the Retrofit sentinel's lock. These two locks are nested in
  // that order, and only here. Later calls see a non-sentinel value and return without locking.
  private ApiService getRepository() {
    Object local = localRepositoryCache;
    if (local instanceof MemoizedSentinel) {
      // Locks on the sentinel object itself rather than on this, so first builds of unrelated
      // singletons do not block each other. Once the field is replaced, no thread reaches this
      // block again.
      synchronized (local) {
        // Re-read under the lock. Another thread may have finished the build while this one
        // waited, and skipping this read would build a second ApiService.
        local = localRepositoryCache;
        if (local instanceof MemoizedSentinel) {
          local = ApiModuleHttpApiFactory.provideHttpApi(apiModule, getRetrofit());
          // Dagger's reentrant check throws IllegalStateException if the field already holds a
          // different real instance. That can happen only if building the ApiService re-entered
          // this getter.
          DoubleCheck.reentrantCheck(localRepositoryCache, local);
          // The volatile write publishes the fully built object. A thread whose first unlocked
          // read sees it gets a complete instance and skips the lock.
          localRepositoryCache = (Object) local;
        }
      }
    }
    // The cast holds because, after the branch, local is either the value just stored or an
    // earlier stored result, never the sentinel.
    return (ApiService) local;
  }

  // Returns the single HttpRepository. Example on a fresh component: the repositoryImplCache lock
  // is taken, then getRepository takes the ApiService lock, then getRetrofit takes the Retrofit
  // lock and calls provideRetrofit. The chain then unwinds, building the ApiService and then this
  // repository. Every later call returns the cached repository with no lock at all.
  private HttpRepository getRepositoryImpl() {
    Object local = repositoryImplCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = repositoryImplCache;
        if (local instanceof MemoizedSentinel) {
          // Built with a direct constructor call rather than a module method. getRepository runs
          // while this field's lock is still held.
          local = new HttpRepository(getRepository());
          DoubleCheck.reentrantCheck(repositoryImplCache, local);
          repositoryImplCache = (Object) local;
        }
      }
    }
    return (HttpRepository) local;
  }

  // Not synchronized. Two threads may each create and store a provider, but both carry id 2 and
  // call getRepositoryImpl, so every get() yields the same HttpRepository.
  private Provider<HttpRepository> getSingletonProvider() {
    Provider<HttpRepository> result = repositoryCache;
    if (result == null) {
      // Id 2 selects the HttpRepository case in SingletonProvider.get.
      result = new SingletonProvider<HttpRepository>(2);
      repositoryCache = result;
    }
    return result;
  }

  // Returns the single NettyCommandSender. It is built from apiModule alone, so only this field's
  // own sentinel lock is held and no other cached object is touched.
  private NettyCommandSender getApiService() {
    Object local = apiServiceCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = apiServiceCache;
        if (local instanceof MemoizedSentinel) {
          local = ApiModuleNetServiceFactory.provideNetService(apiModule);
          DoubleCheck.reentrantCheck(apiServiceCache, local);
          apiServiceCache = (Object) local;
        }
      }
    }
    return (NettyCommandSender) local;
  }

  // Hands out the id-0 provider. Sixteen view-model factories receive it, including the AI,
  // random, dice, timer, spotlight, live-comment and all poll factories, so the NettyCommandSender
  // is created only when one of them first calls get.
  private Provider<NettyCommandSender> getApiServiceProvider() {
    Provider<NettyCommandSender> result = retrofitApiCache;
    if (result == null) {
      // Id 0 routes SingletonProvider.get to getApiService.
      result = new SingletonProvider<NettyCommandSender>(0);
      retrofitApiCache = result;
    }
    return result;
  }

  // Returns the single ProtocolClient. Besides SingletonProvider case 1, it is called directly by
  // the member injection for TouchPadActivity, UploadPicOperateActivity and four upload fragments,
  // so all of them and the id-1 view models share one connection object.
  private ProtocolClient getUserApi() {
    Object local = httpClientCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = httpClientCache;
        if (local instanceof MemoizedSentinel) {
          local = ApiModuleNetClientFactory.provideNetClient(apiModule);
          DoubleCheck.reentrantCheck(httpClientCache, local);
          httpClientCache = (Object) local;
        }
      }
    }
    return (ProtocolClient) local;
  }

  // Same unsynchronized lazy pattern as getSingletonProvider. Any duplicate provider still
  // delegates to getUserApi, so callers get the same ProtocolClient.
  private Provider<ProtocolClient> getUserApiProvider() {
    Provider<ProtocolClient> result = userApiCache;
    if (result == null) {
      // Id 1 routes SingletonProvider.get to getUserApi.
      result = new SingletonProvider<ProtocolClient>(1);
      userApiCache = result;
    }
    return result;
  }

  // Returns the single Retrofit. Within this class it is called only from getRepository, so it
  // normally runs while the ApiService sentinel lock is held.
  private Retrofit getRetrofit() {
    Object local = retrofitCache;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = retrofitCache;
        if (local instanceof MemoizedSentinel) {
          local = ApiModuleRetrofitFactory.provideRetrofit(apiModule);
          DoubleCheck.reentrantCheck(retrofitCache, local);
          retrofitCache = (Object) local;
        }
      }
    }
    return (Retrofit) local;
  }

  // The body is empty, so injecting MyApp through this component sets nothing on it.
  @Override
  public void injectApp(MyApp arg0) {
  }

  // A new stateless builder each call. The retained components it makes read this outer instance's
  // caches, so their singletons are shared with every other activity.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentBuilderImpl();
  }

  // Needs no inputs. build just creates a retained component bound to this AppComponentImpl.
  private final class ActivityRetainedComponentBuilderImpl implements ActivityRetainedComponentBuilder {
    @Override
    public ActivityRetainedC build() {
      return new ActivityRetainedComponentImpl();
    }
  }

  // Has no fields of its own. Everything its activity components provide comes either from
  // per-activity providers or from the enclosing AppComponentImpl's caches.
  private final class ActivityRetainedComponentImpl extends ActivityRetainedC {
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentBuilderImpl();
    }

    /**
     * Collects the one required Activity before build.
     */
    private final class ActivityComponentBuilderImpl implements ActivityComponentBuilder {
      private Activity activity;

      @Override
      public ActivityComponentBuilderImpl activity(Activity arg0) {
        // A null activity is rejected here with NullPointerException rather than later in build.
        this.activity = Preconditions.checkNotNull(arg0);
        return this;
      }

      @Override
      public ActivityC build() {
        // Calling build without first calling activity throws IllegalStateException naming
        // Activity.
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityComponentImpl(activity);
      }
    }

    /**
     * One instance per built activity component. It holds the activity and 38 lazily created
     * ViewModelSwitchingProvider fields, one per view model, whose ids 0 to 37 match the cases in
     * ViewModelSwitchingProvider.get. Fragment components created from it reuse these same
     * provider fields.
     */
    private final class ActivityComponentImpl extends ActivityC {
      /**
       * Passed as the owner to the Hilt activity factory in viewModelFactory. It is also why each
       * activity gets its own provider instances.
       */
      private final Activity activity;

      /**
       * Each of these 38 volatile fields starts null and is filled by its same-named accessor on
       * first map build. A field is per activity, while the singletons its factory receives are
       * app-wide.
       */
      private volatile Provider<AiViewModel_AssistedFactory> aiViewModelProvider;

      private volatile Provider<RandomViewModel_AssistedFactory> randomViewModelProvider;

      private volatile Provider<CapsuleViewModel_AssistedFactory> capsuleViewModelProvider;

      private volatile Provider<RegisterViewModel_AssistedFactory> registerViewModelProvider;

      private volatile Provider<ClassListViewModel_AssistedFactory> classListViewModelProvider;

      private volatile Provider<ResponderViewModel_AssistedFactory> responderViewModelProvider;

      private volatile Provider<CloudViewModel_AssistedFactory> cloudViewModelProvider;

      private volatile Provider<ScanViewModel_AssistedFactory> scanViewModelProvider;

      /**
       * The fully qualified type separates this main-screen CloudViewModel factory from the
       * ui.cloud one imported above. Both exist side by side in the map under different keys.
       */
      private volatile Provider<com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory> mainCloudViewModelProvider;

      private volatile Provider<ScreenShareModel_AssistedFactory> screenShareViewModelProvider;

      private volatile Provider<DiceViewModel_AssistedFactory> diceViewModelProvider;

      private volatile Provider<SearchViewModel_AssistedFactory> searchViewModelProvider;

      private volatile Provider<DismissClassViewModel_AssistedFactory> dismissClassViewModelProvider;

      private volatile Provider<SpotlightViewModel_AssistedFactory> spotlightViewModelProvider;

      private volatile Provider<DownloadListViewModel_AssistedFactory> downloadListViewModelProvider;

      private volatile Provider<TeachViewModel_AssistedFactory> teachViewModelProvider;

      private volatile Provider<ErrorCorrectionViewModel_AssistedFactory> errorCorrectionViewModelProvider;

      private volatile Provider<TextQuestionViewModel_AssistedFactory> textQuestionViewModelProvider;

      private volatile Provider<FeedBackViewModel_AssistedFactory> feedBackViewModelProvider;

      private volatile Provider<TimerViewModel_AssistedFactory> timerViewModelProvider;

      private volatile Provider<FileFloderViewModel_AssistedFactory> fileFloderViewModelProvider;

      private volatile Provider<UnLoginViewModel_AssistedFactory> unLoginViewModelProvider;

      private volatile Provider<FilterViewModel_AssistedFactory> filterViewModelProvider;

      private volatile Provider<UploadFileViewModel_AssistedFactory> uploadFileViewModelProvider;

      private volatile Provider<FindViewModel_AssistedFactory> findViewModelProvider;

      private volatile Provider<WXLoginViewModel_AssistedFactory> wxLoginViewModelProvider;

      private volatile Provider<ForgetPassWordViewModel_AssistedFactory> forgetPassWordViewModelProvider;

      private volatile Provider<LiveCommentViewModel_AssistedFactory> liveCommentViewModelProvider;

      private volatile Provider<LoginViewModel_AssistedFactory> loginViewModelProvider;

      private volatile Provider<MainViewModel_AssistedFactory> mainViewModelProvider;

      private volatile Provider<MyInfoViewModel_AssistedFactory> myInfoViewModelProvider;

      private volatile Provider<MyViewModel_AssistedFactory> myViewModelProvider;

      private volatile Provider<NoticesViewModel_AssistedFactory> noticesViewModelProvider;

      private volatile Provider<PollChoiceViewModel_AssistedFactory> pollChoiceViewModelProvider;

      private volatile Provider<PollScoreViewModel_AssistedFactory> pollScoreViewModelProvider;

      private volatile Provider<PollStopViewModel_AssistedFactory> pollStopViewModelProvider;

      private volatile Provider<PollViewModel_AssistedFactory> pollViewModelProvider;

      private volatile Provider<PptPreviewViewModel_AssistedFactory> pptPreviewViewModelProvider;

      /**
       * Private, reached only through ActivityComponentBuilderImpl.build after the activity passes
       * the null and presence checks.
       */
      private ActivityComponentImpl(Activity activityParam) {
        this.activity = activityParam;
      }

      /**
       * Each call returns a fresh builder. Fragment components built from it use this activity
       * component's providers, not new ones.
       */
      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl();
      }

      /**
       * Like most inject methods here, this overrides ActivityC with an empty body, so the
       * activity receives nothing from this call. Only TouchPadActivity and
       * UploadPicOperateActivity get members injected.
       */
      @Override
      public void injectResponderActivity(ResponderActivity arg0) {
      }

      @Override
      public void injectCapsuleActivity(CapsuleActivity arg0) {
      }

      @Override
      public void injectEditNameActivity(EditNameActivity arg0) {
      }

      @Override
      public void injectPollActivity(PollActivity arg0) {
      }

      @Override
      public void injectClassListActivity(ClassListActivity arg0) {
      }

      @Override
      public void injectTestQuestionActivity(TestQuestionActivity arg0) {
      }

      @Override
      public void injectFileFloderActivity(FileFloderActivity arg0) {
      }

      @Override
      public void injectFindActivity(FindActivity arg0) {
      }

      @Override
      public void injectScanActivity(ScanActivity arg0) {
      }

      @Override
      public void injectDiceActivity(DiceActivity arg0) {
      }

      @Override
      public void injectScreenShareActivity(ScreenShareActivity arg0) {
      }

      @Override
      public void injectSpotlightActivity(SpotlightActivity arg0) {
      }

      @Override
      public void injectSearchActivity(SearchActivity arg0) {
      }

      @Override
      public void injectQRcodeShareActivity(QRcodeShareActivity arg0) {
      }

      @Override
      public void injectAIAssistantActivity(AIAssistantActivity arg0) {
      }

      @Override
      public void injectPptPreviewActivity(PptPreviewActivity arg0) {
      }

      @Override
      public void injectUploadFileActivity(UploadFileActivity arg0) {
      }

      @Override
      public void injectPollChoiceActivity(PollChoiceActivity arg0) {
      }

      @Override
      public void injectRecyclebinActivity(RecyclebinActivity arg0) {
      }

      @Override
      public void injectForgetPasswordActivity(ForgetPasswordActivity arg0) {
      }

      @Override
      public void injectPollScoreActivity(PollScoreActivity arg0) {
      }

      @Override
      public void injectMainActivity(MainActivity arg0) {
      }

      @Override
      public void injectMainMenuActivity(MainMenuActivity arg0) {
      }

      @Override
      public void injectRegisterActivity(RegisterActivity arg0) {
      }

      @Override
      public void injectFeedBackActivity(FeedBackActivity arg0) {
      }

      @Override
      public void injectEditinformationActivity(EditinformationActivity arg0) {
      }

      @Override
      public void injectNoticeActivity(NoticeActivity arg0) {
      }

      @Override
      public void injectNoticeSystemActivity(NoticeSystemActivity arg0) {
      }

      @Override
      public void injectNoticeFollowActivity(NoticeFollowActivity arg0) {
      }

      @Override
      public void injectWXEntryActivity(WXEntryActivity arg0) {
      }

      /**
       * Delegates to injectTouchPad, which sets the shared ProtocolClient on the activity.
       */
      @Override
      public void injectTouchPadActivity(TouchPadActivity arg0) {
        injectTouchPad(arg0);
      }

      /**
       * Delegates to injectUploadPicOperate, which sets the same ProtocolClient used by the upload
       * fragments.
       */
      @Override
      public void injectUploadPicOperateActivity(UploadPicOperateActivity arg0) {
        injectUploadPicOperate(arg0);
      }

      @Override
      public void injectPhoneLoginActivity(PhoneLoginActivity arg0) {
      }

      @Override
      public void injectTeachLandscapeActivity(TeachLandscapeActivity arg0) {
      }

      @Override
      public void injectCloudLandscapeActivity(CloudLandscapeActivity arg0) {
      }

      @Override
      public void injectAboutActivity(AboutActivity arg0) {
      }

      @Override
      public void injectErrorCorrectionActivity(ErrorCorrectionActivity arg0) {
      }

      @Override
      public void injectWebViewActivity(WebViewActivity arg0) {
      }

      @Override
      public void injectTeachPortraitActivity(TeachPortraitActivity arg0) {
      }

      @Override
      public void injectCloudPortraitActivity(CloudPortraitActivity arg0) {
      }

      @Override
      public void injectDownloadListActivity(DownloadListActivity arg0) {
      }

      @Override
      public void injectLiveCommentActivity(LiveCommentActivity arg0) {
      }

      @Override
      public void injectPhoneScreenShareActivity(PhoneScreenShareActivity arg0) {
      }

      @Override
      public void injectWxRegisterActivity(WxRegisterActivity arg0) {
      }

      @Override
      public void injectPcScreenShareActivity(PcScreenShareActivity arg0) {
      }

      @Override
      public void injectTimerActivity(TimerActivity arg0) {
      }

      @Override
      public void injectPollStopActivity(PollStopActivity arg0) {
      }

      @Override
      public void injectDismissClassActivity(DismissClassActivity arg0) {
      }

      @Override
      public void injectFilterActivity(FilterActivity arg0) {
      }

      @Override
      public void injectUploadListActivity(UploadListActivity arg0) {
      }

      @Override
      public void injectRandomActivity(RandomActivity arg0) {
      }

      /**
       * Returns a one-element set. The Hilt factory and its map are rebuilt on every call, but the
       * providers inside come from the cached fields.
       */
      @Override
      public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {
        return Collections.<ViewModelProvider.Factory>singleton(viewModelFactory());
      }

      /**
       * Builds the ProtocolClient if it is not built yet, then hands the app-wide instance to the
       * activity through its members injector. It returns the same instance it was given.
       */
      private UploadPicOperateActivity injectUploadPicOperate(UploadPicOperateActivity instance) {
        UploadPicOperateActivityMembersInjector.injectConnection(instance, AppComponentImpl.this.getUserApi());
        return instance;
      }

      /**
       * Uses the TouchPad injector's injectTcpConnection with the same ProtocolClient that
       * getUserApi returns everywhere else, so the touchpad and the upload screens share it.
       */
      private TouchPadActivity injectTouchPad(TouchPadActivity instance) {
        TouchPadConnectionInjector.injectTcpConnection(instance, AppComponentImpl.this.getUserApi());
        return instance;
      }

      /**
       * Id 0, which get() maps to aiViewModelFactory. Unsynchronized like the others: a race can
       * store two providers, but both switch on the same id, and get() itself caches nothing, so
       * the outcome is the same.
       */
      private Provider<AiViewModel_AssistedFactory> aiViewModelProvider() {
        Provider<AiViewModel_AssistedFactory> result = aiViewModelProvider;
        if (result == null) {
          // A new view model needs an unused id, a matching case in ViewModelSwitchingProvider.get
          // and an entry in the map. Ids follow the map's order, sorted by ViewModel simple name.
          result = new ViewModelSwitchingProvider<AiViewModel_AssistedFactory>(0);
          aiViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 25 selects randomViewModelFactory, whose factory receives the NettyCommandSender
       * provider.
       */
      private Provider<RandomViewModel_AssistedFactory> randomViewModelProvider() {
        Provider<RandomViewModel_AssistedFactory> result = randomViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<RandomViewModel_AssistedFactory>(25);
          randomViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 1 selects capsuleViewModelFactory, one of only two factories given all three app-wide
       * providers.
       */
      private Provider<CapsuleViewModel_AssistedFactory> capsuleViewModelProvider() {
        Provider<CapsuleViewModel_AssistedFactory> result = capsuleViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<CapsuleViewModel_AssistedFactory>(1);
          capsuleViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 26 selects registerViewModelFactory, which depends only on the HttpRepository provider.
       */
      private Provider<RegisterViewModel_AssistedFactory> registerViewModelProvider() {
        Provider<RegisterViewModel_AssistedFactory> result = registerViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<RegisterViewModel_AssistedFactory>(26);
          registerViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 2 selects classListViewModelFactory, which takes the NettyCommandSender provider.
       */
      private Provider<ClassListViewModel_AssistedFactory> classListViewModelProvider() {
        Provider<ClassListViewModel_AssistedFactory> result = classListViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ClassListViewModel_AssistedFactory>(2);
          classListViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 27 selects responderViewModelFactory, built on the NettyCommandSender provider.
       */
      private Provider<ResponderViewModel_AssistedFactory> responderViewModelProvider() {
        Provider<ResponderViewModel_AssistedFactory> result = responderViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ResponderViewModel_AssistedFactory>(27);
          responderViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 3 selects the ui.cloud factory, which receives both the HttpRepository and the
       * NettyCommandSender providers.
       */
      private Provider<CloudViewModel_AssistedFactory> cloudViewModelProvider() {
        Provider<CloudViewModel_AssistedFactory> result = cloudViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<CloudViewModel_AssistedFactory>(3);
          cloudViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 28 selects scanViewModelFactory, backed by the HttpRepository provider.
       */
      private Provider<ScanViewModel_AssistedFactory> scanViewModelProvider() {
        Provider<ScanViewModel_AssistedFactory> result = scanViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ScanViewModel_AssistedFactory>(28);
          scanViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 4 selects mainCloudViewModelFactory, for the ui.main CloudViewModel. Only the
       * HttpRepository provider reaches it, unlike id 3.
       */
      private Provider<com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory> mainCloudViewModelProvider(
          ) {
        Provider<com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory> result = mainCloudViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory>(4);
          mainCloudViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 29 selects screenShareViewModelFactory, the one factory keyed by a ScreenShareModel
       * name rather than a ViewModel name. It receives the ProtocolClient provider.
       */
      private Provider<ScreenShareModel_AssistedFactory> screenShareViewModelProvider() {
        Provider<ScreenShareModel_AssistedFactory> result = screenShareViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ScreenShareModel_AssistedFactory>(29);
          screenShareViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 5 selects diceViewModelFactory, which is given the NettyCommandSender provider.
       */
      private Provider<DiceViewModel_AssistedFactory> diceViewModelProvider() {
        Provider<DiceViewModel_AssistedFactory> result = diceViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<DiceViewModel_AssistedFactory>(5);
          diceViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 30 selects searchViewModelFactory, using the HttpRepository provider.
       */
      private Provider<SearchViewModel_AssistedFactory> searchViewModelProvider() {
        Provider<SearchViewModel_AssistedFactory> result = searchViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<SearchViewModel_AssistedFactory>(30);
          searchViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 6 selects dismissClassViewModelFactory, which is given the NettyCommandSender provider.
       */
      private Provider<DismissClassViewModel_AssistedFactory> dismissClassViewModelProvider() {
        Provider<DismissClassViewModel_AssistedFactory> result = dismissClassViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<DismissClassViewModel_AssistedFactory>(6);
          dismissClassViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 31 selects spotlightViewModelFactory, which also works through the NettyCommandSender
       * provider.
       */
      private Provider<SpotlightViewModel_AssistedFactory> spotlightViewModelProvider() {
        Provider<SpotlightViewModel_AssistedFactory> result = spotlightViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<SpotlightViewModel_AssistedFactory>(31);
          spotlightViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 7 selects downloadListViewModelFactory, backed by the HttpRepository provider.
       */
      private Provider<DownloadListViewModel_AssistedFactory> downloadListViewModelProvider() {
        Provider<DownloadListViewModel_AssistedFactory> result = downloadListViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<DownloadListViewModel_AssistedFactory>(7);
          downloadListViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 32 selects teachViewModelFactory, the other factory that receives all three app-wide
       * providers.
       */
      private Provider<TeachViewModel_AssistedFactory> teachViewModelProvider() {
        Provider<TeachViewModel_AssistedFactory> result = teachViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<TeachViewModel_AssistedFactory>(32);
          teachViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 8 selects errorCorrectionViewModelFactory, built over the HttpRepository provider.
       */
      private Provider<ErrorCorrectionViewModel_AssistedFactory> errorCorrectionViewModelProvider(
          ) {
        Provider<ErrorCorrectionViewModel_AssistedFactory> result = errorCorrectionViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ErrorCorrectionViewModel_AssistedFactory>(8);
          errorCorrectionViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 33 selects textQuestionViewModelFactory, which depends on the HttpRepository provider.
       */
      private Provider<TextQuestionViewModel_AssistedFactory> textQuestionViewModelProvider() {
        Provider<TextQuestionViewModel_AssistedFactory> result = textQuestionViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<TextQuestionViewModel_AssistedFactory>(33);
          textQuestionViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 9 selects feedBackViewModelFactory, backed by the HttpRepository provider.
       */
      private Provider<FeedBackViewModel_AssistedFactory> feedBackViewModelProvider() {
        Provider<FeedBackViewModel_AssistedFactory> result = feedBackViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<FeedBackViewModel_AssistedFactory>(9);
          feedBackViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 34 selects timerViewModelFactory, which uses the NettyCommandSender provider.
       */
      private Provider<TimerViewModel_AssistedFactory> timerViewModelProvider() {
        Provider<TimerViewModel_AssistedFactory> result = timerViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<TimerViewModel_AssistedFactory>(34);
          timerViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 10 selects fileFloderViewModelFactory, backed by the HttpRepository provider.
       */
      private Provider<FileFloderViewModel_AssistedFactory> fileFloderViewModelProvider() {
        Provider<FileFloderViewModel_AssistedFactory> result = fileFloderViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<FileFloderViewModel_AssistedFactory>(10);
          fileFloderViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 35 selects unLoginViewModelFactory, which receives the HttpRepository provider.
       */
      private Provider<UnLoginViewModel_AssistedFactory> unLoginViewModelProvider() {
        Provider<UnLoginViewModel_AssistedFactory> result = unLoginViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<UnLoginViewModel_AssistedFactory>(35);
          unLoginViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 11 selects filterViewModelFactory, using the HttpRepository provider.
       */
      private Provider<FilterViewModel_AssistedFactory> filterViewModelProvider() {
        Provider<FilterViewModel_AssistedFactory> result = filterViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<FilterViewModel_AssistedFactory>(11);
          filterViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 36 selects uploadFileViewModelFactory, whose factory gets the ProtocolClient provider.
       */
      private Provider<UploadFileViewModel_AssistedFactory> uploadFileViewModelProvider() {
        Provider<UploadFileViewModel_AssistedFactory> result = uploadFileViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<UploadFileViewModel_AssistedFactory>(36);
          uploadFileViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 12 selects findViewModelFactory, built over the HttpRepository provider.
       */
      private Provider<FindViewModel_AssistedFactory> findViewModelProvider() {
        Provider<FindViewModel_AssistedFactory> result = findViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<FindViewModel_AssistedFactory>(12);
          findViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 37, the highest id, selects wxLoginViewModelFactory, backed by the HttpRepository
       * provider.
       */
      private Provider<WXLoginViewModel_AssistedFactory> wxLoginViewModelProvider() {
        Provider<WXLoginViewModel_AssistedFactory> result = wxLoginViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<WXLoginViewModel_AssistedFactory>(37);
          wxLoginViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 13 selects forgetPassWordViewModelFactory, which depends on the HttpRepository
       * provider.
       */
      private Provider<ForgetPassWordViewModel_AssistedFactory> forgetPassWordViewModelProvider(
          ) {
        Provider<ForgetPassWordViewModel_AssistedFactory> result = forgetPassWordViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<ForgetPassWordViewModel_AssistedFactory>(13);
          forgetPassWordViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 14 selects liveCommentViewModelFactory, which receives the NettyCommandSender provider.
       */
      private Provider<LiveCommentViewModel_AssistedFactory> liveCommentViewModelProvider() {
        Provider<LiveCommentViewModel_AssistedFactory> result = liveCommentViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<LiveCommentViewModel_AssistedFactory>(14);
          liveCommentViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 15 selects loginViewModelFactory, backed by the HttpRepository provider.
       */
      private Provider<LoginViewModel_AssistedFactory> loginViewModelProvider() {
        Provider<LoginViewModel_AssistedFactory> result = loginViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<LoginViewModel_AssistedFactory>(15);
          loginViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 16 selects mainViewModelFactory, which gets the HttpRepository provider.
       */
      private Provider<MainViewModel_AssistedFactory> mainViewModelProvider() {
        Provider<MainViewModel_AssistedFactory> result = mainViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<MainViewModel_AssistedFactory>(16);
          mainViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 17 selects myInfoViewModelFactory, using the HttpRepository provider.
       */
      private Provider<MyInfoViewModel_AssistedFactory> myInfoViewModelProvider() {
        Provider<MyInfoViewModel_AssistedFactory> result = myInfoViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<MyInfoViewModel_AssistedFactory>(17);
          myInfoViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 18 selects myViewModelFactory. Its id sits after MyInfo because the ids follow sorted
       * class names.
       */
      private Provider<MyViewModel_AssistedFactory> myViewModelProvider() {
        Provider<MyViewModel_AssistedFactory> result = myViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<MyViewModel_AssistedFactory>(18);
          myViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 19 selects noticesViewModelFactory, which depends on the HttpRepository provider.
       */
      private Provider<NoticesViewModel_AssistedFactory> noticesViewModelProvider() {
        Provider<NoticesViewModel_AssistedFactory> result = noticesViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<NoticesViewModel_AssistedFactory>(19);
          noticesViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 20 selects pollChoiceViewModelFactory. It and the other three poll factories all
       * receive the NettyCommandSender provider.
       */
      private Provider<PollChoiceViewModel_AssistedFactory> pollChoiceViewModelProvider() {
        Provider<PollChoiceViewModel_AssistedFactory> result = pollChoiceViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<PollChoiceViewModel_AssistedFactory>(20);
          pollChoiceViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 21 selects pollScoreViewModelFactory.
       */
      private Provider<PollScoreViewModel_AssistedFactory> pollScoreViewModelProvider() {
        Provider<PollScoreViewModel_AssistedFactory> result = pollScoreViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<PollScoreViewModel_AssistedFactory>(21);
          pollScoreViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 22 selects pollStopViewModelFactory.
       */
      private Provider<PollStopViewModel_AssistedFactory> pollStopViewModelProvider() {
        Provider<PollStopViewModel_AssistedFactory> result = pollStopViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<PollStopViewModel_AssistedFactory>(22);
          pollStopViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 23 selects pollViewModelFactory. PollViewModel sorts after PollStopViewModel, which is
       * why its id is higher.
       */
      private Provider<PollViewModel_AssistedFactory> pollViewModelProvider() {
        Provider<PollViewModel_AssistedFactory> result = pollViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<PollViewModel_AssistedFactory>(23);
          pollViewModelProvider = result;
        }
        return result;
      }

      /**
       * Id 24 selects pptPreviewViewModelFactory, which receives the ProtocolClient provider.
       */
      private Provider<PptPreviewViewModel_AssistedFactory> pptPreviewViewModelProvider() {
        Provider<PptPreviewViewModel_AssistedFactory> result = pptPreviewViewModelProvider;
        if (result == null) {
          result = new ViewModelSwitchingProvider<PptPreviewViewModel_AssistedFactory>(24);
          pptPreviewViewModelProvider = result;
        }
        return result;
      }

      /**
       * Factory bodies run on every ViewModelSwitchingProvider.get with their id. They pass
       * Provider objects rather than instances, so a singleton is built only when the view-model
       * factory itself calls get.
       */
      private AiViewModel_AssistedFactory aiViewModelFactory() {
        return AiViewModelFactory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private RandomViewModel_AssistedFactory randomViewModelFactory() {
        // Receives the id-0 provider, which getApiServiceProvider itself creates lazily.
        return RandomViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private CapsuleViewModel_AssistedFactory capsuleViewModelFactory() {
        // Argument order is NettyCommandSender provider, then ProtocolClient provider, then
        // HttpRepository provider, matching CapsuleViewModelFactoryProvider.provide's parameters.
        return CapsuleViewModelFactoryProvider.provide(AppComponentImpl.this.getApiServiceProvider(), AppComponentImpl.this.getUserApiProvider(), AppComponentImpl.this.getSingletonProvider());
      }

      private RegisterViewModel_AssistedFactory registerViewModelFactory() {
        // Only the HttpRepository provider. Nothing network-socket related reaches the register
        // flow through here.
        return RegisterViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private ClassListViewModel_AssistedFactory classListViewModelFactory() {
        return ClassListViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private ResponderViewModel_AssistedFactory responderViewModelFactory() {
        return ResponderViewModelFactoryProvider.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private CloudViewModel_AssistedFactory cloudViewModelFactory() {
        // Here the HttpRepository provider comes before the NettyCommandSender provider, the
        // reverse of the Capsule and Teach calls.
        return CloudViewModelFactoryProvider.provide(AppComponentImpl.this.getSingletonProvider(), AppComponentImpl.this.getApiServiceProvider());
      }

      private ScanViewModel_AssistedFactory scanViewModelFactory() {
        return ScanViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory mainCloudViewModelFactory(
          ) {
        // CloudViewModelFactory_Factory belongs to ui.main.viewmodel and returns that package's
        // assisted factory, not the ui.cloud one.
        return CloudViewModelFactory_Factory.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private ScreenShareModel_AssistedFactory screenShareViewModelFactory() {
        // The single ProtocolClient provider. Any screen-share view model built this way shares
        // the connection used by the upload screens.
        return ScreenShareModelFactoryProvider.createFactory(AppComponentImpl.this.getUserApiProvider());
      }

      private DiceViewModel_AssistedFactory diceViewModelFactory() {
        return DiceViewModelFactoryProvider.provide(AppComponentImpl.this.getApiServiceProvider());
      }

      private SearchViewModel_AssistedFactory searchViewModelFactory() {
        return SearchViewModelFactoryProvider.createFactory(AppComponentImpl.this.getSingletonProvider());
      }

      private DismissClassViewModel_AssistedFactory dismissClassViewModelFactory() {
        return DismissClassViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private SpotlightViewModel_AssistedFactory spotlightViewModelFactory() {
        return SpotlightViewModelAssistedFactoryProvider.create(AppComponentImpl.this.getApiServiceProvider());
      }

      private DownloadListViewModel_AssistedFactory downloadListViewModelFactory() {
        return DownloadListViewModelFactoryProvider.provideFactory(AppComponentImpl.this.getSingletonProvider());
      }

      private TeachViewModel_AssistedFactory teachViewModelFactory() {
        // Same three-provider order as the Capsule factory: NettyCommandSender, ProtocolClient,
        // HttpRepository.
        return TeachViewModelAssistedFactoryProvider.newInstance(AppComponentImpl.this.getApiServiceProvider(), AppComponentImpl.this.getUserApiProvider(), AppComponentImpl.this.getSingletonProvider());
      }

      private ErrorCorrectionViewModel_AssistedFactory errorCorrectionViewModelFactory() {
        return ErrorCorrectionViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private TextQuestionViewModel_AssistedFactory textQuestionViewModelFactory() {
        return TextQuestionViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private FeedBackViewModel_AssistedFactory feedBackViewModelFactory() {
        return FeedBackViewModelFactoryProvider.provideFactory(AppComponentImpl.this.getSingletonProvider());
      }

      private TimerViewModel_AssistedFactory timerViewModelFactory() {
        // The timer factory gets the NettyCommandSender provider through
        // TimerViewModelAssistedFactoryFactory.create.
        return TimerViewModelAssistedFactoryFactory.create(AppComponentImpl.this.getApiServiceProvider());
      }

      private FileFloderViewModel_AssistedFactory fileFloderViewModelFactory() {
        return FileFloderAssistedFactoryProvider.create(AppComponentImpl.this.getSingletonProvider());
      }

      private UnLoginViewModel_AssistedFactory unLoginViewModelFactory() {
        return UnLoginViewModelFactory_Factory.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private FilterViewModel_AssistedFactory filterViewModelFactory() {
        return FilterViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private UploadFileViewModel_AssistedFactory uploadFileViewModelFactory() {
        // Gets the ProtocolClient provider. The upload fragments also receive the ProtocolClient
        // instance itself through member injection, so both paths end at one object.
        return UploadFileViewModelAssistedFactoryFactory.newInstance(AppComponentImpl.this.getUserApiProvider());
      }

      private FindViewModel_AssistedFactory findViewModelFactory() {
        return FindViewModelAssistedFactoryProvider.create(AppComponentImpl.this.getSingletonProvider());
      }

      private WXLoginViewModel_AssistedFactory wxLoginViewModelFactory() {
        return WXLoginViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private ForgetPassWordViewModel_AssistedFactory forgetPassWordViewModelFactory() {
        return ForgetPassWordViewModelFactoryProvider.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private LiveCommentViewModel_AssistedFactory liveCommentViewModelFactory() {
        return LiveCommentViewModelFactoryProvider.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private LoginViewModel_AssistedFactory loginViewModelFactory() {
        return LoginViewModelFactoryProvider.create(AppComponentImpl.this.getSingletonProvider());
      }

      private MainViewModel_AssistedFactory mainViewModelFactory() {
        // The main view model reaches the network only through the HttpRepository provider.
        return MainViewModelFactory_Factory.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private MyInfoViewModel_AssistedFactory myInfoViewModelFactory() {
        return MyInfoViewModelFactoryProvider.create(AppComponentImpl.this.getSingletonProvider());
      }

      private MyViewModel_AssistedFactory myViewModelFactory() {
        return MyViewModelFactory_Factory.newInstance(AppComponentImpl.this.getSingletonProvider());
      }

      private NoticesViewModel_AssistedFactory noticesViewModelFactory() {
        return NoticesViewModelFactoryProvider.create(AppComponentImpl.this.getSingletonProvider());
      }

      private PollChoiceViewModel_AssistedFactory pollChoiceViewModelFactory() {
        return PollChoiceViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private PollScoreViewModel_AssistedFactory pollScoreViewModelFactory() {
        return PollScoreViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private PollStopViewModel_AssistedFactory pollStopViewModelFactory() {
        return PollStopViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private PollViewModel_AssistedFactory pollViewModelFactory() {
        return PollViewModel_AssistedFactory_Factory.newInstance(AppComponentImpl.this.getApiServiceProvider());
      }

      private PptPreviewViewModel_AssistedFactory pptPreviewViewModelFactory() {
        // The PPT preview factory shares the ProtocolClient provider with screen share and file
        // upload.
        return PptPreviewViewModelFactoryProvider.newInstance(AppComponentImpl.this.getUserApiProvider());
      }

      /**
       * Rebuilt on each call. It combines the activity as owner, the Application from the context
       * module and a freshly built map whose provider values come from this component's cached
       * fields.
       */
      private ViewModelProvider.Factory viewModelFactory() {
        return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(activity, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.contextModule), getViewModelFactoryMapOfStringAndProviderOfViewModelAssistedFactory());
      }

      /**
       * Maps each ViewModel's fully qualified class name to the provider of its assisted factory,
       * with 38 entries, matching the size hint. The two CloudViewModel classes differ by package,
       * so both keys stay. Example: a request for DiceViewModel looks up
       * "com.soldevan.uboardandroid.ui.dice.DiceViewModel". That reaches diceViewModelProvider
       * with id 5, then case 5, then diceViewModelFactory, then getApiServiceProvider.
       */
      private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelFactoryMapOfStringAndProviderOfViewModelAssistedFactory(
          ) {
        // Each accessor returns a Provider typed to one concrete assisted factory. The raw
        // (Provider) cast lets it be stored under the map's wildcard value type. Calling the
        // accessors here is also what first fills the cached provider fields.
        return MapBuilder.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>newMapBuilder(38).put("com.soldevan.uboardandroid.ui.ai.AiViewModel", (Provider) aiViewModelProvider()).put("com.soldevan.uboardandroid.ui.capsule.viewmodel.CapsuleViewModel", (Provider) capsuleViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.ClassListViewModel", (Provider) classListViewModelProvider()).put("com.soldevan.uboardandroid.ui.cloud.viewmodel.CloudViewModel", (Provider) cloudViewModelProvider()).put("com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel", (Provider) mainCloudViewModelProvider()).put("com.soldevan.uboardandroid.ui.dice.DiceViewModel", (Provider) diceViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.DismissClassViewModel", (Provider) dismissClassViewModelProvider()).put("com.soldevan.uboardandroid.ui.download.viewmodel.DownloadListViewModel", (Provider) downloadListViewModelProvider()).put("com.soldevan.uboardandroid.ui.question.viewmodel.ErrorCorrectionViewModel", (Provider) errorCorrectionViewModelProvider()).put("com.soldevan.uboardandroid.ui.feedback.FeedBackViewModel", (Provider) feedBackViewModelProvider()).put("com.soldevan.uboardandroid.ui.filemove.viewmodel.FileFloderViewModel", (Provider) fileFloderViewModelProvider()).put("com.soldevan.uboardandroid.ui.question.viewmodel.FilterViewModel", (Provider) filterViewModelProvider()).put("com.soldevan.uboardandroid.ui.find.FindViewModel", (Provider) findViewModelProvider()).put("com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel", (Provider) forgetPassWordViewModelProvider()).put("com.soldevan.uboardandroid.ui.livecomment.LiveCommentViewModel", (Provider) liveCommentViewModelProvider()).put("com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel", (Provider) loginViewModelProvider()).put("com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel", (Provider) mainViewModelProvider()).put("com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel", (Provider) myInfoViewModelProvider()).put("com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel", (Provider) myViewModelProvider()).put("com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModel", (Provider) noticesViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.PollChoiceViewModel", (Provider) pollChoiceViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.PollScoreViewModel", (Provider) pollScoreViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.PollStopViewModel", (Provider) pollStopViewModelProvider()).put("com.soldevan.uboardandroid.ui.poll.viewmodel.PollViewModel", (Provider) pollViewModelProvider()).put("com.soldevan.uboardandroid.ui.ppt.PptPreviewViewModel", (Provider) pptPreviewViewModelProvider()).put("com.soldevan.uboardandroid.ui.random.RandomViewModel", (Provider) randomViewModelProvider()).put("com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel", (Provider) registerViewModelProvider()).put("com.soldevan.uboardandroid.ui.answer.ResponderViewModel", (Provider) responderViewModelProvider()).put("com.soldevan.uboardandroid.ui.scan.viewmodel.ScanViewModel", (Provider) scanViewModelProvider()).put("com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel", (Provider) screenShareViewModelProvider()).put("com.soldevan.uboardandroid.ui.search.viewmodel.SearchViewModel", (Provider) searchViewModelProvider()).put("com.soldevan.uboardandroid.ui.spotlight.SpotlightViewModel", (Provider) spotlightViewModelProvider()).put("com.soldevan.uboardandroid.ui.teach.TeachViewModel", (Provider) teachViewModelProvider()).put("com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel", (Provider) textQuestionViewModelProvider()).put("com.soldevan.uboardandroid.ui.timer.TimerViewModel", (Provider) timerViewModelProvider()).put("com.soldevan.uboardandroid.ui.main.viewmodel.UnLoginViewModel", (Provider) unLoginViewModelProvider()).put("com.soldevan.uboardandroid.ui.uploadfile.UploadFileViewModel", (Provider) uploadFileViewModelProvider()).put("com.soldevan.uboardandroid.wxapi.viewmodel.WXLoginViewModel", (Provider) wxLoginViewModelProvider()).build();
      }

      /**
       * One class serves all 38 assisted-factory kinds. The id chosen at construction decides
       * which factory method get() calls, and the cast to T relies on each accessor pairing an id
       * with its matching type.
       */
      private final class ViewModelSwitchingProvider<T> implements Provider<T> {
        /**
         * Valid values are 0 to 37, the only ids the accessors above pass in.
         */
        private final int id;

        ViewModelSwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          // No result is cached here. Each get() calls the factory method again and returns
          // whatever that factory class gives for these providers.
          switch (id) {
            case 0: // com.soldevan.uboardandroid.ui.ai.AiViewModel_AssistedFactory 
            return (T) aiViewModelFactory();

            case 1: // com.soldevan.uboardandroid.ui.capsule.viewmodel.CapsuleViewModel_AssistedFactory 
            return (T) capsuleViewModelFactory();

            case 2: // com.soldevan.uboardandroid.ui.poll.viewmodel.ClassListViewModel_AssistedFactory 
            return (T) classListViewModelFactory();

            case 3: // com.soldevan.uboardandroid.ui.cloud.viewmodel.CloudViewModel_AssistedFactory 
            return (T) cloudViewModelFactory();

            case 4: // com.soldevan.uboardandroid.ui.main.viewmodel.CloudViewModel_AssistedFactory 
            return (T) mainCloudViewModelFactory();

            case 5: // com.soldevan.uboardandroid.ui.dice.DiceViewModel_AssistedFactory 
            return (T) diceViewModelFactory();

            case 6: // com.soldevan.uboardandroid.ui.poll.viewmodel.DismissClassViewModel_AssistedFactory 
            return (T) dismissClassViewModelFactory();

            case 7: // com.soldevan.uboardandroid.ui.download.viewmodel.DownloadListViewModel_AssistedFactory 
            return (T) downloadListViewModelFactory();

            case 8: // com.soldevan.uboardandroid.ui.question.viewmodel.ErrorCorrectionViewModel_AssistedFactory 
            return (T) errorCorrectionViewModelFactory();

            case 9: // com.soldevan.uboardandroid.ui.feedback.FeedBackViewModel_AssistedFactory 
            return (T) feedBackViewModelFactory();

            case 10: // com.soldevan.uboardandroid.ui.filemove.viewmodel.FileFloderViewModel_AssistedFactory 
            return (T) fileFloderViewModelFactory();

            case 11: // com.soldevan.uboardandroid.ui.question.viewmodel.FilterViewModel_AssistedFactory 
            return (T) filterViewModelFactory();

            case 12: // com.soldevan.uboardandroid.ui.find.FindViewModel_AssistedFactory 
            return (T) findViewModelFactory();

            case 13: // com.soldevan.uboardandroid.ui.forgetpassword.viewmodel.ForgetPassWordViewModel_AssistedFactory 
            return (T) forgetPassWordViewModelFactory();

            case 14: // com.soldevan.uboardandroid.ui.livecomment.LiveCommentViewModel_AssistedFactory 
            return (T) liveCommentViewModelFactory();

            case 15: // com.soldevan.uboardandroid.ui.login.viewmodel.LoginViewModel_AssistedFactory 
            return (T) loginViewModelFactory();

            case 16: // com.soldevan.uboardandroid.ui.main.viewmodel.MainViewModel_AssistedFactory 
            return (T) mainViewModelFactory();

            case 17: // com.soldevan.uboardandroid.ui.my.viewmodel.MyInfoViewModel_AssistedFactory 
            return (T) myInfoViewModelFactory();

            case 18: // com.soldevan.uboardandroid.ui.main.viewmodel.MyViewModel_AssistedFactory 
            return (T) myViewModelFactory();

            case 19: // com.soldevan.uboardandroid.ui.notice.viewmodel.NoticesViewModel_AssistedFactory 
            return (T) noticesViewModelFactory();

            case 20: // com.soldevan.uboardandroid.ui.poll.viewmodel.PollChoiceViewModel_AssistedFactory 
            return (T) pollChoiceViewModelFactory();

            case 21: // com.soldevan.uboardandroid.ui.poll.viewmodel.PollScoreViewModel_AssistedFactory 
            return (T) pollScoreViewModelFactory();

            case 22: // com.soldevan.uboardandroid.ui.poll.viewmodel.PollStopViewModel_AssistedFactory 
            return (T) pollStopViewModelFactory();

            case 23: // com.soldevan.uboardandroid.ui.poll.viewmodel.PollViewModel_AssistedFactory 
            return (T) pollViewModelFactory();

            case 24: // com.soldevan.uboardandroid.ui.ppt.PptPreviewViewModel_AssistedFactory 
            return (T) pptPreviewViewModelFactory();

            case 25: // com.soldevan.uboardandroid.ui.random.RandomViewModel_AssistedFactory 
            return (T) randomViewModelFactory();

            case 26: // com.soldevan.uboardandroid.ui.register.viewmodel.RegisterViewModel_AssistedFactory 
            return (T) registerViewModelFactory();

            case 27: // com.soldevan.uboardandroid.ui.answer.ResponderViewModel_AssistedFactory 
            return (T) responderViewModelFactory();

            case 28: // com.soldevan.uboardandroid.ui.scan.viewmodel.ScanViewModel_AssistedFactory 
            return (T) scanViewModelFactory();

            case 29: // com.soldevan.uboardandroid.ui.screen.viewmodel.ScreenShareModel_AssistedFactory 
            return (T) screenShareViewModelFactory();

            case 30: // com.soldevan.uboardandroid.ui.search.viewmodel.SearchViewModel_AssistedFactory 
            return (T) searchViewModelFactory();

            case 31: // com.soldevan.uboardandroid.ui.spotlight.SpotlightViewModel_AssistedFactory 
            return (T) spotlightViewModelFactory();

            case 32: // com.soldevan.uboardandroid.ui.teach.TeachViewModel_AssistedFactory 
            return (T) teachViewModelFactory();

            case 33: // com.soldevan.uboardandroid.ui.question.viewmodel.TextQuestionViewModel_AssistedFactory 
            return (T) textQuestionViewModelFactory();

            case 34: // com.soldevan.uboardandroid.ui.timer.TimerViewModel_AssistedFactory 
            return (T) timerViewModelFactory();

            case 35: // com.soldevan.uboardandroid.ui.main.viewmodel.UnLoginViewModel_AssistedFactory 
            return (T) unLoginViewModelFactory();

            case 36: // com.soldevan.uboardandroid.ui.uploadfile.UploadFileViewModel_AssistedFactory 
            return (T) uploadFileViewModelFactory();

            case 37: // com.soldevan.uboardandroid.wxapi.viewmodel.WXLoginViewModel_AssistedFactory 
            return (T) wxLoginViewModelFactory();

            // An id outside 0 to 37 throws an AssertionError carrying that id. The accessors never
            // construct such an id.
            default: throw new AssertionError(id);
          }
        }
      }

      /**
       * Collects the one required Fragment. The resulting component belongs to this activity
       * component and uses its map.
       */
      private final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
        private Fragment fragment;

        @Override
        public FragmentComponentBuilder fragment(Fragment arg0) {
          // A null fragment fails at once with NullPointerException.
          this.fragment = Preconditions.checkNotNull(arg0);
          return this;
        }

        @Override
        public FragmentC build() {
          // Calling build before fragment throws IllegalStateException naming Fragment.
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentComponentImpl(fragment);
        }
      }

      /**
       * Holds only the fragment. Everything it provides comes from the enclosing activity
       * component's providers or the app-wide caches, so a fragment and its activity share
       * provider instances.
       */
      private final class FragmentComponentImpl extends FragmentC {
        /**
         * Used only as the owner argument to the Hilt fragment factory.
         */
        private final Fragment fragment;

        private FragmentComponentImpl(Fragment fragmentParam) {
          this.fragment = fragmentParam;
        }

        /**
         * An empty override. Besides the four upload fragments, every fragment listed here gets
         * nothing injected.
         */
        @Override
        public void injectGetRegisterVerCodeFragment(GetRegisterVerCodeFragment arg0) {
        }

        /**
         * Delegates to injectUploadDocument, which sets the shared ProtocolClient.
         */
        @Override
        public void injectUploadDocumentFragment(UploadDocumentFragment arg0) {
          injectUploadDocument(arg0);
        }

        @Override
        public void injectCountdownFragment(CountdownFragment arg0) {
        }

        /**
         * Delegates to injectUploadMusic for the same ProtocolClient injection.
         */
        @Override
        public void injectUploadMusicFragment(UploadMusicFragment arg0) {
          injectUploadMusic(arg0);
        }

        @Override
        public void injectResetPasswordFragment(ResetPasswordFragment arg0) {
        }

        @Override
        public void injectUnLoginFragment(UnLoginFragment arg0) {
        }

        @Override
        public void injectCloudFragment(CloudFragment arg0) {
        }

        @Override
        public void injectSetLoginInfoFragment(SetLoginInfoFragment arg0) {
        }

        @Override
        public void injectGetVerCodeFragment(GetVerCodeFragment arg0) {
        }

        @Override
        public void injectWxSetClassInfoFragment(WxSetClassInfoFragment arg0) {
        }

        /**
         * Delegates to injectUploadZip, which sets the same ProtocolClient as the other upload
         * fragments.
         */
        @Override
        public void injectUploadZipFragment(UploadZipFragment arg0) {
          injectUploadZip(arg0);
        }

        @Override
        public void injectMyFragment(MyFragment arg0) {
        }

        @Override
        public void injectWxSetLoginInfoFragment(WxSetLoginInfoFragment arg0) {
        }

        @Override
        public void injectTimerFragment(TimerFragment arg0) {
        }

        @Override
        public void injectPlatformFragment(PlatformFragment arg0) {
        }

        @Override
        public void injectWxGetRegisterVerCodeFragment(WxGetRegisterVerCodeFragment arg0) {
        }

        /**
         * Delegates to injectUploadVideo, the last of the four ProtocolClient injections for
         * fragments.
         */
        @Override
        public void injectUploadVideoFragment(UploadVideoFragment arg0) {
          injectUploadVideo(arg0);
        }

        @Override
        public void injectSetClassInfoFragment(SetClassInfoFragment arg0) {
        }

        @Override
        public void injectToolFragment(ToolFragment arg0) {
        }

        /**
         * A single Hilt fragment factory, rebuilt per call like its activity counterpart.
         */
        @Override
        public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {
          return Collections.<ViewModelProvider.Factory>singleton(viewModelFactory());
        }

        /**
         * Calls getUserApi, building the ProtocolClient on first use, then passes it to the
         * document fragment's injectConnection.
         */
        private UploadDocumentFragment injectUploadDocument(UploadDocumentFragment instance) {
          UploadDocumentFragmentMembersInjector.injectConnection(instance, AppComponentImpl.this.getUserApi());
          return instance;
        }

        /**
         * Gives the music fragment the same ProtocolClient instance as the document, zip and video
         * fragments.
         */
        private UploadMusicFragment injectUploadMusic(UploadMusicFragment instance) {
          UploadMusicFragmentMembersInjector.injectConnection(instance, AppComponentImpl.this.getUserApi());
          return instance;
        }

        /**
         * The zip fragment receives the shared ProtocolClient through its own members injector.
         */
        private UploadZipFragment injectUploadZip(UploadZipFragment instance) {
          UploadZipFragmentMembersInjector.injectConnection(instance, AppComponentImpl.this.getUserApi());
          return instance;
        }

        /**
         * The video fragment receives the shared ProtocolClient through its own members injector.
         */
        private UploadVideoFragment injectUploadVideo(UploadVideoFragment instance) {
          UploadVideoFragmentMembersInjector.injectConnection(instance, AppComponentImpl.this.getUserApi());
          return instance;
        }

        /**
         * Differs from the activity version only in using the fragment module's factory with this
         * fragment as owner. The map comes from the enclosing ActivityComponentImpl, so its
         * providers are the activity's cached ones.
         */
        private ViewModelProvider.Factory viewModelFactory() {
          return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(fragment, ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponentImpl.this.contextModule), getViewModelFactoryMapOfStringAndProviderOfViewModelAssistedFactory());
        }
      }
    }
  }

  // Bridges the three memoized getters to Provider, so view-model factories can hold a reference
  // without forcing construction. Get() adds no caching; the getters already return one instance
  // each.
  private final class SingletonProvider<T> implements Provider<T> {
    /**
     * 0 is the NettyCommandSender, 1 the ProtocolClient and 2 the HttpRepository. Only the three
     * provider accessors construct these ids.
     */
    private final int id;

    SingletonProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      // Case 2 can start the longest chain: getRepositoryImpl, then getRepository, then
      // getRetrofit, each locking only while its cache still holds a sentinel.
      switch (id) {
        case 0: // com.soldevan.uboardandroid.net.NettyCommandSender
        return (T) getApiService();

        case 1: // com.soldevan.uboardandroid.net.ProtocolClient
        return (T) getUserApi();

        case 2: // com.soldevan.uboardandroid.repository.HttpRepository
        return (T) getRepositoryImpl();

        // Any id other than 0, 1 or 2 throws an AssertionError carrying that id.
        default: throw new AssertionError(id);
      }
    }
  }

  // The only way to create AppComponentImpl. It requires an ApplicationContextModule and fills in
  // ApiModule itself.
  public static final class AppComponentBuilder {
    /**
     * Must be set before build. There is no default, unlike apiModule.
     */
    private ApplicationContextModule contextModule;

    /**
     * No method sets this field, so it is still null when build runs.
     */
    private ApiModule apiModule;

    /**
     * Private; obtain a builder through AppComponentImpl.builder().
     */
    private AppComponentBuilder() {
    }

    public AppComponentBuilder contextModule(ApplicationContextModule contextModule) {
      // A null module is rejected here with NullPointerException. A second call replaces the
      // earlier module.
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public ApplicationC build() {
      // Throws IllegalStateException naming ApplicationContextModule if contextModule was never
      // set.
      Preconditions.checkBuilderRequirement(contextModule, ApplicationContextModule.class);
      // Since apiModule has no setter, this branch runs on every build, and each component gets
      // its own new ApiModule.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      return new AppComponentImpl(contextModule, apiModule);
    }
  }
}
