package ca.zenvazo.jasper.api.config

enum class JasperBrandConfigurationEnvironment(val value: String): JasperPickerValue {
    PRODUCTION("production"),
    STAGING("staging"),
    ;

    /**
     * Turns the constant name into a label, e.g. STAGING becomes "Staging".
     */
    override fun displayName(): String = name.lowercase().replaceFirstChar { it.titlecase() }

    override fun key(): String = name
}
