package ca.talveno.mobile.android.nativewidget.news.configuration

import kotlinx.serialization.Serializable

/**
 * A serializable object gives a typed navigation destination that carries no arguments.
 */
@Serializable
internal object ConfigureWidgetView
