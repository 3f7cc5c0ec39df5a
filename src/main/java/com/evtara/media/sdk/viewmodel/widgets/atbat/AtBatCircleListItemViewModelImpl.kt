package com.evtara.media.sdk.viewmodel.widgets.atbat

import com.dralanor.trikot.viewmodels.mutable.MutableListItemViewModel
import com.dralanor.trikot.viewmodels.properties.Color

/**
 * comparableId is the circle's position as text, so list diffing matches circles by index.
 */
class AtBatCircleListItemViewModelImpl(
    override val color: Color,
    override var comparableId: String) : MutableListItemViewModel(), AtBatCircleListItemViewModel
