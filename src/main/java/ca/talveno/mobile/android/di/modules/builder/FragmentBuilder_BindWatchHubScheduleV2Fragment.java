package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.watchhub.schedule.v2.WatchHubScheduleV2Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link WatchHubScheduleV2Fragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindWatchHubScheduleV2Fragment.WatchHubScheduleV2FragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWatchHubScheduleV2Fragment {

    /**
     * Kept separate from the V1 subcomponent because each fragment class needs its own injector;
     * removing either breaks injection of that schedule version.
     */
    @Subcomponent
    public interface WatchHubScheduleV2FragmentSubcomponent extends AndroidInjector<WatchHubScheduleV2Fragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchHubScheduleV2Fragment> { }

    }
}
