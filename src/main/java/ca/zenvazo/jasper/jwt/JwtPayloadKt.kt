@file:JvmName("JwtPayloadKt")

package ca.zenvazo.jasper.jwt

/**
 * Key matched against the part before the colon in each scope entry.
 */
const val SCOPE_KEY_SUBSCRIPTION = "subscription"

/**
 * List of scopes available in tokens.
 *
 * Tokens contain a list of scopes for the represented entity's claims and/or permissions. Similar to other item such as
 * authorities, scopes are a list of keys. Unlike authorities, scopes contain a more structured format with a parameter
 * passed to them.
 *
 * > Example:
 * > {
 * >   "someProperty": [...],
 * >   "scope": [
 * >     "admin:some-organization",
 * >     "creator:some-product",
 * >     "friend"
 * >   ]
 * > }
 */
val JwtPayload.scopeKeyValues: List<Pair<String, String?>>
    get() {
        return scope.map {
            val keyValues = it.split(":")
            // Only the first two parts are kept, so "a:b:c" yields "a" to "b". An empty scope
            // string gives "" to null.
            if (keyValues.size == 1) keyValues[0] to null else keyValues[0] to keyValues[1]
        }
    }

/**
 * Helper property to retrieve the scope "subscription" list in the tokens
 *
 * Scope will have a key "subscription" with a value that will be a comma separated list.
 *   __Ex.:__ `subscription:subscription1,subscription2,subscription3`
 *
 * @return A list of strings representing the user's subscriptions
 */
val JwtPayload?.subscriptions: List<String>
    get() {
        return this?.let {
            // Only the first "subscription" scope counts. A missing scope, a null payload or a
            // scope without a value yields an empty list. "subscription:" yields a list holding
            // one empty string.
            it.scopeKeyValues.firstOrNull { pair -> pair.first == SCOPE_KEY_SUBSCRIPTION }?.second?.split(",")
        } ?: emptyList()
    }
