package com.zenvazo.grandpool.viewmodel.draft

/**
 * Combines two loading flags; the result is true when either is true.
 */
private object LoadingOrCombiner {
    suspend fun createWithFlags(first: Boolean, second: Boolean): Boolean = first || second
}
