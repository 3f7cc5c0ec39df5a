package ca.talveno.mobile.android.di.modules;

import android.content.Context;

import ca.talveno.mobile.android.common.utility.PreferenceHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Marked Singleton, so the component is expected to wrap this factory and call get() once; the
 * factory itself does not cache.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationModule_ProvidesPreferenceHelperFactory implements Factory<PreferenceHelper> {
  private final ApplicationModule module;

  private final Provider<Context> provider;

  public ApplicationModule_ProvidesPreferenceHelperFactory(ApplicationModule module,
      Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public PreferenceHelper get() {
    return providesPreferenceHelper(module, provider.get());
  }

  public static ApplicationModule_ProvidesPreferenceHelperFactory create(ApplicationModule module,
      Provider<Context> provider) {
    return new ApplicationModule_ProvidesPreferenceHelperFactory(module, provider);
  }

  // A null PreferenceHelper from the module makes this throw instead of being injected.
  public static PreferenceHelper providesPreferenceHelper(ApplicationModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providesPreferenceHelper(context));
  }
}
