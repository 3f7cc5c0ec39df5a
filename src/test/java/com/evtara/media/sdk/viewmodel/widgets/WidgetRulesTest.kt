package com.evtara.media.sdk.viewmodel.widgets

import com.dralanor.trikot.datasources.DataState
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl.Companion.noDataAvailable
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** When a widget counts as having no data yet: the widgets keep their content while it loads. */
class WidgetRulesTest {

    @Test
    fun pendingOrFailedStatesHaveNoDataAndLoadedDataHas() {
        // Pending and error both count as no data; only a loaded value counts as data.
        assertTrue(noDataAvailable(DataState.pending<String, Throwable>()))
        assertTrue(noDataAvailable(DataState.error<String, Throwable>(IllegalStateException())))
        assertFalse(noDataAvailable(DataState.data<String, Throwable>("standings")))
    }
}
