package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.analytics.AnalyticsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Factory for the AnalyticsUseCase binding; it carries no scope, so every get() asks the module
 * for a fresh value.
 */
@DaggerGenerated
  @QualifierMetadata
  @ScopeMetadata
  public final class TsnModule_ProvidesAnalyticsUseCaseFactory implements Factory<AnalyticsUseCase> {
    private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvidesAnalyticsUseCaseFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public AnalyticsUseCase get() {
    // The ServiceLocator is fetched on each call, not cached, so a scoped locator decides sharing.
    return providesAnalyticsUseCase(module, provider.get());
  }

  public static TsnModule_ProvidesAnalyticsUseCaseFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvidesAnalyticsUseCaseFactory(module, provider);
  }

  public static AnalyticsUseCase providesAnalyticsUseCase(TsnModule instance,
      ServiceLocator serviceLocator) {
    // A null from the module method fails here instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(instance.providesAnalyticsUseCase(serviceLocator));
  }
}
