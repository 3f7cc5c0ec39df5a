package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPPlanListActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPPlanListActivity; fragments it hosts resolve through
 * FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPPlanListActivity.IAPPlanListActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPPlanListActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPPlanListActivitySubcomponent extends AndroidInjector<IAPPlanListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPPlanListActivity> {
    }
  }
}
