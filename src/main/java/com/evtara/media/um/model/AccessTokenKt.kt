package com.evtara.media.um.model

const val AUTHORITY_DTC_USER = "REGULAR_USER"
const val AUTHORITY_BDU_USER = "BDU_USER"

fun AccessToken.isDtcUser(): Boolean = authorities.contains(AUTHORITY_DTC_USER)

fun AccessToken.isBduUser(): Boolean = authorities.contains(AUTHORITY_BDU_USER)

const val SCOPE_KEY_SUBSCRIPTION = "subscription"

val AccessToken.scopeKeyValues: List<Pair<String, String?>>
    get() {
        return scope.map {
            val keyValues = it.split(":")
            // A scope without a colon yields a null value; anything after a second colon is
            // dropped, so "a:b:c" gives "a" to "b".
            if (keyValues.size == 1) keyValues[0] to null else keyValues[0] to keyValues[1]
        }
    }

val AccessToken.subscriptions: List<String>
    get() {
        // Only the first "subscription" scope counts, and a bare "subscription" with no value
        // gives an empty list.
        return scopeKeyValues
            .filter { it.first == SCOPE_KEY_SUBSCRIPTION }
            .map { it.second?.split(",") }
            .firstOrNull() ?: emptyList()
    }

/**
 * Checks if the current list of user subscriptions contains at least one of the provided resource codes.
 *
 * This function extracts the subscription codes from the user's access token and compares it with the provided
 * [resourceCodes] to determine is there's at least one that's available in the users 'entitlements'.
 *
 * e.g. [resourceCodes] is a list of subscription codes that are needed to access the present resource.
 *
 */
fun AccessToken.containsAtLeastOneEntitlement(
    resourceCodes: List<String>,
): Boolean {
    // Both sides are lowercased so codes match regardless of case; an empty token or resource list
    // always returns false.
    val scopeSubscriptions =
        subscriptions.map { it.lowercase() }

    val providedSubscriptions = resourceCodes
        .map { it.lowercase() }
        .toSet()

    return scopeSubscriptions.intersect(providedSubscriptions).isNotEmpty()
}
