package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.statistics.StatisticsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link StatisticsFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindStatisticsFragment.StatisticsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindStatisticsFragment {

    /**
     * Each StatisticsFragment instance is injected through its own subcomponent; a binding scoped
     * here is never shared with another fragment or instance.
     */
    @Subcomponent
    public interface StatisticsFragmentSubcomponent extends AndroidInjector<StatisticsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<StatisticsFragment> { }

    }
}
