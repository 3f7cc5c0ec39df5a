package ca.zenvazo.jasper.advertising

/**
 * Null customParams means no extra targeting pairs are sent.
 */
data class JasperDisplayAdParameters(
    val adUnit: String,
    val customParams: List<Pair<String, String>>?
)
