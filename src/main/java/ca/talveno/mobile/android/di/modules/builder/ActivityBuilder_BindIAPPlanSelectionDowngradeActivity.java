package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPPlanSelectionDowngradeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPPlanSelectionDowngradeActivity, kept separate from
 * IAPPlanSelectionActivity; its fragments resolve through FragmentBuilder in this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPPlanSelectionDowngradeActivity.IAPPlanSelectionDowngradeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPPlanSelectionDowngradeActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPPlanSelectionDowngradeActivitySubcomponent extends AndroidInjector<IAPPlanSelectionDowngradeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPPlanSelectionDowngradeActivity> {
    }
  }
}
