package ca.talveno.mobile.android.extensions

import androidx.glance.GlanceModifier

/**
 * Returns the receiver unchanged when the condition is false.
 */
fun GlanceModifier.applyIf(
    condition: Boolean,
    content: GlanceModifier.() -> GlanceModifier
): GlanceModifier = if (condition) content() else this

/**
 * Apply a [GlanceModifier] extension if the argument is not null, or return the unmodified
 * [GlanceModifier].
 */
fun <T : Any> GlanceModifier.applyIfNotNull(
    value: T?,
    content: GlanceModifier.(T) -> GlanceModifier?
): GlanceModifier = value?.let { content(it) } ?: this

/**
 * Applies the modifier only when the value is null.
 */
fun <T> GlanceModifier.applyIfNull(
    value: T?,
    content: GlanceModifier.() -> GlanceModifier
): GlanceModifier = if (value == null) content() else this

fun GlanceModifier.applyUnless(
    condition: Boolean,
    content: GlanceModifier.() -> GlanceModifier
): GlanceModifier = if (!condition) content() else this
