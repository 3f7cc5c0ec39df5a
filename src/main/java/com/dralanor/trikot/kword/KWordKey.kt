package com.dralanor.trikot.kword

interface KWordKey {
    /**
     * Used for lookup, and shown as is when there is no translation.
     */
    val translationKey: String
}
