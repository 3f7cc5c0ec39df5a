package com.evtara.media.articles.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.newSingleThreadContext

/**
 * Dispatchers are vars, so callers can replace them at runtime.
 */
object AcDispatchers {
  var Default: CoroutineDispatcher = Dispatchers.Default
  var IO: CoroutineDispatcher =
      Dispatchers.IO.limitedParallelism(100)
  /**
   * All work here runs one task at a time on a single dedicated thread.
   */
  var SingleThreaded: CoroutineDispatcher = newSingleThreadContext("SingleThreaded").limitedParallelism(1)
}
