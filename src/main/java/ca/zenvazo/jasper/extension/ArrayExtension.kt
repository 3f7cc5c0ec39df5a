package ca.zenvazo.jasper.extension

public fun Array<String>.contains(
    string: String?,
    ignoreCase: Boolean = false
): Boolean {
    var contains = false
    for (item in this) {
        // A null string never equals a non-null item, so null always gives false.
        if (item.equals(string, ignoreCase)) {
            contains = true
            break
        }
    }
    return contains
}
