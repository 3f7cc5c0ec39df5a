package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.debug.DebugActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects DebugActivity; fragments it hosts are bound through
 * FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindDebugActivity.DebugActivitySubcomponent.class)
public abstract class ActivityBuilder_BindDebugActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface DebugActivitySubcomponent extends AndroidInjector<DebugActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DebugActivity> {
    }
  }
}
