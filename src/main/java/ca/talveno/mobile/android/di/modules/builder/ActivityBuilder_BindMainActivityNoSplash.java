package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.main.activity.MainActivityNoSplash;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects MainActivityNoSplash; fragments it hosts resolve through
 * FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivityNoSplash.MainActivityNoSplashSubcomponent.class)
public abstract class ActivityBuilder_BindMainActivityNoSplash {
  /**
   * Dagger makes one of these subcomponents for each MainActivityNoSplash it injects. Listing
   * FragmentBuilder here lets fragments hosted by it be injected.
   */
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface MainActivityNoSplashSubcomponent extends AndroidInjector<MainActivityNoSplash> {
    // Dagger calls this factory to create the subcomponent for each activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivityNoSplash> {
    }
  }
}
