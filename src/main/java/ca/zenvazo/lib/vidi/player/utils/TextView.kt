package ca.zenvazo.lib.vidi.player.utils

import android.widget.TextView

import java.util.Locale

fun TextView.setText(stringResourceId: Int, locale: Locale) {
    // Resolves the string in the given locale rather than the device locale.
    text = context.getText(stringResourceId, locale)
}

fun TextView.setText(stringResourceId: Int, language: Language) {
    setText(stringResourceId, language.toLocale())
}
