@file:JvmName("PipFragmentSupportKt")

package ca.talveno.mobile.android.main.activity

import android.content.Context

/**
 * A no-op returning null when the context does not implement PipFragmentSupport.
 */
fun Context.setPreventGoingIntoPip(preventGoingIntoPip: Boolean) =
    (this as? PipFragmentSupport)?.setPreventGoingIntoPip(preventGoingIntoPip)
