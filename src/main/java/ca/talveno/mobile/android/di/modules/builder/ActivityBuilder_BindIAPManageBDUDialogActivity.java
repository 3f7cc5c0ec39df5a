package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPManageBDUDialogActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPManageBDUDialogActivity; fragments hosted there resolve
 * through FragmentBuilder within this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPManageBDUDialogActivity.IAPManageBDUDialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPManageBDUDialogActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPManageBDUDialogActivitySubcomponent extends AndroidInjector<IAPManageBDUDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPManageBDUDialogActivity> {
    }
  }
}
