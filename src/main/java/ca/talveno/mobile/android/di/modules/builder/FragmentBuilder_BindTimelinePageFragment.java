package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.timeline.TimelinePageFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TimelinePageFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTimelinePageFragment.TimelinePageFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTimelinePageFragment {

    /**
     * One subcomponent per TimelinePageFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TimelinePageFragmentSubcomponent extends AndroidInjector<TimelinePageFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TimelinePageFragment> { }

    }
}
