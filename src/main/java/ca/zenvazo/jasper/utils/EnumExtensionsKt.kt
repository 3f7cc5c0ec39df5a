package ca.zenvazo.jasper.utils

@Throws(IllegalArgumentException::class)
internal inline fun <reified T : Enum<T>> enumValueOfOrThrow(name: String?): T {
    // A null name throws the same way as an unknown one.
    return name?.let { enumValueOfOrNull<T>(it) }
        ?: throw IllegalArgumentException(
            "Invalid value provided to ${T::class}. Supported values: ${enumValues<T>()} — Got: $name"
        )
}

@Suppress("ExceptionsUsage")
internal inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String): T? =
    enumValues<T>().firstOrNull { it.name == name }

/**
 * Finds the first enum value of the specified type that satisfies the given comparator.
 *
 * @param comparator A lambda that returns true for the enum value that should be returned.
 * @return The first enum value matching the comparator, or null if none match.
 */
internal inline fun <reified T : Enum<T>> findEnumValueOrNull(comparator: (T) -> Boolean): T? =
    enumValues<T>().firstOrNull(comparator)
