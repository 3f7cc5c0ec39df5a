package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPActualPlanActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPActualPlanActivity; its fragments get bindings from
 * FragmentBuilder in this subcomponent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPActualPlanActivity.IAPActualPlanActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPActualPlanActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPActualPlanActivitySubcomponent extends AndroidInjector<IAPActualPlanActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPActualPlanActivity> {
    }
  }
}
