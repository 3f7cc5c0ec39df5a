package ca.talveno.mobile.android.di.modules;

import com.evtara.media.sdk.factories.ServiceLocator;
import com.evtara.media.sdk.usecase.GetCommentsCountUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory; each get() fetches a ServiceLocator and asks the module for a new use case
 * reference, with no caching here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideGetCommentsCountUseCaseFactory implements Factory<GetCommentsCountUseCase> {
  private final TsnModule module;

  private final Provider<ServiceLocator> provider;

  public TsnModule_ProvideGetCommentsCountUseCaseFactory(TsnModule module,
      Provider<ServiceLocator> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public GetCommentsCountUseCase get() {
    return provideGetCommentsCountUseCase(module, provider.get());
  }

  public static TsnModule_ProvideGetCommentsCountUseCaseFactory create(TsnModule module,
      Provider<ServiceLocator> provider) {
    return new TsnModule_ProvideGetCommentsCountUseCaseFactory(module, provider);
  }

  // Throws when the module returns null, so injected GetCommentsCountUseCase fields are never
  // null.
  public static GetCommentsCountUseCase provideGetCommentsCountUseCase(TsnModule instance,
      ServiceLocator serviceLocator) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetCommentsCountUseCase(serviceLocator));
  }
}
