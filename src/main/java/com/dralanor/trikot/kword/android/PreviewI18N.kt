package com.dralanor.trikot.kword.android

import com.dralanor.trikot.kword.DefaultI18N
import com.dralanor.trikot.kword.KwordLoader
import java.io.File

/** Translations read from a JSON file, for Compose previews. Throws FileNotFoundException when it is missing. */
class PreviewI18N(filePath: String) : DefaultI18N() {
    init {
        // Reads this one file as is, without the per-language merging KwordLoader does.
        changeLocaleStrings(KwordLoader.parseTranslations(File(filePath).readText()))
    }
}
