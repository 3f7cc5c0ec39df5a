package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.betting.dialog.BettingDialogActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * The module name differs from the bound type; this subcomponent injects BettingDialogActivity,
 * with FragmentBuilder for its fragments.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAvancedBettingDialogActivity.BettingDialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAvancedBettingDialogActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface BettingDialogActivitySubcomponent extends AndroidInjector<BettingDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BettingDialogActivity> {
    }
  }
}
