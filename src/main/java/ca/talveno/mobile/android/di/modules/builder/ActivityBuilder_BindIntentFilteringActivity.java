package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.deeplink.IntentFilteringActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Registers a subcomponent that injects IntentFilteringActivity, the link router; fragments it hosts
 * resolve through FragmentBuilder.
 */
@dagger.Module(subcomponents = ActivityBuilder_BindIntentFilteringActivity.IntentFilteringActivitySubcomponent.class)
public abstract class ActivityBuilder_BindIntentFilteringActivity {
  /**
   * Dagger makes one of these subcomponents for each IntentFilteringActivity it injects. Listing
   * FragmentBuilder here is what lets fragments hosted by that activity be injected.
   */
  @Subcomponent(
      modules = {
          FragmentBuilder.class,
      }
  )
  public interface IntentFilteringActivitySubcomponent extends AndroidInjector<IntentFilteringActivity> {
    // Dagger calls this factory to create the subcomponent for each activity instance.
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<IntentFilteringActivity> {
    }
  }
}
