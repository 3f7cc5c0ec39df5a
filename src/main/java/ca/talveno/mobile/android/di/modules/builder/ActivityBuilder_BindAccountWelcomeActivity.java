package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.welcome.AccountWelcomeActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects AccountWelcomeActivity; its fragments get bindings from
 * FragmentBuilder inside this scope.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAccountWelcomeActivity.AccountWelcomeActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAccountWelcomeActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface AccountWelcomeActivitySubcomponent extends AndroidInjector<AccountWelcomeActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountWelcomeActivity> {
    }
  }
}
