package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.scores.TeamScoreboardFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TeamScoreboardFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTeamScoreboardFragment.TeamScoreboardFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTeamScoreboardFragment {

    /**
     * One subcomponent per TeamScoreboardFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory at runtime.
     */
    @Subcomponent
    public interface TeamScoreboardFragmentSubcomponent extends AndroidInjector<TeamScoreboardFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TeamScoreboardFragment> { }

    }
}
