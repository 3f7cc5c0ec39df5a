package ca.zenvazo.jasper.common

internal object TrimFunction : (String) -> String {
    /**
     * Removes leading and trailing whitespace only; inner spaces stay unchanged.
     */
    override fun invoke(value: String) = value.trim()
}
