package ca.talveno.mobile.android.ui

import android.content.Context

import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

import ca.talveno.mobile.android.R

/**
 * Each accessor defaults to the current composition's context. A caller outside a matching
 * composition can pass its own context to read the same resource.
 */
@Composable
fun Color.Companion.Blue100(context: Context = LocalContext.current): Color =
    colorResource(R.color.blue100, context)

@Composable
fun Color.Companion.Blue300(context: Context = LocalContext.current): Color =
    colorResource(R.color.blue300, context)

@Composable
fun Color.Companion.Blue500(context: Context = LocalContext.current): Color =
    colorResource(R.color.blue500, context)

@Composable
fun Color.Companion.LightGreenA900(context: Context = LocalContext.current): Color =
    colorResource(R.color.light_green_a900, context)

@Composable
fun Color.Companion.Green200(context: Context = LocalContext.current): Color =
    colorResource(R.color.green200, context)

@Composable
fun Color.Companion.Red200(context: Context = LocalContext.current): Color =
    colorResource(R.color.red200, context)

@Composable
fun Color.Companion.Yellow200(context: Context = LocalContext.current): Color =
    colorResource(R.color.yellow200, context)

/**
 * This reads the hyperLinkTextColor resource, so its value comes from the resource files and not
 * from this name.
 */
@Composable
fun Color.Companion.HyperLink(context: Context = LocalContext.current): Color =
    colorResource(R.color.hyperLinkTextColor, context)

@Composable
fun Color.Companion.Gray750(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray750, context)

@Composable
fun Color.Companion.Gray800(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray800, context)

@Composable
fun Color.Companion.Gray900(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray900, context)

@Composable
fun Color.Companion.Gray500(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray500, context)

@Composable
fun Color.Companion.Gray300(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray300, context)

@Composable
fun Color.Companion.Gray150(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray150, context)

@Composable
fun Color.Companion.Gray100(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray100, context)

@Composable
fun Color.Companion.Gray50(context: Context = LocalContext.current): Color =
    colorResource(R.color.gray50, context)

/**
 * This reads the redOnBlack resource, which is a separate value from BrandTheme.colorAccent.
 */
@Composable
fun Color.Companion.RedOnBlack(context: Context = LocalContext.current): Color =
    colorResource(R.color.redOnBlack, context)

/**
 * Passing the context's theme lets theme attributes inside the color resource resolve. Every
 * accessor above routes here, so a theme change reaches them all.
 */
@Composable
@ReadOnlyComposable
private fun colorResource(@ColorRes id: Int, context: Context) =
    Color(
        context.resources.getColor(
            id,
            context.theme
        )
    )
