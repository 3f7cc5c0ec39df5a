package ca.zenvazo.jasper.utils

import java.util.UUID

/**
 * Random UUID in its 36-character hyphenated string form.
 */
fun randomUUID(): String = UUID.randomUUID().toString()
