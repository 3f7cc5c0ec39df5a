package ca.talveno.mobile.android.settings;

import androidx.lifecycle.ViewModelProvider;

import ca.talveno.mobile.android.common.App;
import ca.talveno.mobile.android.common.fragment.BaseFragment_MembersInjector;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger members injector for SettingsFragment; it fills inherited fields first and then the
 * fragment's own view model factory.
 */
@DaggerGenerated
@QualifierMetadata
public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<App> appProvider;

  private final Provider<AnalyticsUseCase> analyticsUseCaseProvider;

  private final Provider<ServiceLocator> serviceLocatorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Providers are stored unresolved; each get() happens on injection, so scoping decides whether
   * instances are shared.
   */
  public SettingsFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<ServiceLocator> serviceLocatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.appProvider = appProvider;
    this.analyticsUseCaseProvider = analyticsUseCaseProvider;
    this.serviceLocatorProvider = serviceLocatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<App> appProvider,
      Provider<AnalyticsUseCase> analyticsUseCaseProvider,
      Provider<ServiceLocator> serviceLocatorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SettingsFragment_MembersInjector(androidInjectorProvider, appProvider, analyticsUseCaseProvider, serviceLocatorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    // Order follows the class hierarchy: the dialog fragment base, then BaseFragment fields, then
    // SettingsFragment's own.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectApp(instance, appProvider.get());
    BaseFragment_MembersInjector.injectAnalyticsUseCase(instance, analyticsUseCaseProvider.get());
    BaseFragment_MembersInjector.injectServiceLocator(instance, serviceLocatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so viewModelFactory must stay non-private in SettingsFragment.
   */
  @InjectedFieldSignature("ca.talveno.mobile.android.settings.SettingsFragment.viewModelFactory")
  public static void injectViewModelFactory(SettingsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
