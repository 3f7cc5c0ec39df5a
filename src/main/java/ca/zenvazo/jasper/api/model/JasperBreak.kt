package ca.zenvazo.jasper.api.model

/**
 * start and end are Longs in the same unit; the type has no range check that start comes before
 * end.
 */
data class JasperBreak(
    val type: Type,
    val start: Long,
    val end: Long
) {
    enum class Type {
        INTRO,
        RECAP;

        companion object {
            /**
             * Case-insensitive match on the enum name, so "Intro" maps to INTRO; null or unknown
             * values return null.
             */
            fun fromCapiTypeValue(typeValue: String?): Type? {
                return typeValue?.let {
                    values().firstOrNull {
                        it.name.lowercase() == typeValue.lowercase()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Zero-length placeholder whose INTRO type carries no meaning.
         */
        val inactive = JasperBreak(Type.INTRO, 0, 0)
    }
}
