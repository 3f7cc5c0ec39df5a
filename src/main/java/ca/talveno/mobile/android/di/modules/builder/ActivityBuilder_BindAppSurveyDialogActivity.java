package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.survey.AppSurveyDialogActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects AppSurveyDialogActivity; FragmentBuilder lets fragments
 * hosted there be injected too.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAppSurveyDialogActivity.AppSurveyDialogActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAppSurveyDialogActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface AppSurveyDialogActivitySubcomponent extends AndroidInjector<AppSurveyDialogActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AppSurveyDialogActivity> {
    }
  }
}
