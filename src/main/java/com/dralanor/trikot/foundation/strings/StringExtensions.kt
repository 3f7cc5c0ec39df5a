package com.dralanor.trikot.foundation.strings

import java.text.Normalizer

/**
 * Mn is the nonspacing marks that NFD splits off accented letters.
 */
private val diacritics = "\\p{Mn}+".toRegex()

/** Removes accents and other combining marks: "Montréal" gives "Montreal". */
fun String.normalize(): String = Normalizer.normalize(this, Normalizer.Form.NFD).replace(diacritics, "")
