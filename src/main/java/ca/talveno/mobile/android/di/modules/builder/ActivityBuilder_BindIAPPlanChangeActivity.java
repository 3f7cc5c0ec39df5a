package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPPlanChangeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPPlanChangeActivity; its fragments get bindings from
 * FragmentBuilder in this subcomponent.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPPlanChangeActivity.IAPPlanChangeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPPlanChangeActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPPlanChangeActivitySubcomponent extends AndroidInjector<IAPPlanChangeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPPlanChangeActivity> {
    }
  }
}
