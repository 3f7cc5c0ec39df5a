package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.environment.SportsEnvironment;
import com.evtara.media.sdk.repository.EnvironmentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: every get() pulls the repository from the provider and asks the module for the current
 * environment again, so a later call may reflect a changed environment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_CurrentEnvironmentFactory implements Factory<SportsEnvironment> {
  private final TsnModule module;

  private final Provider<EnvironmentRepository> provider;

  public TsnModule_CurrentEnvironmentFactory(TsnModule module,
      Provider<EnvironmentRepository> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public SportsEnvironment get() {
    return currentEnvironment(module, provider.get());
  }

  public static TsnModule_CurrentEnvironmentFactory create(TsnModule module,
      Provider<EnvironmentRepository> provider) {
    return new TsnModule_CurrentEnvironmentFactory(module, provider);
  }

  // Throws when the module yields a null environment.
  public static SportsEnvironment currentEnvironment(TsnModule instance,
      EnvironmentRepository environmentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.currentEnvironment(environmentRepository));
  }
}
