package ca.zenvazo.lib.vidi.video

/**
 * Strips every occurrence of "subscription:", not only a leading one, so "subscription:abc"
 * becomes "abc".
 */
internal object SubscriptionPrefixRemover : (String) -> CharSequence {
    override fun invoke(token: String): CharSequence {
        return token.replace("subscription:", "")
    }
}
