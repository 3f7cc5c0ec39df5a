package ca.zenvazo.jasper.advertising

enum class JasperAdRule(
    val type: String
) {
    MID(type = "mid"),
    NO_ADS(type = "noads"),
    PRE(type = "pre"),
    PRE_MID(type = "premid"),

    // Ad rules not handled in this implementation
    NOT_HANDLED(type = "not_handled");

    companion object {
        /**
         * A null input gives null; any other string not matching a known type gives NOT_HANDLED,
         * never null.
         */
        fun fromStringValue(type: String?): JasperAdRule? {
            return type?.let { notNullType ->
                values().firstOrNull { it.type == notNullType.lowercase() }
                    ?: NOT_HANDLED
            }
        }
    }
}
