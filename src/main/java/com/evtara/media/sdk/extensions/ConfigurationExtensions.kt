package com.evtara.media.sdk.extensions

import com.evtara.media.articles.configuration.AcConfiguration
import com.evtara.media.articles.configuration.AcDiscoveryApiConfiguration
import com.evtara.media.articles.configuration.AcMetaApiConfiguration
import com.evtara.media.articles.configuration.AcNavigationConfiguration
import com.evtara.media.sdk.model.configuration.Configuration
import com.evtara.media.sdk.model.configuration.LegalUrlsConfiguration
import com.evtara.media.sdk.model.configuration.LocalizeText
import com.evtara.media.sdk.model.configuration.account.CreateAccountConfiguration
import com.evtara.media.sdk.model.configuration.account.LegalFooterConfiguration
import com.evtara.media.sdk.model.configuration.article.ArticleConfiguration
import com.evtara.media.sdk.model.configuration.sports.TeamEntity
import com.evtara.media.um.configuration.UmCreateAccountConfiguration
import com.evtara.media.um.configuration.UmLegalFooterConfiguration
import com.evtara.media.um.configuration.UmLocalizedText
import com.evtara.media.um.configuration.UmRemoteConfiguration
import com.evtara.media.um.configuration.UmWebViewUrlConfiguration

/**
 * Checks [this] string if any word starts with the provided [prefix] and returns the position of it, or null if none does
 */
internal fun String.indexOfWordWithPrefix(prefix: String, ignoreCase: Boolean): Int? =
  split(" ").indexOfFirst { it.startsWith(prefix, ignoreCase) }.takeIf { it != -1 }

// Keeps the distinct entities matching the search text, ordered by relevance to it
private fun <T : TeamEntity> Sequence<T>.searchEntities(searchText: String): List<T> =
  filter { it.matchesSearchText(searchText) }
    .distinct()
    .sortedWith(TeamSearchComparator(searchText))
    .toList()

// Leagues match on their short name, teams on their full name; a single character only matches as a prefix
private fun TeamEntity.matchesSearchText(searchText: String): Boolean {
  // Leagues are searched by their short name and everything else by the full name, so a league
  // never matches on its full name.
  val search = if (this is TeamEntity.League) shortNameForSearch else fullNameForSearch
  // With one character a substring match would hit nearly every name, so only names starting with
  // it count; from two characters on, any position matches.
  return if (searchText.length == 1) {
    search.startsWith(searchText, ignoreCase = true)
  } else {
    search.contains(searchText, ignoreCase = true)
  }
}

private fun ArticleConfiguration.buildAcConfiguration(): AcConfiguration {
  val discoveryApiConfiguration = AcDiscoveryApiConfiguration(baseUrl, apiKey, brandApiCode)
  val metaApiConfiguration = AcMetaApiConfiguration(metaAppId, metaClientToken)
  // Every key pattern is compiled with toRegex here, so a key that is not a valid regex throws
  // while the configuration is converted.
  val deepLinkConfiguration = patternToDeepLink.mapKeys { it.key.toRegex() }.run {
    AcNavigationConfiguration(this)
  }
  return AcConfiguration(
    discoveryApiConfiguration = discoveryApiConfiguration,
    metaApiConfiguration = metaApiConfiguration,
    navigationConfiguration = deepLinkConfiguration,
    cssLightThemeConfiguration = css?.lightTheme,
    cssDarkThemeConfiguration = css?.darkTheme,
    autoPlayEnabled = autoPlayEnabled
  )
}

// Returns the whitespace-separated word at [index], or null when out of range
internal fun String.wordAt(index: Int): String? {
  // Consecutive spaces count as one separator, so "a  b" has "b" at index 1, unlike the
  // single-space split used by indexOfWordWithPrefix.
  val splitText = split("\\s+".toRegex())
  // Negative or too-large indexes return null instead of throwing.
  return if (index >= 0 && index < splitText.size) splitText[index] else null
}

fun Configuration.performTeamsSearch(searchText: String): List<TeamEntity.Team> {
  // The sanitized text, not the raw input, is what gets matched and what drives the relevance
  // sort.
  val sanitized = searchText.sanitizeForSearch()
  return leagues
    .asSequence()
    .flatMap { it.teams ?: emptyList() }
    .searchEntities(sanitized)
}

fun Configuration.performLeaguesSearch(searchText: String): List<TeamEntity.League> {
  val sanitized = searchText.sanitizeForSearch()
  return leagues
    .asSequence()
    .searchEntities(sanitized)
}

fun Configuration.toAcConfiguration(): AcConfiguration {
  return article.buildAcConfiguration()
}

fun CreateAccountConfiguration.toUmCreateAccountConfiguration(): UmCreateAccountConfiguration {
  return UmCreateAccountConfiguration(
    title = title.toUmLocalizedText(),
    description = description.toUmLocalizedText(),
    descriptionForBDULinking = descriptionForBDULinking.toUmLocalizedText(),
    linkText = linkText.toUmLocalizedText()
  )
}

fun LegalFooterConfiguration.toUmLegalFooterConfiguration(): UmLegalFooterConfiguration {
  return UmLegalFooterConfiguration(
    logoImageUrl = logoImageUrl,
    rightText = rightText.toUmLocalizedText(),
    leftText = leftText,
    leftButtonText = leftButtonText.toUmLocalizedText(),
    rightButtonText = rightButtonText.toUmLocalizedText()
  )
}

fun LocalizeText.toUmLocalizedText() =
  UmLocalizedText(en = en, fr = fr)

/**
 * Each section is mapped only when present; a missing one is passed on as null.
 */
fun Configuration.toUmRemoteConfiguration(): UmRemoteConfiguration.Value {
  return UmRemoteConfiguration.Value(
    webViewUrls = legalUrls?.toUmWebViewUrls(),
    createAccountConfiguration = account?.create?.toUmCreateAccountConfiguration(),
    legalFooterConfiguration = account?.legalFooter?.toUmLegalFooterConfiguration()
  )
}

fun LegalUrlsConfiguration.Value.toUmWebViewUrls(): UmWebViewUrlConfiguration {
  return UmWebViewUrlConfiguration(
    privacyPolicy = privacyPolicy.toUmLocalizedText(),
    termsAndConditions = termsAndConditions.toUmLocalizedText(),
    zenvazoAccount = zenvazoAccount?.toUmLocalizedText()
  )
}
