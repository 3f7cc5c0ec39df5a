package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.betting.tutorial.BetSlipTutorialActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the module name, this subcomponent injects BetSlipTutorialActivity, with fragment
 * bindings from FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindBetSlipPageActivity.BetSlipTutorialActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBetSlipPageActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface BetSlipTutorialActivitySubcomponent extends AndroidInjector<BetSlipTutorialActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BetSlipTutorialActivity> {
    }
  }
}
