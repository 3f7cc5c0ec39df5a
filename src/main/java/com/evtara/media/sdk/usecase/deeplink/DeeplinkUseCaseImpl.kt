package com.evtara.media.sdk.usecase.deeplink

import org.koin.core.annotation.Single

@Single
class DeeplinkUseCaseImpl : DeeplinkUseCase {

    companion object {}

    override fun matchDeeplinkFromPattern(patterns: Map<String, String>, url: String): String? {
        // Patterns are tried in map iteration order, so an earlier key wins when several match.
        // Each key is compiled as a regex, and an invalid one throws. Example: "a/(\d+)" mapped to
        // "x?id={0}" turns url "a/42" into "x?id=42".
        return patterns.mapKeys { regex -> Regex(regex.key) }
            .firstNotNullOfOrNull { (regExp, template) ->
                regExp.find(input = url)
                    ?.groupValues
                    ?.drop(1) // Drop first group value that contains the entire matched string within the url
                    ?.foldIndexed(template) { index: Int, acc: String, groupValue: String ->
                        acc.replace(regex = Regex("\\{$index\\}"), replacement = groupValue)
                    }?.takeUnless {
                        // We want to remove the result if there are still valid tokens inside
                        Regex("\\{\\d+\\}").find(it) != null
                    }
            }
    }
}
