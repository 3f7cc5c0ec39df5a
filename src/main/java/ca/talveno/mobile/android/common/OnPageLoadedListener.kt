package ca.talveno.mobile.android.common

/**
 * The title and url may be null in every callback. Progress is passed as given.
 */
interface OnPageLoadedListener {
    fun onPageStarted(title: String?, url: String?)

    fun onPageFinished(title: String?, url: String?)

    fun onBackPressed(title: String?, url: String?)

    fun onProgressChanged(title: String?, url: String?, progress: Int)
}
