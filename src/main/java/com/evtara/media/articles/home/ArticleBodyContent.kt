package com.evtara.media.articles.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.ads.BMAdContainer
import com.evtara.media.ads.BMHideableAdContainer
import com.evtara.media.articles.extensions.clearAndSetAccessibility
import com.evtara.media.articles.factories.AcBodyWidgetViewModel
import com.evtara.media.articles.home.AcMainActivity
import com.evtara.media.articles.ui.components.AcWebView
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.ui.vmd.HiddenAsGone
import com.evtara.media.articles.viewmodel.content.AcBodyContentViewModel
import com.dralanor.trikot.viewmodels.declarative.components.VMDListViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDHtmlText
import com.newrelic.agent.android.instrumentation.LogInstrumentation

@Suppress("LongParameterList")
@Composable
fun ArticleBodyContent(
    body: VMDListViewModel<AcBodyContentViewModel>,
    location: Location?,
    adViews: Map<String, BMAdContainer>,
    sectionName: String?,
    isPlayable: Boolean,
    pageId: String?,
    onEmbedClick: (() -> Unit)? = { },
    modifier: Modifier = Modifier
) {
    val state by body.observeAsState()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each element is laid out in list order; paragraph spacing is applied per element as
        // bottom padding, so the last element also keeps its spacing.
        state.elements.forEach { element ->
            when (element) {
                is AcBodyContentViewModel.HtmlText -> {
                    HtmlBodyContent(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                            .padding(bottom = if (element.addParagraphPadding) ArticleTheme.dimensions.paragraphSpacing else 0.dp)
                    )
                }
                is AcBodyContentViewModel.HtmlEmbed -> {
                    HtmlEmbedContent(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.StatsTableEmbed -> {
                    HtmlStatsTableContent(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = ArticleTheme.dimensions.horizontalMargin)
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.VideoEmbed -> {
                    ArticleEmbedVideo(
                        element,
                        isPlayable,
                        sectionName,
                        location,
                        pageId,
                        onEmbedClick ?: {},
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.Advertisement -> {
                    // Ads take no horizontal margin so they can span the full width.
                    AdContent(
                        element,
                        adViews,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.GalleryImageEmbed -> {
                    ArticleEmbedGalleryImage(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp)
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.WidgetContent -> {
                    WidgetBodyContent(
                        element.content,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing),
                        horizontalMargin = ArticleTheme.dimensions.horizontalMargin
                    )
                }
                is AcBodyContentViewModel.QuoteEmbed -> {
                    QuoteBodyContent(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = ArticleTheme.dimensions.horizontalMargin)
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing)
                    )
                }
                is AcBodyContentViewModel.NativeTableEmbed -> {
                    ArticleNativeTableEmbedView(
                        element,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = ArticleTheme.dimensions.paragraphSpacing),
                        values = PaddingValues(horizontal = ArticleTheme.dimensions.horizontalMargin)
                    )
                }
            }
        }
    }
}

@Composable
private fun AdContent(
    advertisement: AcBodyContentViewModel.Advertisement,
    adViews: Map<String, BMAdContainer>,
    modifier: Modifier = Modifier
) {
    BMHideableAdContainer(
        advertisement.identifier,
        advertisement.adUnitId,
        advertisement.slotName,
        adViews,
        modifier,
        contentDescription = advertisement.accessibilityText
    )
}

@Composable
private fun HtmlBodyContent(text: AcBodyContentViewModel.HtmlText, modifier: Modifier = Modifier) {
    VMDHtmlText(
        viewModel = text,
        modifier = modifier,
        style = ArticleTheme.typography.primary.copy(
            color = ArticleTheme.colors.primaryText,
            fontSize = 16.sp,
            lineHeight = 20.sp
        ),
        spanStyle = SpanStyle(color = ArticleTheme.colors.linkText, textDecoration = TextDecoration.Underline),
    )
}

@Composable
private fun HtmlEmbedContent(embed: AcBodyContentViewModel.HtmlEmbed, modifier: Modifier = Modifier) {
    HiddenAsGone(embed) {
        Box(modifier = modifier, contentAlignment = Alignment.Center) {
            // The client is remembered so the same instance, and the web view it tracks, survives
            // recomposition and is shared with the accessibility action.
            val client: ExternalLinkWebViewClient = remember { ExternalLinkWebViewClient() }
            val state by embed.observeAsState()
            Box(
                modifier = Modifier
                    .widthIn(max = state.width?.dp ?: Dp.Unspecified)
                    .clearAndSetAccessibility(state.accessibilityText) {
                        onClick(state.accessibilityActionText) {
                            // Opens the embed's external content with the context of the displayed web view
                            val uri = Uri.parse(state.externalContentUrl)
                            // Uri.parse can return null for malformed input; the launch is skipped
                            // in that case.
                            if (uri != null) {
                                try {
                                    // Startup uses the embed web view's context, so nothing opens
                                    // until that view exists; with no web view the safe calls skip
                                    // the launch silently.
                                    client.state.webView?.context?.startActivity(Intent(Intent.ACTION_VIEW, uri))
                                } catch (e: ActivityNotFoundException) {
                                    LogInstrumentation.e("Article", "Could not open url $uri")
                                }
                            }
                            // The action reports itself handled even when the uri was null or no
                            // activity could open it.
                            true
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // The loading indicator and the web view are toggled independently by their own
                // visibility view models inside the same centered box.
                HiddenAsGone(state.loading) {
                    LoadingEmbed()
                }
                HiddenAsGone(state.webView) {
                    WebEmbed(client, state)
                }
            }
        }
    }
}

@Composable
private fun HtmlStatsTableContent(embed: AcBodyContentViewModel.StatsTableEmbed, modifier: Modifier = Modifier) {
    HiddenAsGone(embed) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            HiddenAsGone(embed.webView) {
                val backgroundColor = ArticleTheme.colors.primaryBackground
                // The modifier passed by the caller goes on the web view, not the outer box, so
                // the caller's start and bottom padding apply to the table itself.
                AcWebView(
                    webView = embed.webView,
                    modifier = modifier.wrapContentHeight(),
                    layoutParams = FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ),
                    captureBackPresses = false,
                    client = remember { ArticleLinkWebViewClient(embed.urlActionBlock) },
                    configureWebView = { webView -> configureWebView(backgroundColor, webView) }
                )
            }
        }
    }
}

private fun configureWebView(backgroundColor: Color, webView: android.webkit.WebView) {
    // Painting the theme background avoids a default white flash behind the table before content
    // loads.
    webView.setBackgroundColor(backgroundColor.toArgb())
    webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
    webView.isHorizontalScrollBarEnabled = false
    webView.isVerticalScrollBarEnabled = false
    // Scrolling and scrollbars are off so the table sizes to its content and the enclosing column
    // does the scrolling.
    webView.isScrollContainer = false
    with(webView.settings) {
        javaScriptEnabled = true
        domStorageEnabled = true
        defaultTextEncodingName = "UTF-8"
        layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // Wide viewport is off so the page lays out at the device width instead of a desktop-sized
        // viewport.
        useWideViewPort = false
    }
}

@Composable
private fun QuoteBodyContent(embed: AcBodyContentViewModel.QuoteEmbed, modifier: Modifier = Modifier) {
    val textColor = ArticleTheme.colors.primaryText

    Box(
        modifier = modifier
            .height(IntrinsicSize.Min)
            .clip(RoundedCornerShape(3.dp))
            .background(ArticleTheme.colors.highLightEmbedBackground),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = embed.content,
            color = textColor,
            fontSize = 16.sp,
            style = ArticleTheme.typography.primaryBold,
            modifier = Modifier
                .border(1.dp, ArticleTheme.colors.highLightEmbedBorder, RoundedCornerShape(3.dp))
                .padding(top = 16.dp, bottom = 16.dp, start = 20.dp, end = 16.dp)
        )
        // Drawn after the text so the colored bar sits on top of the quote's left edge; the 20dp
        // start padding on the text leaves room for this 4dp bar.
        Box(
            modifier = Modifier
                .width(4.dp)
                .fillMaxHeight()
                .background(ArticleTheme.colors.primary)
        )
    }
}

@Composable
private fun WidgetBodyContent(model: AcBodyWidgetViewModel?, modifier: Modifier = Modifier, horizontalMargin: Dp = 0.dp) {
    // A null widget model renders nothing, and nothing is drawn either when no widget factory is
    // set on the activity.
    model?.let {
        AcMainActivity.bodyWidgetViewFactory?.Widget(modifier, it, horizontalMargin)
    }
}

@Composable
private fun LoadingEmbed() {
    CircularProgressIndicator(color = ArticleTheme.colors.primary)
}

/**
 * The embed's page, sized to its content like the stats tables; links go through the given client.
 */
@Composable
private fun WebEmbed(client: ExternalLinkWebViewClient, embed: AcBodyContentViewModel.HtmlEmbed) {
    val backgroundColor = ArticleTheme.colors.primaryBackground
    AcWebView(
        webView = embed.webView,
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ),
        captureBackPresses = false,
        client = client,
        configureWebView = { webView -> configureWebView(backgroundColor, webView) }
    )
}
