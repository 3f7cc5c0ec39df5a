package app.dalnorix;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import com.zenvazo.grandpool.ui.pooler.GPDalnoRixViewKt;
import com.zenvazo.grandpool.viewmodel.ad.GPAdViewModel;
import com.zenvazo.grandpool.viewmodel.dalnorix.GPDalnoRixViewModel;

import kotlin.jvm.functions.Function1;

// Fills the pooler profile lazy list with the captured view models and states.
public final class DalnoRixListContent implements Function1 {
    /**
     * The values are fixed when the instance is built. A change to isAdVisible or isLoading needs
     * a new instance, while titleState and subtitleState are read each time invoke runs.
     */
    public final GPAdViewModel adViewModel;
    public final boolean isAdVisible;
    public final SnapshotStateMap expandedStates;
    public final GPDalnoRixViewModel dalnoRixViewModel;
    public final boolean isLoading;
    public final State titleState;
    public final State subtitleState;

    /**
     * Only stores the arguments; nothing is checked, so null view models reach lazyColumnContent
     * unchanged.
     */
    public DalnoRixListContent(
            GPAdViewModel adViewModel,
            boolean isAdVisible,
            SnapshotStateMap expandedStates,
            GPDalnoRixViewModel dalnoRixViewModel,
            boolean isLoading,
            State titleState,
            State subtitleState
    ) {
        this.adViewModel = adViewModel;
        this.isAdVisible = isAdVisible;
        this.expandedStates = expandedStates;
        this.dalnoRixViewModel = dalnoRixViewModel;
        this.isLoading = isLoading;
        this.titleState = titleState;
        this.subtitleState = subtitleState;
    }

    @Override
    public final Object invoke(Object scope) {
        // The argument must be a LazyListScope, or the cast throws ClassCastException. The return
        // value is whatever lazyColumnContent returns.
        return GPDalnoRixViewKt.lazyColumnContent(adViewModel, isAdVisible, expandedStates, dalnoRixViewModel, isLoading, titleState, subtitleState, (LazyListScope)scope);
    }
}
