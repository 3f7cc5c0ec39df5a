package ca.zenvazo.jasper.extension

import io.ktor.http.Url

public fun Url.Companion.isValid(urlString: String): Boolean {
    if (urlString.isBlank()) return false
    return try {
        val url = Url(urlString)
        // Unparseable input is rejected, and so is any URL whose host is "localhost".
        url.host != "localhost"
    } catch (e: Throwable) {
        false
    }
}
