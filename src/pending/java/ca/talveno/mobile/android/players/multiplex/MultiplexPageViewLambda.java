package ca.talveno.mobile.android.players.multiplex;

import androidx.compose.runtime.State;
import androidx.lifecycle.LifecycleOwner;

import ca.talveno.mobile.android.common.composable.LocationState;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Carries the captured state, so invoking it binds a MultiplexGridView through
 * MultiplexPageContent.bindGridView.
 */
public final class MultiplexPageViewLambda implements Function1 {
    public MultiplexPageViewLambda(StateFlow stateFlow, LifecycleOwner lifecycleOwner, LocationState locationState, boolean enabled, State visibilityState) {
        this.stateFlow = stateFlow;
        this.lifecycleOwner = lifecycleOwner;
        this.locationState = locationState;
        this.enabled = enabled;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object gridView) {
        return MultiplexPageContent.bindGridView(this.stateFlow, this.lifecycleOwner, this.locationState, this.enabled, this.visibilityState, (MultiplexGridView) gridView);
    }

    public final StateFlow stateFlow;
    public final LifecycleOwner lifecycleOwner;
    public final LocationState locationState;
    public final boolean enabled;
    public final State visibilityState;
}
