package ca.talveno.mobile.android.betting.slip

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Suspends until every subscriber has room to take the close request.
 */
private suspend fun SlipEmitOnceCoroutine(closeSlipRequested: MutableSharedFlow<Unit>) {
    closeSlipRequested.emit(Unit)
}
