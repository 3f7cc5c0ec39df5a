package com.evtara.media.articles.usecase

import com.evtara.media.articles.repository.AcConfigurationRepository
import org.koin.core.annotation.Single

@Single
class AcDeepLinkUseCaseImpl(
    private val configurationRepository: AcConfigurationRepository,
) : AcDeepLinkUseCase{
    override fun getDeepLink(url: String): String? {
        // Rules are tried in order and the first one that both matches and fully resolves wins; a
        // later rule is never evaluated once one succeeds.
        return configurationRepository.configuration.value.navigationConfiguration.regexToDeepLinks.asSequence().mapNotNull { (regex, deepLinkPattern) ->
            val match = regex.find(url) ?: return@mapNotNull null
            // Group 0 is the whole match, so "{0}" in the pattern takes capture group 1, "{1}"
            // takes group 2, and so on.
            val captured = match.groupValues.drop(1)
            // Replace each "{index}" placeholder with the matching captured group
            val resolved = captured.foldIndexed(deepLinkPattern) { index, acc, value ->
                Regex("\\{$index\\}").replace(acc, Regex.escapeReplacement(value))
            }
            // Discard deep links that still contain unresolved placeholders
            resolved.takeIf { "\\{\\d+\\}".toRegex().find(it) == null }
        }.firstOrNull()
    }

    companion object
}
