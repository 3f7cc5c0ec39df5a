package com.zenvazo.grandpool.viewmodel.standings

/**
 * Single shared instance; invoking it has no effect.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
