package com.evtara.media.articles.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.evtara.media.articles.android.R

/**
 * Extension on Color.Companion so callers write Color.Brand; the receiver is unused, hence the
 * suppression. Each getter reads the resource on every access, so values follow the current
 * configuration such as night mode.
 */
@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.Brand: Color
    get() = colorResource(id = R.color.ac_brand)

@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.Gray100: Color
    get() = colorResource(id = R.color.ac_gray100)

@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.Gray150: Color
    get() = colorResource(id = R.color.ac_gray150)

@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.Gray32: Color
    get() = colorResource(id = R.color.ac_gray32)

@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.Gray800: Color
    get() = colorResource(id = R.color.ac_gray800)

@Suppress("UnusedReceiverParameter")
@get:Composable
public val Color.Companion.HyperLink: Color
    get() = colorResource(id = R.color.ac_hyperlink)
