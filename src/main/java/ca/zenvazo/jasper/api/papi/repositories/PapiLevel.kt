package ca.zenvazo.jasper.api.papi.repositories

/**
 * The level string is sent as the "level" query parameter, so each value must match what the
 * server accepts.
 */
enum class PapiLevel(val level: String) {
    BASIC("BASIC"),
    ENRICHED("ENRICHED"),
    COMPLETE("COMPLETE")
}
