package com.evtara.media.articles.usecase

import com.apollographql.apollo3.exception.ApolloCompositeException
import com.apollographql.apollo3.exception.ApolloException
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.evtara.media.articles.localization.AcKWordTranslation
import com.dralanor.trikot.kword.I18N
import org.koin.core.annotation.Single

@Single
class AcDiscoveryArticleErrorUseCase(
    private val i18N: I18N
) : AcArticleErrorUseCase {
    /**
     * Only the last suppressed exception of a composite is considered, and it is mapped
     * recursively.
     */
    override fun mapToErrorMessage(throwable: Throwable): String {
        return when (throwable) {
            is ApolloCompositeException -> mapToErrorMessage(throwable.suppressedExceptions.last())
            is ApolloNetworkException -> i18N.get(AcKWordTranslation.AC_ERROR_UNKNOWN)
            is ApolloException -> i18N.get(AcKWordTranslation.AC_ERROR_NOT_FOUND)
            else -> i18N.get(AcKWordTranslation.AC_ERROR_UNKNOWN)
        }
    }
}
