package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.watchhub.WatchHubFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link WatchHubFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindWatchHubFragment.WatchHubFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWatchHubFragment {

    /**
     * One subcomponent per WatchHubFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface WatchHubFragmentSubcomponent extends AndroidInjector<WatchHubFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WatchHubFragment> { }

    }
}
