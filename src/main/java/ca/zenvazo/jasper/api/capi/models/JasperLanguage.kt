package ca.zenvazo.jasper.api.capi.models

import ca.zenvazo.jasper.api.config.JasperPickerValue
import java.util.Locale

enum class JasperLanguage(val code: String): JasperPickerValue {
    FR("fr"),
    EN("en");

    /**
     * The picker shows the lowercase code, while key() gives the enum name.
     */
    override fun displayName(): String {
        return this.code
    }

    override fun key(): String {
        return this.name
    }

    companion object {
        /**
         * Matching ignores case using the root locale, so "FR" or "Fr" finds FR; a null or unknown
         * code returns null.
         */
        fun fromCode(code: String?): JasperLanguage? {
            return if (code != null) {
                JasperLanguage.values().firstOrNull {
                    it.code.lowercase(Locale.ROOT) == code.lowercase(
                        Locale.ROOT
                    )
                }
            } else {
                null
            }
        }
    }
}
