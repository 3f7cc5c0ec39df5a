package com.evtara.media.sdk.usecase

interface RandomStringUseCase {
    /**
     * length is passed as given; the contract sets no range for it.
     */
    fun generateRandomString(length: Int): String
}
