package com.zenvazo.grandpool.viewmodel.standings

import com.dralanor.trikot.datasources.flow.RetryableDataFlow

/**
 * Each call triggers retry on the given data flow.
 */
internal class RetryRef(private val flow: RetryableDataFlow<*>) : () -> Unit {
    override fun invoke() {
        flow.retry()
    }
}
