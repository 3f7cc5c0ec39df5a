package com.evtara.media.sdk.viewmodel.components

import com.dralanor.trikot.streams.reactive.MutablePublisher
import com.dralanor.trikot.viewmodels.ViewModel
import org.reactivestreams.Publisher

/**
 * initialSelectedIndex is a plain value, while selectedIndex is a publisher that changes with
 * setSelectedIndex.
 */
interface SportsPickerViewModel : ViewModel {
    val items: Publisher<List<SportsPickerItemViewModel>>
    val selectedId: MutablePublisher<String>
    val selectedIndex: Publisher<Int>
    val initialSelectedIndex: Int
    fun setSelectedIndex(index: Int)
}
