package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.web.WebFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link WebFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindWebFragment.WebFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindWebFragment {

    /**
     * One subcomponent per WebFragment instance; the parent component must install this module or
     * injecting it finds no factory.
     */
    @Subcomponent
    public interface WebFragmentSubcomponent extends AndroidInjector<WebFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<WebFragment> { }

    }
}
