package ca.talveno.mobile.android.di.modules;

import android.content.Context;

import ca.talveno.mobile.android.common.App;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped provider of Context from the App instance; each get() asks the module again and returns
 * what it gives without caching.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  private final Provider<App> provider;

  public ApplicationModule_ProvidesContextFactory(ApplicationModule module, Provider<App> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public Context get() {
    return providesContext(module, provider.get());
  }

  public static ApplicationModule_ProvidesContextFactory create(ApplicationModule module,
      Provider<App> provider) {
    return new ApplicationModule_ProvidesContextFactory(module, provider);
  }

  // Throws if the module returns null, so callers never receive a null Context.
  public static Context providesContext(ApplicationModule instance, App app) {
    return Preconditions.checkNotNullFromProvides(instance.providesContext(app));
  }
}
