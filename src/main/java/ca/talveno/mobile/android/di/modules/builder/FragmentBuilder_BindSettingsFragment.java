package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.settings.SettingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link SettingsFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindSettingsFragment.SettingsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSettingsFragment {

    /**
     * Each fragment instance gets its own subcomponent, so bindings scoped here live only as long
     * as that one SettingsFragment injection graph.
     */
    @Subcomponent
    public interface SettingsFragmentSubcomponent extends AndroidInjector<SettingsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SettingsFragment> { }

    }
}
