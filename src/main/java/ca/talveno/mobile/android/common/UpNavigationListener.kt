package ca.talveno.mobile.android.common

interface UpNavigationListener {
    /**
     * Called when the user taps the toolbar up button.
     */
    fun onUpNavigationTapped()
}
