package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.dialog.ConfirmationDialogActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Despite the module name, this subcomponent injects ConfirmationDialogActivity; another binding
 * for that activity would conflict.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindBetSlipRemoveFABDialogActivity.ConfirmationDialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBetSlipRemoveFABDialogActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface ConfirmationDialogActivitySubcomponent extends AndroidInjector<ConfirmationDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConfirmationDialogActivity> {
    }
  }
}
