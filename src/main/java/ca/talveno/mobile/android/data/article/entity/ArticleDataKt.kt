@file:JvmName("ArticleDataKt")

package ca.talveno.mobile.android.data.article.entity

// Strips leading and trailing characters up to and including the space character.
internal fun String.trimWhiteSpaces(): String {
    // Scans forward past leading chars <= ' ', then flips trim and scans back from the end.
    var trim = false
    var mid = length -1
    var start = 0

    while (start <= mid) {
        val startCondition = if (!trim) this[start] else this[mid]
        if (startCondition <= ' ') {
            if (trim) {
                mid--
            } else {
                start++
            }
        } else {
            if (trim) {
                break
            } else {
                trim = true
            }
        }
    }
    // All-blank input ends with start past mid, giving "": "  " yields start=2, mid=1.
    return this.subSequence(start, mid + 1).toString()
}
