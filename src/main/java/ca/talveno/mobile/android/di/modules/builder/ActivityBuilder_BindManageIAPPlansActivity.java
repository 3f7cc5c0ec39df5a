package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.ManageSubscriptionsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the module name, this subcomponent injects ManageSubscriptionsActivity, with fragment
 * bindings from FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindManageIAPPlansActivity.ManageSubscriptionsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindManageIAPPlansActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface ManageSubscriptionsActivitySubcomponent extends AndroidInjector<ManageSubscriptionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManageSubscriptionsActivity> {
    }
  }
}
