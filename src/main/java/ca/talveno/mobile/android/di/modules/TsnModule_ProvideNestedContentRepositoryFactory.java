package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.repository.NestedCollectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() calls the module with the ServiceLocator, and no instance is kept
 * between calls by this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideNestedContentRepositoryFactory implements Factory<NestedCollectionRepository> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideNestedContentRepositoryFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NestedCollectionRepository get() {
    return provideNestedContentRepository(module, provider.get());
  }

  public static TsnModule_ProvideNestedContentRepositoryFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideNestedContentRepositoryFactory(module, provider);
  }

  // Throws if the module yields a null NestedCollectionRepository, failing at the point of
  // injection.
  public static NestedCollectionRepository provideNestedContentRepository(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideNestedContentRepository(serviceLocator));
  }
}
