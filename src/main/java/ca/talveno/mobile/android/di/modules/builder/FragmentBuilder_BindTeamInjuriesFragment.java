package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.details.TeamInjuriesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TeamInjuriesFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTeamInjuriesFragment.TeamInjuriesFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTeamInjuriesFragment {

    /**
     * One subcomponent per TeamInjuriesFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TeamInjuriesFragmentSubcomponent extends AndroidInjector<TeamInjuriesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamInjuriesFragment> { }

    }
}
