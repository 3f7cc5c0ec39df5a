package ca.talveno.mobile.android.common.utils

/**
 * Receives the notification when a bottom sheet has been hidden.
 */
interface BottomSheetListener {
    fun onBottomSheetHidden()
}
