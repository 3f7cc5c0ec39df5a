package com.evtara.media.sdk.viewmodel.widgets.test

import com.evtara.media.sdk.extensions.haveTheSameData
import com.evtara.media.sdk.model.configuration.navigation.page.widget.TestWidget
import com.evtara.media.sdk.viewmodel.components.MutableRawValueLabelViewModel
import com.evtara.media.sdk.viewmodel.widgets.WidgetParams
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelImpl
import com.evtara.media.sdk.viewmodel.widgets.WidgetViewModelType
import com.dralanor.trikot.datasources.extensions.value
import com.dralanor.trikot.viewmodels.ListItemViewModel

class TestWidgetViewModelImpl(private val params: WidgetParams<String, TestWidget>) : WidgetViewModelImpl<String, TestWidget>(params), TestWidgetViewModel {

    /**
     * The value is read once at construction, so the timestamp label does not follow later changes
     * to dataState.
     */
    private val text = value(dataState)
    /**
     * A null value shows an empty label.
     */
    override val timestamp = MutableRawValueLabelViewModel(text ?: "")
    override val type = WidgetViewModelType.TEST

    /**
     * Two test widgets match only if they share the same logoType and their data states hold the
     * same data. Any other list item type never matches.
     */
    override fun haveTheSameContent(other: ListItemViewModel): Boolean {
        return when {
            this === other -> true
            other !is TestWidgetViewModelImpl -> false
            params.logoType != other.params.logoType -> false
            else -> dataState.haveTheSameData(other.dataState)
        }
    }
}
