package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.details.TransactionsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TransactionsFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTransactionsFragment.TransactionsFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTransactionsFragment {

    /**
     * One subcomponent per TransactionsFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TransactionsFragmentSubcomponent extends AndroidInjector<TransactionsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TransactionsFragment> { }
    }
}
