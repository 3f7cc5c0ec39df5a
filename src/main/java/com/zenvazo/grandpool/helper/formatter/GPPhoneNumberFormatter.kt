package com.zenvazo.grandpool.helper.formatter

object GPPhoneNumberFormatter {
    // Groups the digits as XXX-XXX-XXXX, ignoring anything past the tenth character
    fun formatPhoneNumber(input: String): String {
        // Inputs of three characters or fewer are returned unchanged, and an empty input gives "".
        // Non-digits are not removed here, so strip them first with unformatPhoneNumber.
        val areaCode = input.substring(0, if (input.length > 3) 3 else input.length)
        val firstPart = if (input.length > 3) "-" + input.substring(3, minOf(input.length, 6)) else ""
        // Example: "5145551234567" becomes "514-555-1234", and "51455" becomes "514-55".
        val secondPart = if (input.length > 6) "-" + input.substring(6, minOf(input.length, 10)) else ""

        return "$areaCode$firstPart$secondPart"
    }

    /**
     * Keeps only the characters Character.isDigit accepts, so non-ASCII digits also stay. Example:
     * "(514) 555-1234" becomes "5145551234".
     */
    fun unformatPhoneNumber(input: String): String {
        val sb = StringBuilder()
        for (i in input.indices) {
            val c = input[i]
            if (Character.isDigit(c)) {
                sb.append(c)
            }
        }
        return sb.toString()
    }
}
