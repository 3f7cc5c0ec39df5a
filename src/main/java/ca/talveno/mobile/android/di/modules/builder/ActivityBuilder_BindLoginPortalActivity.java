package ca.talveno.mobile.android.di.modules.builder;

import com.evtara.media.um.LoginPortalActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Binds LoginPortalActivity from the com.evtara.media.um package, so that activity must also use
 * AndroidInjector.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindLoginPortalActivity.LoginPortalActivitySubcomponent.class)
public abstract class ActivityBuilder_BindLoginPortalActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface LoginPortalActivitySubcomponent extends AndroidInjector<LoginPortalActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginPortalActivity> {
    }
  }
}
