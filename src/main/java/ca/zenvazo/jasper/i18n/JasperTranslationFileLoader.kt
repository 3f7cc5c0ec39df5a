package ca.zenvazo.jasper.i18n

interface JasperTranslationFileLoader {
    /**
     * Returns the file's text, or null when it cannot be found.
     */
    fun loadTranslationFile(path: String): String?
}
