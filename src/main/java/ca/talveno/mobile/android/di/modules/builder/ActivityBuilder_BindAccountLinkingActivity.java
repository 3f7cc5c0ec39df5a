package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.account.AccountLinkingActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects AccountLinkingActivity; the activity must be injected
 * through AndroidInjector to reach it.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindAccountLinkingActivity.AccountLinkingActivitySubcomponent.class)
public abstract class ActivityBuilder_BindAccountLinkingActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface AccountLinkingActivitySubcomponent extends AndroidInjector<AccountLinkingActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AccountLinkingActivity> {
    }
  }
}
