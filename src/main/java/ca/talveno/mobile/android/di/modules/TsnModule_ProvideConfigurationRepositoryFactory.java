package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.repository.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() calls the module anew with the current ServiceLocator, so instances
 * are not shared unless the module shares them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideConfigurationRepositoryFactory implements Factory<ConfigurationRepository> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideConfigurationRepositoryFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ConfigurationRepository get() {
    return provideConfigurationRepository(module, provider.get());
  }

  public static TsnModule_ProvideConfigurationRepositoryFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideConfigurationRepositoryFactory(module, provider);
  }

  // Throws if the module returns a null ConfigurationRepository, so the failure surfaces at
  // injection time.
  public static ConfigurationRepository provideConfigurationRepository(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigurationRepository(serviceLocator));
  }
}
