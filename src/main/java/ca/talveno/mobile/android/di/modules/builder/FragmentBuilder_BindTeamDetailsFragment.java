package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.details.TeamDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TeamDetailsFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTeamDetailsFragment.TeamDetailsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTeamDetailsFragment {

    /**
     * One subcomponent per TeamDetailsFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TeamDetailsFragmentSubcomponent extends AndroidInjector<TeamDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamDetailsFragment> { }

    }
}
