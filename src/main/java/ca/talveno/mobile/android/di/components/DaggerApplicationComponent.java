package ca.talveno.mobile.android.di.components;

import android.app.Activity;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders;
import ca.talveno.mobile.android.audio.radio.RadioFragment;
import ca.talveno.mobile.android.audio.radio.RadioViewModel;
import ca.talveno.mobile.android.common.App;
import ca.talveno.mobile.android.common.App_MembersInjector;
import ca.talveno.mobile.android.common.ViewModelFactory;
import ca.talveno.mobile.android.common.activity.BaseActivity;
import ca.talveno.mobile.android.common.activity.BaseActivity_MembersInjector;
import ca.talveno.mobile.android.common.activity.BaseComposeActivity;
import ca.talveno.mobile.android.common.activity.BaseComposeActivity_MembersInjector;
import ca.talveno.mobile.android.common.fragment.BaseFragment;
import ca.talveno.mobile.android.common.fragment.BaseFragment_MembersInjector;
import ca.talveno.mobile.android.common.utility.PreferenceHelper;
import ca.talveno.mobile.android.di.modules.ApplicationModule;
import ca.talveno.mobile.android.di.modules.ApplicationModule_ProvidesContextFactory;
import ca.talveno.mobile.android.di.modules.ApplicationModule_ProvidesPreferenceHelperFactory;
import ca.talveno.mobile.android.di.modules.TsnModule;
import ca.talveno.mobile.android.di.modules.TsnModule_ProvideConfigurationRepositoryFactory;
import ca.talveno.mobile.android.di.modules.TsnModule_ProvideServiceLocatorFactory;
import ca.talveno.mobile.android.di.modules.TsnModule_ProvidesAnalyticsUseCaseFactory;
import ca.talveno.mobile.android.di.modules.TsnModule_ProvidesAndroidAnalyticsProvidersFactory;
import ca.talveno.mobile.android.domain.config.interactor.ConfigurationUseCaseImpl_Factory;
import ca.talveno.mobile.android.settings.SettingsFragment;
import ca.talveno.mobile.android.settings.SettingsFragment_MembersInjector;
import ca.talveno.mobile.android.startup.viewmodel.StartupViewModel;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.repository.ConfigurationRepository;
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Component for ApplicationComponent. Every activity of ActivityBuilder and every fragment of
 * FragmentBuilder gets an injector keyed on its exact class; the activity and fragment graphs see
 * the application's bindings.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  // Both application and tsnModule are required. Null arguments throw at once, and build throws
  // IllegalStateException if either was never set.
  private static final class Builder implements ApplicationComponent.Builder {
    private App application;

    private TsnModule tsnModule;

    @Override
    public Builder application(App app) {
      this.application = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public Builder tsnModule(TsnModule tsnModule) {
      this.tsnModule = Preconditions.checkNotNull(tsnModule);
      return this;
    }

    @Override
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(application, App.class);
      Preconditions.checkBuilderRequirement(tsnModule, TsnModule.class);
      // ApplicationModule has no inputs, so a new one is created for every build.
      return new ApplicationComponentImpl(new ApplicationModule(), tsnModule, application);
    }
  }

  // One application-wide graph. Activity and fragment graphs below reach its providers through
  // applicationComponentImpl.
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    private Provider<App> applicationProvider;

    private Provider<Context> providesContextProvider;

    private Provider<PreferenceHelper> providesPreferenceHelperProvider;

    private Provider<AndroidAnalyticsProviders> providesAndroidAnalyticsProvidersProvider;

    private Provider<ServiceLocator> provideServiceLocatorProvider;

    private Provider<AnalyticsUseCase> providesAnalyticsUseCaseProvider;

    private Provider<ConfigurationRepository> provideConfigurationRepositoryProvider;

    private Provider<StartupViewModel> startupViewModelProvider;

    private Provider<RadioViewModel> radioViewModelProvider;

    private Provider<AndroidInjector.Factory<?>> activityInjectorFactoryProvider;

    private Provider<AndroidInjector.Factory<?>> fragmentInjectorFactoryProvider;

    private ApplicationComponentImpl(ApplicationModule applicationModuleParam, TsnModule tsnModuleParam,
        App applicationParam) {
      initialize(applicationModuleParam, tsnModuleParam, applicationParam);
    }

    private void initialize(final ApplicationModule applicationModuleParam,
        final TsnModule tsnModuleParam, final App applicationParam) {
      // The order matters: each provider is built from ones assigned earlier, and taking one
      // before it is set would capture null.
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.providesContextProvider = ApplicationModule_ProvidesContextFactory.create(applicationModuleParam, applicationProvider);
      // DoubleCheck makes these three hold one lazily created instance per component, with a
      // thread-safe first get.
      this.providesPreferenceHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidesPreferenceHelperFactory.create(applicationModuleParam, providesContextProvider));
      this.providesAndroidAnalyticsProvidersProvider = DoubleCheck.provider(TsnModule_ProvidesAndroidAnalyticsProvidersFactory.create(tsnModuleParam, providesContextProvider));
      this.provideServiceLocatorProvider = DoubleCheck.provider(TsnModule_ProvideServiceLocatorFactory.create(tsnModuleParam, providesContextProvider));
      // These are unscoped, so each get asks the TsnModule again, with the shared service locator
      // as input.
      this.providesAnalyticsUseCaseProvider = TsnModule_ProvidesAnalyticsUseCaseFactory.create(tsnModuleParam, provideServiceLocatorProvider);
      this.provideConfigurationRepositoryProvider = TsnModule_ProvideConfigurationRepositoryFactory.create(tsnModuleParam, provideServiceLocatorProvider);
      // The ids 0 to 3 must match the cases in SwitchingProvider.get.
      this.startupViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, 0);
      this.radioViewModelProvider = new SwitchingProvider<>(applicationComponentImpl, 1);
      this.activityInjectorFactoryProvider = new SwitchingProvider<>(applicationComponentImpl, 2);
      this.fragmentInjectorFactoryProvider = new SwitchingProvider<>(applicationComponentImpl, 3);
    }

    @Override
    public PreferenceHelper getPreferenceHelper() {
      return providesPreferenceHelperProvider.get();
    }

    @Override
    public void inject(App arg0) {
      injectApp(arg0);
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // The 35 entries map each activity's exact class to the one shared factory. Subclasses of a
      // listed activity are not matched.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(35)
          .put(ca.talveno.mobile.android.account.AccountLinkingActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.welcome.AccountWelcomeActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.survey.AppSurveyDialogActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.comments.ArticleCommentsActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.betting.dialog.BettingDialogActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.dialog.ConfirmationDialogActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.comments.CommentsLoginActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.debug.DebugActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.favourites.FavouriteSportsActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.players.regular.FullscreenPlayerActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.grandpool.GPAccountWelcomeActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPActualPlanActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPManageBDUDialogActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPPlanChangeActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPPlanListActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPPlanSelectionActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPPlanSelectionDowngradeActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.IAPTermsActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.deeplink.IntentFilteringActivity.class, activityInjectorFactoryProvider)
          .put(com.evtara.media.um.LoginPortalActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.main.activity.MainActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.main.activity.MainActivityNoSplash.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.iap.ManageSubscriptionsActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.settings.MobileNetworksConfirmationDialogActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.modal.ModalActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.players.multiplex.MultiplexActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.privacy.PrivacyNoticeActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.search.SearchActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.sporteventsnotifications.SportEventNotificationSettingsActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.watchhub.videolist.poster.VideoPosterListActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.watchhub.videolist.thumbnail.VideoThumbnailListActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.watchhub.videoplayer.WatchHubVideoPlayerActivity.class, activityInjectorFactoryProvider)
          .put(ca.talveno.mobile.android.common.activity.WebActivity.class, activityInjectorFactoryProvider)
          .build();
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
      // Each call builds a new map and injector. The name-keyed map is always empty.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private DispatchingAndroidInjector<Activity> dispatchingAndroidInjectorOfActivity() {
      // The same class map, typed for activities, is used for App's own activity injector.
      return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel() {
      // The view model providers are unscoped, so each get creates a new instance.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(StartupViewModel.class, (Provider) startupViewModelProvider)
          .put(RadioViewModel.class, (Provider) radioViewModelProvider)
          .build();
    }

    private ViewModelFactory viewModelFactory() {
      return new ViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private StartupViewModel startupViewModel() {
      // app and serviceLocator are set as fields after construction. The constructor cannot use
      // them.
      StartupViewModel instance = new StartupViewModel(ConfigurationUseCaseImpl_Factory.newInstance(provideConfigurationRepositoryProvider.get()));
      instance.app = applicationProvider.get();
      instance.serviceLocator = provideServiceLocatorProvider.get();
      return instance;
    }

    private App injectApp(App instance) {
      // App receives two injectors that are built separately from the same class map.
      DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
      App_MembersInjector.injectMDispatchingAndroidInjector(instance, dispatchingAndroidInjectorOfActivity());
      App_MembersInjector.injectAndroidAnalyticsProviders(instance, providesAndroidAnalyticsProvidersProvider.get());
      return instance;
    }

    private static final class SwitchingProvider<T> implements Provider<T> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final int id;

      SwitchingProvider(ApplicationComponentImpl applicationComponentImpl, int id) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.id = id;
      }

      @Override
      public T get() {
        // Each case builds its value on every call. Nothing here is cached.
        switch (id) {
          case 0: // ca.talveno.mobile.android.startup.viewmodel.StartupViewModel
          return (T) applicationComponentImpl.startupViewModel();

          case 1: // ca.talveno.mobile.android.audio.radio.RadioViewModel
          return (T) new RadioViewModel();

          case 2: // the injector factory of every activity in ActivityBuilder
          return (T) new ActivitySubcomponentFactory(applicationComponentImpl);

          case 3: // the injector factory of every fragment in FragmentBuilder
          // A null activity graph makes each fragment injected through this factory get a fresh
          // ActivitySubcomponentImpl.
          return (T) new FragmentSubcomponentFactory(applicationComponentImpl, null);

          // Any id not listed above is a wiring error and fails fast.
          default: throw new AssertionError(id);
        }
      }
    }

    private static final class ActivitySubcomponentFactory implements AndroidInjector.Factory<Object> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private ActivitySubcomponentFactory(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
      }

      @Override
      public AndroidInjector<Object> create(Object arg0) {
        // Only the null check uses the instance. Every listed activity gets the same kind of
        // graph.
        Preconditions.checkNotNull(arg0);
        return new ActivitySubcomponentImpl(applicationComponentImpl);
      }
    }

    /**
     * One activity's graph: FragmentBuilder's fragments are added to the application's injectors.
     */
    private static final class ActivitySubcomponentImpl implements AndroidInjector<Object> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivitySubcomponentImpl activitySubcomponentImpl = this;

      private final Provider<AndroidInjector.Factory<?>> fragmentInjectorFactoryProvider;

      private ActivitySubcomponentImpl(ApplicationComponentImpl applicationComponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
        // This fragment factory is tied to this activity's graph, so its fragments share one
        // activity graph.
        this.fragmentInjectorFactoryProvider = InstanceFactory.<AndroidInjector.Factory<?>>create(new FragmentSubcomponentFactory(applicationComponentImpl, activitySubcomponentImpl));
      }

      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
        // Sized for the 35 activities plus 34 fragments, 35 + 34 = 69.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(69)
            .putAll(applicationComponentImpl.mapOfClassOfAndProviderOfAndroidInjectorFactoryOf())
            .put(ca.talveno.mobile.android.onboarding.OnboardingFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.menu.MenuPageFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.TransactionsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.HighlightsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.FuturesFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.LeadersFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.LeagueInjuriesFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.TeamInjuriesFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.PlayerDetailsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.TeamDetailsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.statistics.StatisticsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.statistics.AdvancedStatisticsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.LeagueEventDetailsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.LeagueSeasonEventDetailsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.details.LeagueDetailsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.scoreboard.ScoreboardFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.scores.TeamScoreboardFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.scores.ScoresFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.main.fragment.TabbingSectionFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.settings.SettingsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.web.WebFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.customFeed.CustomFeedFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.calendar.CalendarFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.home.HomeFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.widgets.WidgetsFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.watchhub.WatchHubFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.watchhub.schedule.v1.WatchHubScheduleV1Fragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.watchhub.schedule.v2.WatchHubScheduleV2Fragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.common.fragment.DevelopmentFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.timeline.TimelinePageFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.tracker.freeagency.FreeAgencyTrackerFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.tracker.trade.TradeTrackerFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.tracker.draft.DraftTrackerFragment.class, fragmentInjectorFactoryProvider)
            .put(ca.talveno.mobile.android.audio.radio.RadioFragment.class, fragmentInjectorFactoryProvider)
            .build();
      }

      private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
        return DispatchingAndroidInjector_Factory.newInstance(mapOfClassOfAndProviderOfAndroidInjectorFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
      }

      @Override
      public void inject(Object arg0) {
        // These checks are independent ifs, so an activity of several of these types receives
        // every matching injection.
        if (arg0 instanceof DaggerAppCompatActivity) {
          DaggerAppCompatActivity_MembersInjector.injectAndroidInjector((DaggerAppCompatActivity) arg0, dispatchingAndroidInjectorOfObject());
        }
        if (arg0 instanceof BaseActivity) {
          BaseActivity instance = (BaseActivity) arg0;
          BaseActivity_MembersInjector.injectAnalyticsUseCase(instance, applicationComponentImpl.providesAnalyticsUseCaseProvider.get());
          BaseActivity_MembersInjector.injectAnalyticsProviders(instance, applicationComponentImpl.providesAndroidAnalyticsProvidersProvider.get());
          BaseActivity_MembersInjector.injectViewModelFactory(instance, applicationComponentImpl.viewModelFactory());
        }
        if (arg0 instanceof BaseComposeActivity) {
          BaseComposeActivity_MembersInjector.injectServiceLocator((BaseComposeActivity) arg0, applicationComponentImpl.provideServiceLocatorProvider.get());
        }
      }
    }

    private static final class FragmentSubcomponentFactory implements AndroidInjector.Factory<Object> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivitySubcomponentImpl activitySubcomponentImpl;

      private FragmentSubcomponentFactory(ApplicationComponentImpl applicationComponentImpl,
          ActivitySubcomponentImpl activitySubcomponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activitySubcomponentImpl = activitySubcomponentImpl;
      }

      @Override
      public AndroidInjector<Object> create(Object arg0) {
        Preconditions.checkNotNull(arg0);
        // Without an activity graph, a new one is made for this fragment alone.
        return new FragmentSubcomponentImpl(applicationComponentImpl, activitySubcomponentImpl != null ? activitySubcomponentImpl : new ActivitySubcomponentImpl(applicationComponentImpl));
      }
    }

    private static final class FragmentSubcomponentImpl implements AndroidInjector<Object> {
      private final ApplicationComponentImpl applicationComponentImpl;

      private final ActivitySubcomponentImpl activitySubcomponentImpl;

      private FragmentSubcomponentImpl(ApplicationComponentImpl applicationComponentImpl,
          ActivitySubcomponentImpl activitySubcomponentImpl) {
        this.applicationComponentImpl = applicationComponentImpl;
        this.activitySubcomponentImpl = activitySubcomponentImpl;
      }

      @Override
      public void inject(Object arg0) {
        if (arg0 instanceof DaggerAppCompatDialogFragment) {
          // Dialog fragments get the activity-level injector, which also covers the listed
          // fragments.
          DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector((DaggerAppCompatDialogFragment) arg0, activitySubcomponentImpl.dispatchingAndroidInjectorOfObject());
        }
        if (arg0 instanceof BaseFragment) {
          BaseFragment instance = (BaseFragment) arg0;
          BaseFragment_MembersInjector.injectApp(instance, applicationComponentImpl.applicationProvider.get());
          BaseFragment_MembersInjector.injectAnalyticsUseCase(instance, applicationComponentImpl.providesAnalyticsUseCaseProvider.get());
          BaseFragment_MembersInjector.injectServiceLocator(instance, applicationComponentImpl.provideServiceLocatorProvider.get());
        }
        // This runs after any BaseFragment injection above and does not replace it.
        if (arg0 instanceof SettingsFragment) {
          SettingsFragment_MembersInjector.injectViewModelFactory((SettingsFragment) arg0, applicationComponentImpl.viewModelFactory());
        }
        // The field is assigned directly, so it must stay reachable from this package.
        if (arg0 instanceof RadioFragment) {
          ((RadioFragment) arg0).mViewModelFactory = applicationComponentImpl.viewModelFactory();
        }
      }
    }
  }
}
