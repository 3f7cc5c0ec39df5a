package ca.zenvazo.jasper.analytics.newrelic

/**
 * newRelicName is a snake_case value, so the constant names here are not what gets reported.
 */
enum class JasperNewRelicPlayMethod(val newRelicName: String) {
    UP_NEXT("up_next_triggered"),
    USER("user_triggered")
}
