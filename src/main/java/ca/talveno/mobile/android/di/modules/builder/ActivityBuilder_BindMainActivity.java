package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.main.activity.MainActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects MainActivity; fragments it hosts resolve through
 * FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityBuilder_BindMainActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {
    }
  }
}
