package com.evtara.media.articles.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * Wraps the value in a flow that emits it once and completes.
 */
inline fun <T> T.toFlow(): Flow<T> = flowOf(this)
