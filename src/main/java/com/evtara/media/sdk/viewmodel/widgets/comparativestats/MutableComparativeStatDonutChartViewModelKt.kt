@file:JvmName("MutableComparativeStatDonutChartViewModelKt")

package com.evtara.media.sdk.viewmodel.widgets.comparativestats

/**
 * Creates a donut, lets the closure configure it, then returns it.
 */
internal inline fun statDonutChart(closure : MutableComparativeStatDonutChartViewModel.() -> Unit): MutableComparativeStatDonutChartViewModel {
    val model = MutableComparativeStatDonutChartViewModel()
    closure(model)
    return model
}
