package ca.zenvazo.jasper.api

data class JasperRequestContext private constructor(
    val identifier: String,
    val arguments: List<Any?>
) {
    /**
     * Varargs are copied into a list so equality compares argument contents, not array identity.
     */
    constructor(identifier: String, vararg arguments: Any?)
            : this(identifier, arguments.toList())
}
