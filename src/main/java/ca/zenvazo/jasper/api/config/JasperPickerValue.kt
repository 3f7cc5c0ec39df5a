package ca.zenvazo.jasper.api.config

/**
 * A value that can be listed in a picker: a label to show and a stable key.
 */
interface JasperPickerValue {
    fun displayName(): String
    fun key(): String
}
