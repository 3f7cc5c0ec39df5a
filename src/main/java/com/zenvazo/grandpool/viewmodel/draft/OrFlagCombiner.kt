package com.zenvazo.grandpool.viewmodel.draft

/**
 * Combines two flags; the result is true when either input is true.
 */
private object OrFlagCombiner {
    suspend fun createWithFlags(first: Boolean, second: Boolean): Boolean = first || second
}
