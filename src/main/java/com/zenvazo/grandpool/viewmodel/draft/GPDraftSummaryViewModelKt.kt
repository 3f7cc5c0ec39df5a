package com.zenvazo.grandpool.viewmodel.draft

import com.dralanor.trikot.viewmodels.declarative.navigation.VMDNavigationResult

/**
 * Reads the "index" extra set by the summary rows; null when absent, and toInt throws if the value
 * is not numeric.
 */
val VMDNavigationResult.draftIndex: Int?
    get() = extra["index"]?.toString()?.toInt()
