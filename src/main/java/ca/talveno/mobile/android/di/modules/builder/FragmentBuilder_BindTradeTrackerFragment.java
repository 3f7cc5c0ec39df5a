package ca.talveno.mobile.android.di.modules.builder;

import ca.talveno.mobile.android.tracker.trade.TradeTrackerFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Declares the Dagger subcomponent that injects {@link TradeTrackerFragment}.
 */
@dagger.Module(subcomponents = FragmentBuilder_BindTradeTrackerFragment.TradeTrackerFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindTradeTrackerFragment {

    /**
     * One subcomponent per TradeTrackerFragment instance; the parent component must install this
     * module or injecting the fragment finds no factory.
     */
    @Subcomponent
    public interface TradeTrackerFragmentSubcomponent extends AndroidInjector<TradeTrackerFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TradeTrackerFragment> { }

    }
}
