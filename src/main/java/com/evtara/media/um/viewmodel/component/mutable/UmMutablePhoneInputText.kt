package com.evtara.media.um.viewmodel.component.mutable

import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.viewmodels.mutable.MutableInputTextViewModel
import com.dralanor.trikot.viewmodels.properties.InputTextType
import org.reactivestreams.Publisher
import kotlin.text.Regex

fun phoneInputText(closure: UmMutablePhoneInputText.() -> Unit): UmMutablePhoneInputText {
    return UmMutablePhoneInputText().apply(closure)
}

class UmMutablePhoneInputText : MutableInputTextViewModel() {
    override var inputType: Publisher<InputTextType> = just(
        InputTextType.PHONE_NUMBER)

    @Suppress("MagicNumber")
    private fun formatPhoneNumber(input: String): String{
        // Dropping the punctuation lets an already formatted value such as "(123) 456-7890" be
        // formatted again to the same result.
        val inputOnlyDigits = buildString { //en: Filter only numbers from the input text
            input.forEach { if (it.isDigit()) append(it) } //fr: Filtre uniquement les nombres in le texte
        }
        // Formats only when exactly ten digits remain after filtering; any other count, including
        // zero, leaves the text as typed.
        return if (inputOnlyDigits.matches(Regex("^[0-9]{10}$"))) {
            val areaCode = inputOnlyDigits.substring(0, 3)   // (123) 456-7890 => 123
            val exchangeLips = inputOnlyDigits.substring(3, 6)  // (123) 456-7890 => 456
            val lastCode = inputOnlyDigits.substring(6, 10)    // (123) 456-7890 => 7890
            "($areaCode) $exchangeLips-$lastCode"
        } else {
            input
        }
    }

    /**
     * Every user edit goes through formatting, so the stored value is either the ten-digit pattern
     * or the raw input.
     */
    override fun setUserInput(value: String) = run { userInput.value = formatPhoneNumber(value) }


}
