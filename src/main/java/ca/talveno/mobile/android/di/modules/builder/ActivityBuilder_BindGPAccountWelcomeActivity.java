package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.grandpool.GPAccountWelcomeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects GPAccountWelcomeActivity; fragments it hosts resolve
 * through FragmentBuilder within this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindGPAccountWelcomeActivity.GPAccountWelcomeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindGPAccountWelcomeActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface GPAccountWelcomeActivitySubcomponent extends AndroidInjector<GPAccountWelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<GPAccountWelcomeActivity> {
    }
  }
}
