package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.repository.NewsFeedRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped; every get() resolves a ServiceLocator and asks the module for the news feed repository
 * again, without caching.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideNewsFeedRepositoryFactory implements Factory<NewsFeedRepository> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideNewsFeedRepositoryFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public NewsFeedRepository get() {
    return provideNewsFeedRepository(module, provider.get());
  }

  public static TsnModule_ProvideNewsFeedRepositoryFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideNewsFeedRepositoryFactory(module, provider);
  }

  // Throws on a null repository from the module rather than injecting null.
  public static NewsFeedRepository provideNewsFeedRepository(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideNewsFeedRepository(serviceLocator));
  }
}
