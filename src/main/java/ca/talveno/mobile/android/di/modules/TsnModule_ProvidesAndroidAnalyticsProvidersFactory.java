package ca.talveno.mobile.android.di.modules;

import android.content.Context;

import ca.talveno.mobile.android.analytics.AndroidAnalyticsProviders;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope marker means the component wraps this factory so the value is built once per
 * component.
 */
@DaggerGenerated
  @QualifierMetadata
  @ScopeMetadata("javax.inject.Singleton")
  public final class TsnModule_ProvidesAndroidAnalyticsProvidersFactory implements Factory<AndroidAnalyticsProviders> {
    private final TsnModule module;

  private final Provider<Context> provider;

  public TsnModule_ProvidesAndroidAnalyticsProvidersFactory(TsnModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AndroidAnalyticsProviders get() {
    // Context comes from its provider at call time; this factory itself does no caching.
    return providesAndroidAnalyticsProviders(module, provider.get());
  }

  public static TsnModule_ProvidesAndroidAnalyticsProvidersFactory create(TsnModule module,
      Provider<Context> provider) {
    return new TsnModule_ProvidesAndroidAnalyticsProvidersFactory(module, provider);
  }

  public static AndroidAnalyticsProviders providesAndroidAnalyticsProviders(TsnModule instance,
      Context context) {
    // Rejects a null result from the module method, since Dagger provisions never yield null.
    return Preconditions.checkNotNullFromProvides(instance.providesAndroidAnalyticsProviders(context));
  }
}
