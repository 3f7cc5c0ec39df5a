package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.repository.EnvironmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped; the component is expected to cache the result, so the module method should run
 * once per component even though this class does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideEnvironmentRepositoryFactory implements Factory<EnvironmentRepository> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideEnvironmentRepositoryFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public EnvironmentRepository get() {
    return provideEnvironmentRepository(module, provider.get());
  }

  public static TsnModule_ProvideEnvironmentRepositoryFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideEnvironmentRepositoryFactory(module, provider);
  }

  // Throws on a null EnvironmentRepository from the module instead of passing null on.
  public static EnvironmentRepository provideEnvironmentRepository(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideEnvironmentRepository(serviceLocator));
  }
}
