package com.evtara.media.sdk.viewmodel.components.mutable

import com.evtara.media.sdk.viewmodel.components.SportsPickerItemViewModel
import com.dralanor.trikot.viewmodels.factory.PropertyFactory
import org.reactivestreams.Publisher

/**
 * Picker item defaulting to an empty title and not selected.
 */
class MutableSportsPickerItemViewModel : SportsPickerItemViewModel {
    override var title: String = ""
    override var selected: Publisher<Boolean> = PropertyFactory.create(false)
}
