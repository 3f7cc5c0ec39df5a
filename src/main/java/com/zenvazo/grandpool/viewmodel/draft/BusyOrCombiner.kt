package com.zenvazo.grandpool.viewmodel.draft

/**
 * Combines two busy flags; the result is true when either is true.
 */
private object BusyOrCombiner {
    suspend fun createWithFlags(first: Boolean, second: Boolean): Boolean = first || second
}
