package ca.talveno.mobile.android.common.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A null message shows nothing and returns Unit.
 */
fun showErrorMessage(
    message: String?,
    view: View
) = message?.run { Snackbar.make(view, this, Snackbar.LENGTH_SHORT).show() } ?: Unit
