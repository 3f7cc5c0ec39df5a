package ca.zenvazo.jasper.utils

import com.dralanor.trikot.http.HttpResponseException

/**
 * Null and any throwable other than an HTTP response exception give false.
 */
fun Throwable?.isHttpErrorCode(code: Int): Boolean {
    if(this is HttpResponseException) {
        return this.httpResponse.statusCode == code
    }
    return false
}
