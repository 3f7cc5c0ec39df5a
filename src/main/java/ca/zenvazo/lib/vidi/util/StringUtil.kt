package ca.zenvazo.lib.vidi.util

import java.io.InputStream

/**
 * Stateless helpers; the whole text is held in memory at once.
 */
object StringUtil {

    /** The whole stream read as UTF-8 text; the stream is closed. */
    @JvmStatic
    fun inputStreamToString(inputStream: InputStream): String = inputStream.bufferedReader().use { it.readText() }
}
