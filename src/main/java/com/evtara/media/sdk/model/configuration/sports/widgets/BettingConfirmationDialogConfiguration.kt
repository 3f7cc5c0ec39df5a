package com.evtara.media.sdk.model.configuration.sports.widgets

import kotlinx.serialization.Serializable

/**
 * Both serialization paths are supported: kotlinx for parsing and java.io.Serializable for passing
 * through a Bundle or Intent.
 */
@Serializable
data class BettingConfirmationDialogConfiguration(
    val title: String,
    val description: String,
    val confirm: String,
    val cancel: String,
    val footer: String,
    val dismissal: String? = null
) : java.io.Serializable {

    enum class Type {
        ADD_TO_BETTING_SLIP,
        VISIT_SPONSOR;
    }

    companion object {
        /**
         * Every field is an empty string, including dismissal, which is non-null here even though
         * the constructor default leaves it null.
         */
        val EMPTY = BettingConfirmationDialogConfiguration(
            title = "", description = "", confirm = "", cancel = "", footer = "", dismissal = ""
        )
    }
}
