@file:JvmName("JasperDateFormatterKt")

package ca.zenvazo.jasper.utils

import kotlinx.datetime.Instant
import java.util.Date

/**
 * Drops precision below a millisecond; for example an Instant at 1.0000009 seconds becomes
 * Date(1000).
 */
fun Instant.toJavaDate(): Date = Date(toEpochMilliseconds())
