package ca.zenvazo.jasper.api.capi.models

interface CapiIncludeFields {
    val fieldKey: String
}

/**
 * Example: keys "a" and "b" give "[a,b]"; an empty list gives "[]".
 */
fun List<CapiIncludeFields>.buildIncludeQueryParam(): String {
    return this.joinToString(",", "[", "]") { it.fieldKey }
}
