package com.evtara.media.sdk.viewmodel.components

import org.reactivestreams.Publisher

/**
 * Both members are mutable, and selection is a publisher.
 */
interface SportsPickerItemViewModel {
    var title: String
    var selected: Publisher<Boolean>
}
