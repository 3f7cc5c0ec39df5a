package com.dralanor.trikot.viewmodels.declarative.properties

/** Styles the part of a text in range with what transform gives. */
data class VMDRichTextSpan(val range: IntRange, val spanStyleTransform: VMDSpanStyleTransform)

/**
 * Marker interface: implementations only carry data, and the renderer applies it.
 */
interface VMDSpanStyleTransform

/** Applies the span style of a text style resource. */
data class VMDSpanStyleResourceTransform(val textStyleResource: VMDTextStyleResource) : VMDSpanStyleTransform

enum class VMDKeyboardReturnKeyType { Default, Next, Done, Search }

enum class VMDKeyboardType { Default, Email, Number }

enum class VMDTextContentType { EmailAddress, Name, FamilyName, TelephoneNumber }

/** Progress toward total; with no total the progress is indeterminate. */
data class VMDProgressDetermination(val progress: Float = 0f, val total: Float = 1f)
