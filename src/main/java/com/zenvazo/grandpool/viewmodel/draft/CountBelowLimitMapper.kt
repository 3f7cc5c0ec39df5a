package com.zenvazo.grandpool.viewmodel.draft

private object CountBelowLimitMapper {
    /**
     * True only while count is strictly below limit, so count equal to limit gives false.
     */
    suspend fun createWithCounts(limit: Int, count: Int): Boolean = count < limit
}
