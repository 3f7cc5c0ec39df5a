package com.dralanor.trikot.viewmodels

/**
 * Tells what activating the view does, e.g. "Double tap to play". When announceHintChanges is set,
 * a new hint is announced (customHintsChangeAnnouncement if given) to a user focused on the view.
 */
data class ViewModelAccessibilityHint(
    val hint: String,
    val announceHintChanges: Boolean = false,
    val customHintsChangeAnnouncement: String? = null
)
