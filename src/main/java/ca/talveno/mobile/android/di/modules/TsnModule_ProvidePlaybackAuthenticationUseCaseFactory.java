package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.PlaybackAuthenticationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() resolves the ServiceLocator and calls the module again, so nothing
 * here keeps one use case instance across injections.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvidePlaybackAuthenticationUseCaseFactory implements Factory<PlaybackAuthenticationUseCase> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvidePlaybackAuthenticationUseCaseFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PlaybackAuthenticationUseCase get() {
    return providePlaybackAuthenticationUseCase(module, provider.get());
  }

  public static TsnModule_ProvidePlaybackAuthenticationUseCaseFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvidePlaybackAuthenticationUseCaseFactory(module, provider);
  }

  // Throws when the module returns null, so no consumer receives a null
  // PlaybackAuthenticationUseCase.
  public static PlaybackAuthenticationUseCase providePlaybackAuthenticationUseCase(
      TsnModule instance, ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaybackAuthenticationUseCase(serviceLocator));
  }
}
