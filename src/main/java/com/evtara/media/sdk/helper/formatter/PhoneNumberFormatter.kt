package com.evtara.media.sdk.helper.formatter

import kotlin.text.Regex

object PhoneNumberFormatter {
    fun formatPhoneNumber(phoneNumber: String): String {
        val tenDigits = Regex("^[0-9]{10}\$")
        // Only exactly ten ASCII digits are reformatted. Example: "4165551234" becomes "(416)
        // 555-1234".
        return if (phoneNumber.matches(tenDigits)) {
            val areaCode = phoneNumber.substring(0, 3)
            val middleDigits = phoneNumber.substring(3, 6)
            val lastDigits = phoneNumber.substring(6, 10)
            "($areaCode) $middleDigits-$lastDigits"
        } else {
            // Input that already has separators, a country code or any other length is returned
            // unchanged.
            phoneNumber
        }
    }
}
