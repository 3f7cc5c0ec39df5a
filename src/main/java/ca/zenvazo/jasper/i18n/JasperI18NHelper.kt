package ca.zenvazo.jasper.i18n

import com.dralanor.trikot.kword.KWord

object JasperI18NHelper : JasperTranslationFileLoader {
    override fun loadTranslationFile(path: String): String? {
        // The absolute path is resolved against the classpath; returns null when the resource is
        // absent.
        return KWord::class.java.getResource("/translations-jasper/$path")?.readBytes()
            ?.let { String(it, Charsets.UTF_8) }
    }
}
