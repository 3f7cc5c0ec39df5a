package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.iap.IAPTermsActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IAPTermsActivity; fragments it hosts get bindings from
 * FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIAPTermsActivity.IAPTermsActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIAPTermsActivity {
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IAPTermsActivitySubcomponent extends AndroidInjector<IAPTermsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IAPTermsActivity> {
    }
  }
}
