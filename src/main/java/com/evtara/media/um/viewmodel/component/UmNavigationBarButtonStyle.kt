package com.evtara.media.um.viewmodel.component

/**
 * Selects how a navigation bar button is drawn.
 */
enum class UmNavigationBarButtonStyle {

    /**
     * Default navigation bar button style.
     */
    DEFAULT,

    /**
     * Language toggle button style for navigation bar.
     */
    LANGUAGE_TOGGLE
}
