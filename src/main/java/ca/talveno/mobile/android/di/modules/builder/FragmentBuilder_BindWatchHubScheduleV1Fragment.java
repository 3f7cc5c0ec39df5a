package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.watchhub.schedule.v1.WatchHubScheduleV1Fragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link WatchHubScheduleV1Fragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindWatchHubScheduleV1Fragment.WatchHubScheduleV1FragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWatchHubScheduleV1Fragment {

    /**
     * Kept separate from the V2 subcomponent because each fragment class needs its own injector;
     * removing either breaks injection of that schedule version.
     */
    @Subcomponent
    public interface WatchHubScheduleV1FragmentSubcomponent extends AndroidInjector<WatchHubScheduleV1Fragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchHubScheduleV1Fragment> { }

    }
}
