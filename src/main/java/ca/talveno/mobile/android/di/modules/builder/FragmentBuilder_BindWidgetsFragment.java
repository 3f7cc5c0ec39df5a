package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.widgets.WidgetsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link WidgetsFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindWidgetsFragment.WidgetsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWidgetsFragment {

    /**
     * One subcomponent per WidgetsFragment instance; the parent component must install this module
     * or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface WidgetsFragmentSubcomponent extends AndroidInjector<WidgetsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WidgetsFragment> { }

    }
}
