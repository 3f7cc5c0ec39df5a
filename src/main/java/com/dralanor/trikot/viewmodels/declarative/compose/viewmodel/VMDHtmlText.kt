package com.dralanor.trikot.viewmodels.declarative.compose.viewmodel

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import com.dralanor.trikot.viewmodels.declarative.components.VMDHtmlTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.vmdModifier

/** The view model's HTML as styled text; a tapped link calls urlActionBlock with its url. */
@Composable
fun VMDHtmlText(
    viewModel: VMDHtmlTextViewModel,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    spanStyle: SpanStyle? = null,
) {
    val htmlViewModel by viewModel.observeAsState()
    // Parsed again only when the text or link style changes. Other view model changes reuse the
    // parsed string.
    val text = remember(htmlViewModel.text, spanStyle) {
        AnnotatedString.fromHtml(
            htmlViewModel.text,
            linkStyles = spanStyle?.let { TextLinkStyles(style = it) },
            linkInteractionListener = { link -> (link as? LinkAnnotation.Url)?.let { viewModel.urlActionBlock(it.url) } },
        )
    }
    // The view model's hidden state and test tag go on the text itself.
    Text(text = text, modifier = modifier.vmdModifier(htmlViewModel), style = style)
}
