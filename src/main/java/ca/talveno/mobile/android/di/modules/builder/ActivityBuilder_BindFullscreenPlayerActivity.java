package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.players.regular.FullscreenPlayerActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects FullscreenPlayerActivity; fragments inside it get bindings
 * from FragmentBuilder in this subcomponent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindFullscreenPlayerActivity.FullscreenPlayerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindFullscreenPlayerActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface FullscreenPlayerActivitySubcomponent extends AndroidInjector<FullscreenPlayerActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<FullscreenPlayerActivity> {
    }
  }
}
