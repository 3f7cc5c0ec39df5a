package com.evtara.media.articles.ui.components

import android.content.pm.ActivityInfo
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.evtara.media.articles.extensions.activity
import com.evtara.media.articles.extensions.defaultLayoutOrientation
import com.evtara.media.articles.ui.theme.ArticleTheme
import com.evtara.media.articles.viewmodel.image.AcFullscreenGalleryImageViewModel
import com.evtara.media.articles.viewmodel.image.AcFullscreenImageViewModel
import com.composables.core.Dialog
import com.composables.core.DialogPanel
import com.composables.core.rememberDialogState
import com.dralanor.compose.utils.valueWithWidthThresholds
import com.dralanor.trikot.viewmodels.declarative.components.VMDTextViewModel
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.alphaOverride
import com.dralanor.trikot.viewmodels.declarative.compose.extensions.observeAsState
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.LocalImage
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDButton
import com.dralanor.trikot.viewmodels.declarative.compose.viewmodel.VMDImage
import com.dralanor.trikot.viewmodels.declarative.viewmodel.VMDViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.delay

@Composable
fun AcFullscreenGalleryImageView(fullscreenGalleryImageViewModel: AcFullscreenGalleryImageViewModel) {
    val pauseableScope = localPauseableScope.current
    val galleryImageState = fullscreenGalleryImageViewModel.observeAsState()
    val isOpened = remember { mutableStateOf(false) }
    val galleryDialogState = rememberDialogState(initiallyVisible = false)
    val galleryViewModel = getGalleryModel(galleryImageState)
    // Keyed on the gallery model and the pauseable scope, so a new model instance or scope cancels
    // the running collection and starts a new one. The snapshotFlow reads the model through the
    // state on every emission, so it follows changes to isHidden.
    LaunchedEffect(galleryViewModel, pauseableScope) {
        snapshotFlow { getGalleryModel(galleryImageState).isHidden }
            .collect {
                // The dialog is shown before the content animates in, and hidden only after it animated out
                if (!it) {
                    galleryDialogState.visible = true
                    // Waits one default tween length (300 ms) after showing the dialog so the
                    // content composes with isOpened still false, and the scale-in then has a
                    // false-to-true change to animate.
                    delay(300)
                    writeFlag(isOpened, true)
                    // Paused only after the open animation has been started, never on the hide
                    // path.
                    pauseableScope.pauseAll()
                } else {
                    writeFlag(isOpened, false)
                    // Waits out the 300 ms default tween of the scale-out before hiding the
                    // dialog. Hiding it sooner would remove the content partway through its exit
                    // animation.
                    delay(300)
                    galleryDialogState.visible = false
                }
            }
    }
    GalleryImageLockScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_USER)
    // Keyed on the observed state so the same lambda instance is reused across recompositions.
    // Because it reads the state when called, it invokes onClose on the model current at that
    // moment.
    val closeDialog = remember(galleryImageState) {
        {
            invokeOnClose(galleryImageState)
        }
    }
    Dialog(
        galleryDialogState,
        onDismissRequest = closeDialog
    ) {
        DialogPanel(Modifier.fillMaxSize()) {
            // The outer scale animation and the inner one on each page are both driven by
            // isOpened, so opening and closing scale the pager and each image together.
            AnimatedVisibility(
                visible = readFlag(isOpened),
                enter = scaleIn(
                    animationSpec = tween(),
                    initialScale = 0f
                ),
                exit = scaleOut(
                    animationSpec = tween(),
                    targetScale = 0f
                )
            ) {
                AcGalleryPagerImageView(
                    fullscreenGalleryImageViewModel = fullscreenGalleryImageViewModel,
                    isOpened = readFlag(isOpened),
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
internal fun AcGalleryPagerImageView(
    fullscreenGalleryImageViewModel: AcFullscreenGalleryImageViewModel,
    isOpened: Boolean,
    modifier: Modifier = Modifier
) {
    val galleryImageState = fullscreenGalleryImageViewModel.observeAsState()
    // initialPage is read only when the pager state is first created. pageCount is a lambda, so it
    // rereads the image list size each time the pager asks for it.
    val pagerState = rememberPagerState(
        initialPage = getGalleryViewModel(galleryImageState).initialSelectedIndex,
        pageCount = { getPageCount(galleryImageState) })
    LaunchedEffect(pagerState) {
        // collectLatest reports the page to the view model each time currentPage changes,
        // including the first value, so the initial page is reported once on start.
        snapshotFlow { pagerState.currentPage }.collectLatest {
            getGalleryViewModel(galleryImageState).onSelectedIndexImage.invoke(it)
        }
    }
    Box(modifier = modifier) {
        HorizontalPager(
            pagerState,
            modifier = Modifier
                .fillMaxWidth(),
            beyondViewportPageCount = 1
        ) { page ->
            val pageModel = getGalleryViewModel(galleryImageState).fullScreenImages[page]
            // True for every page with any visible part, so during a swipe both the outgoing and
            // incoming pages count as selected, not only currentPage.
            val isSelected = pagerState.layoutInfo.visiblePagesInfo.any { visiblePage ->
                visiblePage.index == page
            }
            AcFullScreenGalleryImageContentView(
                fullscreenImageViewModel = pageModel,
                isOpened = isOpened,
                isSelected = isSelected,
                modifier = Modifier.fillMaxSize()
            )
        }
        AnimatedVisibility(
            visible = !readCloseHidden(getGalleryViewModel(galleryImageState).close.observeAsState(VMDViewModel::isHidden)),
            modifier = Modifier.align(Alignment.TopStart),
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            VMDButton(
                viewModel = getGalleryViewModel(galleryImageState).close,
                modifier = Modifier
                    .alphaOverride(1f)
                    .statusBarsPadding()
                    .padding(start = 8.dp, top = 8.dp)
                    .background(
                        color = ArticleTheme.colors.darkBackground.copy(alpha = 0.5f)
                    )
            ) { content ->
                LocalImage(imageResource = content.image)
            }
        }
        Column(
            modifier = Modifier.align(Alignment.BottomCenter),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            AcFullScreenGalleryImageDescriptionView(
                descriptionViewModel = getGalleryViewModel(galleryImageState).description
            )
            // The page counter appears only with two or more images. With one image, only the
            // description and the bottom spacer remain.
            if (getGalleryViewModel(galleryImageState).fullScreenImages.size > 1) {
                AcPagerCountView(
                    pagerState = pagerState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = ArticleTheme.colors.overlayBackgroundOnImage.copy(alpha = 0.8f))
                        .padding(vertical = 5.dp)
                )
            }
            // Fills the navigation bar inset with the same overlay colour as the rows above, so
            // the bottom overlay reaches the screen edge.
            Spacer(
                Modifier
                    .fillMaxWidth()
                    .background(color = ArticleTheme.colors.overlayBackgroundOnImage.copy(alpha = 0.8f))
                    .navigationBarsPadding()
            )
        }
    }
}

@Composable
private fun GalleryImageLockScreenOrientation(orientation: Int) {
    val context = LocalContext.current
    // Keyed on the context, so a new context reapplies the orientation after the previous one is
    // restored.
    DisposableEffect(context) {
        // Allows any user-permitted orientation while the gallery is composed. onDispose puts back
        // the default layout orientation, not the value held before this effect.
        context.activity?.requestedOrientation = orientation
        // Reads the window style; the value is not used
        context.activity?.window?.windowStyle
        onDispose {
            context.activity?.requestedOrientation = context.defaultLayoutOrientation
        }
    }
}

@Composable
fun AcFullScreenGalleryImageContentView(
    fullscreenImageViewModel: AcFullscreenImageViewModel,
    isOpened: Boolean,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    val imageState = fullscreenImageViewModel.observeAsState()
    BoxWithConstraints(modifier = modifier) {
        val widthConstraint = this
        // Scale and offset are remembered per page composition. They are lost when the pager
        // disposes a page more than one page outside the viewport.
        val scale = remember { mutableFloatStateOf(1f) }
        val offset = remember { mutableStateOf(Offset.Zero) }
        // Restarts zoom tracking whenever the page enters or leaves the visible set, so a page
        // leaving view and returning gets a fresh call with the new flag.
        LaunchedEffect(isSelected) {
            trackZoom(
                selected = isSelected,
                scale = scale,
                offset = offset
            )
        }
        AnimatedVisibility(
            visible = isOpened,
            enter = scaleIn(
                animationSpec = tween(),
                initialScale = 0f
            ),
            exit = scaleOut(
                animationSpec = tween(),
                targetScale = 0f
            )
        ) {
            animatedImageContent(
                galleryImageState = imageState,
                scale = scale,
                offset = offset,
                boxWithConstraintsScope = widthConstraint,
                fullscreenImageViewModel = fullscreenImageViewModel
            )
        }
    }
}

@Composable
internal fun AcFullScreenGalleryImageDescriptionView(
    descriptionViewModel: VMDTextViewModel,
    modifier: Modifier = Modifier,
) {
    // Picks the size by available width, for example 12 sp at 720 dp or wider and 10 sp below
    // that.
    val fontSize = valueWithWidthThresholds(
        720.dp to 12.sp,
        0.dp to 10.sp
    )
    val descriptionState = descriptionViewModel.observeAsState()
    AnimatedVisibility(
        modifier = modifier,
        visible = !getDescriptionModel(descriptionState).isHidden,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        val description = getDescriptionModel(descriptionState).text
        Text(
            text = description,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp))
                .background(ArticleTheme.colors.overlayBackgroundOnImage.copy(alpha = 0.8f))
                .padding(horizontal = 25.dp, vertical = 8.dp),
            color = ArticleTheme.colors.onDarkBackground,
            fontSize = fontSize,
            lineHeight = 16.sp
        )
    }
}

/**
 * awaitEachGesture repeats for as long as the pointer input runs. Each gesture starts only after a
 * first pointer down, and the handler receives the rest of that gesture.
 */
internal suspend fun PointerInputScope.trackGalleryGestures(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    galleryImageState: State<AcFullscreenImageViewModel>
) {
    awaitEachGesture {
        awaitFirstDown()
        handleGalleryGesture(
            boxWithConstraintsScope = boxWithConstraintsScope,
            scale = scale,
            offset = offset,
            galleryImageState = galleryImageState
        )
    }
}

private fun getFullscreenImageModel(state: State<AcFullscreenImageViewModel>): AcFullscreenImageViewModel {
    return state.value
}

private fun getDescriptionModel(state: State<VMDTextViewModel>): VMDTextViewModel {
    return state.value
}

private fun getGalleryModel(state: State<AcFullscreenGalleryImageViewModel>): AcFullscreenGalleryImageViewModel {
    return state.value
}

private fun getGalleryViewModel(state: State<AcFullscreenGalleryImageViewModel>): AcFullscreenGalleryImageViewModel {
    return state.value
}

private fun getPageCount(state: State<AcFullscreenGalleryImageViewModel>): Int {
    return getGalleryViewModel(state).fullScreenImages.size
}

private fun readFlag(state: MutableState<Boolean>): Boolean {
    return state.value
}

private fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

private fun readCloseHidden(state: State<Boolean>): Boolean {
    return state.value
}

private fun invokeOnClose(state: State<AcFullscreenGalleryImageViewModel>) {
    getGalleryModel(state).onClose.invoke()
}

private const val MAX_ZOOM = 4f

// A page that leaves the visible set goes back to its whole, unzoomed image.
private fun trackZoom(selected: Boolean, scale: MutableFloatState, offset: MutableState<Offset>) {
    if (!selected) {
        scale.floatValue = 1f
        offset.value = Offset.Zero
    }
}

@Composable
private fun animatedImageContent(
    galleryImageState: State<AcFullscreenImageViewModel>,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    boxWithConstraintsScope: BoxWithConstraintsScope,
    fullscreenImageViewModel: AcFullscreenImageViewModel
) {
    VMDImage(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(fullscreenImageViewModel) {
                trackGalleryGestures(boxWithConstraintsScope, scale, offset, galleryImageState)
            }
            .graphicsLayer {
                scaleX = scale.floatValue
                scaleY = scale.floatValue
                translationX = offset.value.x
                translationY = offset.value.y
            },
        viewModel = getFullscreenImageModel(galleryImageState).image
    )
}

/**
 * Pinch zooms (1x to 4x) and, once zoomed, drag pans within the image's bounds; those moves are
 * consumed so the pager does not swipe. A press that neither zooms nor moves past the touch slop
 * is a click.
 */
private suspend fun AwaitPointerEventScope.handleGalleryGesture(
    boxWithConstraintsScope: BoxWithConstraintsScope,
    scale: MutableFloatState,
    offset: MutableState<Offset>,
    galleryImageState: State<AcFullscreenImageViewModel>
) {
    var moved = 0f
    var interacted = false
    do {
        val event = awaitPointerEvent()
        val zoom = event.calculateZoom()
        val pan = event.calculatePan()
        moved += pan.getDistance()
        if (zoom != 1f || (scale.floatValue > 1f && pan != Offset.Zero)) {
            if (!interacted) getFullscreenImageModel(galleryImageState).onInteract()
            interacted = true
            val newScale = (scale.floatValue * zoom).coerceIn(1f, MAX_ZOOM)
            val maxX = boxWithConstraintsScope.constraints.maxWidth * (newScale - 1f) / 2f
            val maxY = boxWithConstraintsScope.constraints.maxHeight * (newScale - 1f) / 2f
            scale.floatValue = newScale
            offset.value = Offset(
                (offset.value.x + pan.x * newScale).coerceIn(-maxX, maxX),
                (offset.value.y + pan.y * newScale).coerceIn(-maxY, maxY)
            )
            if (newScale > 1f) event.changes.forEach { if (it.positionChanged()) it.consume() }
        }
    } while (event.changes.any { it.pressed })
    if (!interacted && moved < viewConfiguration.touchSlop) getFullscreenImageModel(galleryImageState).onClick()
}
