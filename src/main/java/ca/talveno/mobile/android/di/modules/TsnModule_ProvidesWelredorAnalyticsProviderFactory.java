package ca.talveno.mobile.android.di.modules;

import ca.talveno.mobile.android.analytics.AndroidWelredorAnalyticsProvider;

import com.evtara.media.sdk.factories.ServiceLocator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory for the Welredor provider; without outer caching, each get() builds a new one.
 */
@DaggerGenerated
  @QualifierMetadata
  @ScopeMetadata
  public final class TsnModule_ProvidesWelredorAnalyticsProviderFactory implements Factory<AndroidWelredorAnalyticsProvider> {
    private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvidesWelredorAnalyticsProviderFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AndroidWelredorAnalyticsProvider get() {
    // The locator provider is asked every time, so repeated calls may see different locators if it
    // is unscoped.
    return providesWelredorAnalyticsProvider(module, provider.get());
  }

  public static TsnModule_ProvidesWelredorAnalyticsProviderFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvidesWelredorAnalyticsProviderFactory(module, provider);
  }

  public static AndroidWelredorAnalyticsProvider providesWelredorAnalyticsProvider(
      TsnModule instance, ServiceLocator serviceLocator) {
    // Fails on a null from the module method so a missing provider surfaces at creation time.
    return Preconditions.checkNotNullFromProvides(instance.providesWelredorAnalyticsProvider(serviceLocator));
  }
}
