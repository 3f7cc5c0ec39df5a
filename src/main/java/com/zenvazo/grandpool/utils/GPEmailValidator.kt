package com.zenvazo.grandpool.utils

/**
 * Checks the form of an email address before a pooler is created: one @, a local part, and a domain with a dot.
 */
object GPEmailValidator {
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun isEmailValid(email: String): Boolean = emailRegex.matches(email.trim())
}
