package ca.zenvazo.jasper.utils

import java.util.UUID

actual fun randomUUID(): String = UUID.randomUUID().toString()
