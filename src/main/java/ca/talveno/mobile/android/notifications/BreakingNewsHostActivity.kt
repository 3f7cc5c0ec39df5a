package ca.talveno.mobile.android.notifications

interface BreakingNewsHostActivity {
    /**
     * A null result means no alert is shown; isNotShowingBreakingNewsAlert relies on that.
     */
    val breakingNewsInAppMessage: InAppMessage?
    val isNotShowingBreakingNewsAlert: Boolean
        get() = breakingNewsInAppMessage == null
}
