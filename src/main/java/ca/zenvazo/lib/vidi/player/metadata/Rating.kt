package ca.zenvazo.lib.vidi.player.metadata

import ca.zenvazo.lib.vidi.player.utils.Language

interface Rating {

    enum class Type {
        AGVOT, QFR
    }

    val code: String
    val ratingsWarnings: List<String>?

    fun formattedContentRating(
        uiLanguage: Language,
        ratingLanguage: Language,
        ratingType: Type
    ): String {

        // Warnings are described in the rating's language
        return getRatingsLocale(this, ratingType) + code + " " + ratingsWarnings?.joinToString(", ") {
            // Each warning code must be one of L, M, N, S or V, or formatting throws.
            getRatingWarningMeaning(this, it, ratingLanguage)
        }
    }

    /**
     * The parameter named uiLanguage receives the rating's language; any language other than EN
     * gets the French wording.
     */
    private fun getRatingWarningMeaning(rating: Rating, ratingWarning: String, uiLanguage: Language): String {
        return when (ratingWarning) {
            "L" -> if (uiLanguage == Language.EN) "Language" else "Langage Vulgaire"
            "M" -> if (uiLanguage == Language.EN) "Mature Themes" else "Thèmes pour adultes"
            "N" -> if (uiLanguage == Language.EN) "Nudity" else "Nudité"
            "S" -> if (uiLanguage == Language.EN) "Sex" else "Sexualité"
            "V" -> "Violence"
            else -> {
                // An unknown warning code aborts the whole formatted string rather than being
                // skipped.
                throw RuntimeException("Rating Warning does not have a mapping")
            }
        }
    }

    // AGVOT ratings get no region prefix
    private fun getRatingsLocale(rating: Rating, ratingType: Type): String {
        // Every type other than AGVOT, currently only QFR, is prefixed with "QC: ".
        return when (ratingType) {
            Type.AGVOT -> {
                return ""
            }
            else -> {
                return "QC: "
            }
        }
    }
}
