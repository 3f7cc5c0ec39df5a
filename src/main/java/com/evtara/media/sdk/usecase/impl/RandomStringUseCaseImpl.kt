package com.evtara.media.sdk.usecase.impl

import com.evtara.media.sdk.usecase.RandomStringUseCase
import kotlin.random.Random
import org.koin.core.annotation.Single

@Single
internal class RandomStringUseCaseImpl : RandomStringUseCase {
    override fun generateRandomString(length: Int): String {
        val allowedChars = "0123456789abcdefghijklmnopqrstuvwxyz"
        // Characters are drawn independently and uniformly from the 36 lowercase alphanumerics
        // with the default, non-cryptographic generator; a length of zero or less gives an empty
        // string.
        return (1..length)
            .map { allowedChars.random(Random) }
            .joinToString("")
    }

    companion object
}
