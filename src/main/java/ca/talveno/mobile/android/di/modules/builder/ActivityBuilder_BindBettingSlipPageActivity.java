package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.betting.slip.BettingSlipPageActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects BettingSlipPageActivity; fragments inside it resolve
 * through FragmentBuilder in this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindBettingSlipPageActivity.BettingSlipPageActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBettingSlipPageActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class
      }
  )
  public interface BettingSlipPageActivitySubcomponent extends AndroidInjector<BettingSlipPageActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BettingSlipPageActivity> {
    }
  }
}
