package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.viewmodels.properties.Color

/**
 * percents is this slice's share of the donut, paired with its color.
 */
data class DonutSlice(val percents: Float, val color: Color)
