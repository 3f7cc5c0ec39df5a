package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.main.fragment.TabbingSectionFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TabbingSectionFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTabbingSectionFragment.TabbingSectionFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTabbingSectionFragment {

    /**
     * One subcomponent per TabbingSectionFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TabbingSectionFragmentSubcomponent extends AndroidInjector<TabbingSectionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TabbingSectionFragment> { }

    }
}
