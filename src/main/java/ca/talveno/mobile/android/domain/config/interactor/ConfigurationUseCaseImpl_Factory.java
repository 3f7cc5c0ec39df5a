package ca.talveno.mobile.android.domain.config.interactor;

import com.evtara.media.sdk.repository.ConfigurationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Generated factory with no scope, so every get() builds a new ConfigurationUseCaseImpl rather
 * than reusing one.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ConfigurationUseCaseImpl_Factory implements Factory<ConfigurationUseCaseImpl> {
  private final Provider<ConfigurationRepository> repositoryProvider;

  public ConfigurationUseCaseImpl_Factory(
      Provider<ConfigurationRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ConfigurationUseCaseImpl get() {
    // The repository is fetched from its provider on each call, so its own scope decides whether
    // instances share a repository.
    return newInstance(repositoryProvider.get());
  }

  public static ConfigurationUseCaseImpl_Factory create(
      Provider<ConfigurationRepository> repositoryProvider) {
    return new ConfigurationUseCaseImpl_Factory(repositoryProvider);
  }

  /**
   * Bypasses providers entirely; used when the caller already holds a ConfigurationRepository and
   * wants a fresh use case.
   */
  public static ConfigurationUseCaseImpl newInstance(
      ConfigurationRepository repository) {
    return new ConfigurationUseCaseImpl(repository);
  }
}
