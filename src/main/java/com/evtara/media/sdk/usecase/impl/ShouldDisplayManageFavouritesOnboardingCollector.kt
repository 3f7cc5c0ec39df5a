package com.evtara.media.sdk.usecase.impl

import kotlinx.coroutines.flow.FlowCollector

internal class ShouldDisplayManageFavouritesOnboardingCollector(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<Boolean?> {
    /**
     * A null value throws NullPointerException, which ends the collection.
     */
    override suspend fun emit(value: Boolean?) {
        @Suppress("UnsafeCallOnNullableType")
        downstream.emit(value!!.not())
    }
}
