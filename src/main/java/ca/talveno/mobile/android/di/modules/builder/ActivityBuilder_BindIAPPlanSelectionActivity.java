package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPPlanSelectionActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPPlanSelectionActivity; fragments hosted there get
 * bindings from FragmentBuilder within this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPPlanSelectionActivity.IAPPlanSelectionActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPPlanSelectionActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPPlanSelectionActivitySubcomponent extends AndroidInjector<IAPPlanSelectionActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPPlanSelectionActivity> {
    }
  }
}
