package ca.talveno.mobile.android.common.utils

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.setAnimationStyle(@StyleRes styleRes: Int) {
    // Without a dialog or window, nothing happens.
    dialog?.window?.let { window ->
        window.attributes = window.attributes?.apply {
            windowAnimations = styleRes
        }
    }
}

fun DialogFragment.showSafely(fragmentManager: FragmentManager, tag: String?) {
    // Calling show on a destroyed manager would fail, so the call is skipped.
    if (!fragmentManager.isDestroyed) {
        show(fragmentManager, tag)
    }
}
