package ca.zenvazo.jasper.common.utils

import android.content.Context

// The device checks of TvContextExtension, with the context passed as an argument.

fun isAndroidTv(context: Context): Boolean = context.isAndroidTv()

/**
 * These only delegate, so each answer always matches the Context extension of the same name.
 */
fun isFireTv(context: Context): Boolean = context.isFireTv()

fun isGoogleTv(context: Context): Boolean = context.isGoogleTv()
