package ca.talveno.mobile.android.di.modules;

import android.content.Context;

import com.evtara.media.sdk.factories.ServiceLocator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped; the component is expected to cache the result so one ServiceLocator is shared,
 * though this class itself creates anew per get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TsnModule_ProvideServiceLocatorFactory implements Factory<ServiceLocator> {
  private final TsnModule module;

  private final Provider<Context> provider;

  public TsnModule_ProvideServiceLocatorFactory(TsnModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ServiceLocator get() {
    return provideServiceLocator(module, provider.get());
  }

  public static TsnModule_ProvideServiceLocatorFactory create(TsnModule module,
      Provider<Context> provider) {
    return new TsnModule_ProvideServiceLocatorFactory(module, provider);
  }

  // Throws if the module returns a null ServiceLocator, which every dependent factory here would
  // need.
  public static ServiceLocator provideServiceLocator(TsnModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceLocator(context));
  }
}
