package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.UserPreferencesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() fetches a ServiceLocator and calls the module again, with no
 * caching in this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideUserPreferenceUseCaseFactory implements Factory<UserPreferencesUseCase> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideUserPreferenceUseCaseFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UserPreferencesUseCase get() {
    return provideUserPreferenceUseCase(module, provider.get());
  }

  public static TsnModule_ProvideUserPreferenceUseCaseFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideUserPreferenceUseCaseFactory(module, provider);
  }

  // Throws when the module returns null, so the failure shows at injection rather than at first
  // use.
  public static UserPreferencesUseCase provideUserPreferenceUseCase(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserPreferenceUseCase(serviceLocator));
  }
}
