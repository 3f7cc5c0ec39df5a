package com.evtara.media.articles.usecase

import kotlin.text.prependIndent
import kotlin.text.removePrefix
import kotlin.text.repeat
import kotlin.text.trimIndent
import org.koin.core.annotation.Single

@Single
class AcHtmlEmbedUseCaseImpl(
    private val cssEmbedUseCase: AcCssEmbedUseCase
) : AcHtmlEmbedUseCase {

    override fun html(
        htmlContent: String,
        isDark: Boolean,
        addCss: Boolean
    ) : String{
        // When addCss is false, the style block is left empty rather than removed.
        val css = resolveCss(isDark, addCss)
        return """
        <!DOCTYPE html>
        <html>
            <head>
                <style>
                    ${css?.indentBlock(5) ?: ""}
                </style>
            </head>
            <body style="margin:0;padding:0">
                ${htmlContent.indentBlock(5)}
            </body>
        </html>
        """.trimIndent()
    }

    private fun resolveCss(isDark: Boolean, addCss: Boolean): String? =
        if (addCss) cssEmbedUseCase.getCss(isDark) else null

    /**
     * The first line is left without indent because the template line already supplies it; only
     * the following lines get the prefix. With indents = 5, every line after the first gets 20
     * spaces.
     */
    private fun String.indentBlock(indents: Int): String =
        prependIndent(INDENT.repeat(indents)).removePrefix(INDENT.repeat(indents))

    companion object {
        const val INDENT = "    "
    }
}
