package ca.zenvazo.jasper.common.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.constraintlayout.widget.ConstraintLayout
import ca.zenvazo.jasper.common.ui.overlay.ConfirmationPopupOverlay
import ca.zenvazo.jasper.common.ui.overlay.LanguageOverlay
import ca.zenvazo.jasper.common.utils.dpToPx
import ca.zenvazo.jasper.databinding.ViewJasperPlayerBinding
import kotlinx.atomicfu.atomic

internal object JasperPlayerDisplayModeHandler {
    /**
     * Holds the last mode applied through applyAllSizes. Overlays read it when they open, and it
     * stays null until some display mode has been set.
     */
    private val currentSize = atomic<Size?>(null)

    /**
     * Each setter builds a fresh size set and resizes every player overlay at once. Popups and the
     * language menu pick the new values up the next time they adjust themselves.
     */
    internal fun ViewJasperPlayerBinding.setLargeDisplayMode() {
        applyAllSizes(Size.Large())
    }

    internal fun ViewJasperPlayerBinding.setMediumDisplayMode() {
        applyAllSizes(Size.Medium())
    }

    internal fun ViewJasperPlayerBinding.setMiniDisplayMode() {
        applyAllSizes(Size.Mini())
    }

    internal fun ViewJasperPlayerBinding.setSmallDisplayMode() {
        applyAllSizes(Size.Small())
    }

    internal fun ViewJasperPlayerBinding.setXLargeDisplayMode() {
        applyAllSizes(Size.XLarge())
    }

    @JvmName("adjustSizeOf")
    internal fun adjustSize(overlay: ConfirmationPopupOverlay) = overlay.adjustSize()

    internal fun ConfirmationPopupOverlay.adjustSize() {
        // Before any display mode has been applied there are no sizes to use, so the popup keeps
        // its layout values.
        val size = currentSize.value ?: return
        with(binding) {
            title.textSize = size.popupSizes.titleSize
            description.textSize = size.popupSizes.messageSize
            // The message top margin sets the gap below the popup title in the current mode.
            description.applyMarginLayoutParams { params ->
                applyPopupMessageMargin(size, params)
            }

            // The same dp padding is applied on all four sides of the popup container.
            container.setPadding(
                size.popupSizes.containerPadding.dpToPx,
                size.popupSizes.containerPadding.dpToPx,
                size.popupSizes.containerPadding.dpToPx,
                size.popupSizes.containerPadding.dpToPx
            )

            // Only the height field is changed here and no layout request is made. The
            // applyMarginLayoutParams call below reassigns the same params object, and that
            // reassignment also carries this height. Keep the height line before that call.
            acceptButton.layoutParams.height = size.popupSizes.buttonsHeight.dpToPx
            acceptButton.applyMarginLayoutParams { params ->
                applyPopupButtonsTopMargin(size, params)
            }

            // Same pattern as the accept button: the height is set first and the margin block then
            // reassigns the params.
            declineButton.layoutParams.height = size.popupSizes.buttonsHeight.dpToPx
            declineButton.applyMarginLayoutParams { params ->
                applyPopupButtonsSpacing(size, params)
            }
        }
    }

    /**
     * Sets the language menu margins from the current mode. The audio and closed-caption sections
     * use the same header, list and side spacing.
     */
    internal fun LanguageOverlay.setLanguageMenuSpacing() {
        // Same rule as the popup: with no mode applied yet, the language menu keeps its layout
        // margins.
        val size = currentSize.value ?: return

        with(binding) {
            titleContainer.applyConstraintLayoutParams { params ->
                applyLanguageTitleMargins(size, params)
            }
            audioTitle.applyConstraintLayoutParams { params ->
                applyAudioTitleMargin(size, params)
            }
            ccTitle.applyConstraintLayoutParams { params ->
                applyCcTitleMargin(size, params)
            }
            audioOptions.applyConstraintLayoutParams { params ->
                applyAudioOptionsMargins(size, params)
            }
            ccOptions.applyConstraintLayoutParams { params ->
                applyCcOptionsMargins(size, params)
            }
        }
    }

    /**
     * Records the mode and then resizes each overlay. The steps are independent and write to
     * different views, so their order does not matter, but the currentSize assignment must stay
     * first.
     */
    private fun ViewJasperPlayerBinding.applyAllSizes(modeSize: Size) = with(modeSize) {
        // Stored before any view is touched, so an overlay that adjusts itself later uses this
        // mode even if one of the steps below returns early.
        currentSize.value = modeSize
        applyPlayerOverlaySizes(modeSize)
        applyLoadingSizes(modeSize)
        applyAdOverlaySizes(modeSize)
        applyErrorOverlaySizes(modeSize)
        applyBlackoutOverlaySizes(modeSize)
        applySkipBreaksSizes(modeSize)
        applyToastSizes(modeSize)
    }

    private fun ViewJasperPlayerBinding.applyPlayerOverlaySizes(modeSize: Size) = with(modeSize) {
        with(playerOverlay) {
            // Buttons
            applyButtonSize(playPauseButton, playButtonSize)
            applyButtonSize(skipBackwardButton, buttonSize)
            applyButtonSize(skipForwardButton, buttonSize)
            applyButtonSize(displayModeButton, toolbarButtonSize)
            applyButtonSize(describedVideoButton, toolbarButtonSize)
            applyButtonSize(closedCaptionsButton, toolbarButtonSize)
            applyButtonSize(fullscreenButton, toolbarButtonSize)
            applyButtonSize(settingsButton, toolbarButtonSize)
            // Seekbar
            seek.seekBar.useSmallThumb = modeSize.useSmallThumb
            // The tooltip's text size and spacing follow the seek bar text size and the general
            // margin of the mode.
            seek.seekbarTooltip.setTooltipSize(modeSize.seekbarTextSize, modeSize.margin)
            // Margin
            applyButtonSize(backButton, modeSize.backButtonSize)
            topLeftButtonsContainer.applyMarginLayoutParams { params ->
                applyTopLeftButtonsMargin(modeSize, params)
            }
        }
        // The loading spinner takes the play button's size, so the two stay the same size and line
        // up in every mode.
        applyButtonSize(loadingSpinner, playButtonSize)

        // Apply positioning based on mode (handles both ConstraintLayout margins and positions)
        if (modeSize.optionsContainerSizes.positionTop) {
            playerOverlay.displayOptionsContainer.applyConstraintLayoutParams { params ->
                applyTopOptionsPosition(params)
            }
        } else {
            playerOverlay.displayOptionsContainer.applyConstraintLayoutParams { params ->
                applyBottomOptionsPosition(this@applyPlayerOverlaySizes, modeSize, params)
            }
        }
    }

    private fun applyTopLeftButtonsMargin(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.margin.dpToPx
        params.marginStart = modeSize.margin.dpToPx
    }

    private fun applyTopOptionsPosition(params: ConstraintLayout.LayoutParams) {
        // Modes can switch at runtime, so the bottom constraint left by applyBottomOptionsPosition
        // must be cleared. If the container were tied to both the top and the bottom, it would be
        // centred instead of pinned to the top.
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
        params.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
    }

    private fun applyBottomOptionsPosition(
        binding: ViewJasperPlayerBinding,
        modeSize: Size,
        params: ConstraintLayout.LayoutParams
    ) {
        // The container is anchored to the seek bar's root. goneBottomMargin is the margin
        // ConstraintLayout uses instead of bottomMargin when that anchor is GONE.
        params.bottomToBottom = binding.playerOverlay.seek.root.id
        params.goneBottomMargin = modeSize.optionsContainerSizes.bottomMargin.dpToPx
        // This clears the top constraint set by applyTopOptionsPosition, for the same reason the
        // top position clears the bottom one.
        params.topToTop = ConstraintLayout.LayoutParams.UNSET
        params.bottomMargin = modeSize.displayOptionContainerBottomMargin.dpToPx
    }

    private fun ViewJasperPlayerBinding.applyLoadingSizes(modeSize: Size) {
        loadingOverlay.updateSizes(
            indicatorBottomMarginInPixel = modeSize.loadingSizes.indicatorBottomMargin.dpToPx,
            warningButtonTopMarginInPixel = modeSize.loadingSizes.warningButtonTopMargin.dpToPx,
            warningButtonHeightInPixel = modeSize.loadingSizes.warningButtonHeight.dpToPx,
            warningTextSize = modeSize.loadingSizes.warningTextSize,
            backButtonSize = modeSize.backButtonSize,
            buttonMarginInPixel = modeSize.margin.dpToPx,
        )
    }

    private fun ViewJasperPlayerBinding.applyAdOverlaySizes(modeSize: Size) = with(modeSize) {
        with(playerAdOverlay) {
            applyButtonSize(fullscreenButton, adFullscreenButtonSize)
            applyButtonSize(playPauseButton, playButtonSize)
            applyButtonSize(backButton, backButtonSize)
            // The ad overlay's top-left buttons use the same top and start margins as the player
            // overlay's.
            topLeftButtonsContainer.applyMarginLayoutParams {
                applyDefaultMargins(modeSize, it)
            }
        }
    }

    private fun ViewJasperPlayerBinding.applySkipBreaksSizes(modeSize: Size) {
        skipBreaksButton.root.applyConstraintLayoutParams { params ->
            applySkipBreaksMargin(modeSize, params)
        }
    }

    private fun applySkipBreaksMargin(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.bottomMargin = modeSize.skipBreaksButtonBottomMargin.dpToPx
    }

    private fun ViewJasperPlayerBinding.applyToastSizes(modeSize: Size) {
        toastView.applyConstraintLayoutParams { params ->
            applyToastMargins(modeSize, params)
        }
    }

    private fun applyToastMargins(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.bottomMargin = modeSize.toastButtonBottomMargin.dpToPx
        params.topMargin = modeSize.toastButtonTopMargin.dpToPx
    }

    private fun ViewJasperPlayerBinding.applyErrorOverlaySizes(modeSize: Size) = with(modeSize) {
        with(errorOverlay) {
            // The error image is sized like a button. In Medium its WRAP_CONTENT value keeps the
            // drawable's own size, while Small and Mini fix it at 30 dp.
            applyButtonSize(errorImage, errorSizes.imageSize)

            title.textSize = errorSizes.titleSize
            title.applyMarginLayoutParams {
                applyErrorTitleMargin(modeSize, it)
            }

            errorMessage.textSize = errorSizes.messageSize
            errorMessage.applyMarginLayoutParams {
                applyErrorMessageMargin(modeSize, it)
            }

            errorContainer.applyMarginLayoutParams {
                applyErrorContainerMargins(modeSize, it)
            }

            // The error back button gets the same size and top-start margin as the back buttons on
            // the other overlays.
            applyButtonSize(backButton, modeSize.backButtonSize)
            backButton.applyMarginLayoutParams {
                applyErrorBackButtonMargins(modeSize, it)
            }
        }
    }

    private fun applyErrorTitleMargin(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.errorSizes.titleTopMargin.dpToPx
    }

    private fun applyErrorMessageMargin(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.errorSizes.messageTopMargin.dpToPx
    }

    private fun applyPopupMessageMargin(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.popupSizes.messageTopMargin.dpToPx
    }

    private fun applyPopupButtonsTopMargin(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.popupSizes.buttonsTopMargin.dpToPx
    }

    private fun applyPopupButtonsSpacing(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.popupSizes.buttonsSpacing.dpToPx
    }

    private fun applyLanguageTitleMargins(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.marginStart = modeSize.languageSizes.titleHorizontalMargin.dpToPx
        params.marginStart = modeSize.languageSizes.titleHorizontalMargin.dpToPx
        params.topMargin = modeSize.languageSizes.titleVerticalMargin.dpToPx
    }

    private fun applyAudioTitleMargin(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.topMargin = modeSize.languageSizes.listHeaderTopMargin.dpToPx
    }

    private fun applyCcTitleMargin(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.topMargin = modeSize.languageSizes.listHeaderTopMargin.dpToPx
    }

    private fun applyAudioOptionsMargins(
        modeSize: Size,
        params: ConstraintLayout.LayoutParams
    ) {
        params.marginStart = modeSize.languageSizes.listHorizontalMargin.dpToPx
        params.marginEnd = modeSize.languageSizes.listHorizontalMargin.dpToPx
        params.topMargin = modeSize.languageSizes.listTopMargin.dpToPx
    }

    private fun applyCcOptionsMargins(modeSize: Size, params: ConstraintLayout.LayoutParams) {
        params.marginStart = modeSize.languageSizes.listHorizontalMargin.dpToPx
        params.marginEnd = modeSize.languageSizes.listHorizontalMargin.dpToPx
        params.topMargin = modeSize.languageSizes.listTopMargin.dpToPx
    }

    private fun applyErrorContainerMargins(modeSize: Size, params: MarginLayoutParams) {
        params.marginStart = modeSize.errorSizes.containerMargin.dpToPx
        params.marginEnd = modeSize.errorSizes.containerMargin.dpToPx
    }

    private fun applyErrorBackButtonMargins(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.margin.dpToPx
        params.marginStart = modeSize.margin.dpToPx
    }

    private fun ViewJasperPlayerBinding.applyBlackoutOverlaySizes(modeSize: Size) = with(modeSize) {
        applyButtonSize(blackoutOverlay.backButton, backButtonSize)
        blackoutOverlay.backButton.applyMarginLayoutParams {
            applyBlackoutBackButtonMargins(modeSize, it)
        }
    }

    private fun applyBlackoutBackButtonMargins(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.margin.dpToPx
        params.marginStart = modeSize.margin.dpToPx
    }

    private fun applyDefaultMargins(modeSize: Size, params: MarginLayoutParams) {
        params.topMargin = modeSize.margin.dpToPx
        params.marginStart = modeSize.margin.dpToPx
    }

    // Positive sizes are dp values; zero and negative ones (e.g. WRAP_CONTENT) are used as-is
    private fun applyButtonSize(view: View, size: Int) {
        // Example: Medium's adFullscreenButtonSize is WRAP_CONTENT and is passed on unchanged,
        // while 48 is converted from dp to pixels. A size of 0 is also left as 0.
        val in2Px = if (size > 0) size.dpToPx else size
        // Reassigning layoutParams, instead of only changing its fields, makes the view request a
        // new layout with the new size.
        view.layoutParams = view.layoutParams.apply {
            height = in2Px
            width = in2Px
        }
    }

    private fun View.applyConstraintLayoutParams(block: (ConstraintLayout.LayoutParams) -> Unit) {
        // Views whose params are not ConstraintLayout.LayoutParams are skipped without any change,
        // so a layout that moves a view into another parent type silently loses these margins.
        val constraintLayoutParams = layoutParams as? ConstraintLayout.LayoutParams ?: return
        block(constraintLayoutParams)
        // The params are written back so the changed margins and constraints take effect on the
        // next layout pass.
        layoutParams = constraintLayoutParams
    }

    private fun View.applyMarginLayoutParams(block: (MarginLayoutParams) -> Unit) {
        // Views without margin params are skipped without any change.
        val params = layoutParams as? MarginLayoutParams ?: return
        block(params)
        layoutParams = params
    }

    /**
     * These are the size sets for each display mode. Int values are in dp and are converted on
     * use, except WRAP_CONTENT entries, which applyButtonSize passes through unchanged. Float
     * values are text sizes given to TextView.textSize, which reads them as sp. Subclasses state
     * only what differs from the defaults here.
     */
    private sealed class Size(
        val playButtonSize: Int,
        val buttonSize: Int,
        val adFullscreenButtonSize: Int,
        val margin: Int,
        val backButtonSize: Int,
        val toolbarButtonSize: Int,
        val seekbarTextSize: Float,
        val useSmallThumb: Boolean = false,
        val displayOptionContainerBottomMargin: Int = 32,
        val skipBreaksButtonBottomMargin: Int = 48,
        val toastButtonBottomMargin: Int = 50,
        val toastButtonTopMargin: Int = 50,
        val errorSizes: ErrorSizes,
        val popupSizes: PopupSizes,
        val optionsContainerSizes: OptionsContainerSizes = OptionsContainerSizes(),
        val loadingSizes: LoadingSizes = LoadingSizes(),
        val languageSizes: LanguageSizes = LanguageSizes()
    ) {
        data class ErrorSizes(
            internal val titleTopMargin: Int,
            internal val titleSize: Float,
            internal val messageTopMargin: Int,
            internal val messageSize: Float,
            internal val imageSize: Int,
            internal val containerMargin: Int
        )

        data class PopupSizes(
            internal val titleSize: Float,
            internal val messageTopMargin: Int,
            internal val messageSize: Float,
            internal val containerPadding: Int,
            internal val buttonsTopMargin: Int,
            internal val buttonsSpacing: Int,
            internal val buttonsHeight: Int
        )

        /**
         * The defaults give a container pinned to the bottom with an 8 dp margin for when the seek
         * bar is gone.
         */
        data class OptionsContainerSizes(
            val positionTop: Boolean = false,             // default: positioned at bottom like XLarge/Medium
            val bottomMargin: Int = 8
        )

        data class LoadingSizes(
            val indicatorBottomMargin: Int = 24,
            val warningButtonTopMargin: Int = 12,
            val warningButtonHeight: Int = 40,
            val warningTextSize: Float = 16f
        )

        data class LanguageSizes(
            val titleHorizontalMargin: Int = 16,
            val titleVerticalMargin: Int = 12,
            val listHeaderTopMargin: Int = 12,
            val listTopMargin: Int = 4,
            val listHorizontalMargin: Int = 16,
        )

        /**
         * Large and XLarge use exactly the Medium values. Each set call makes a new instance, so
         * only the type shows which mode was asked for.
         */
        class Large : Medium()

        class XLarge : Medium()

        /**
         * This class is open only so Large and XLarge can reuse its values. Its language menu
         * spacing is wider than the LanguageSizes defaults, which Small and Mini use.
         */
        open class Medium : Size(
            playButtonSize = 80,
            buttonSize = 48,
            adFullscreenButtonSize = ViewGroup.LayoutParams.WRAP_CONTENT,
            margin = 16,
            backButtonSize = 44,
            toolbarButtonSize = 44,
            seekbarTextSize = 18.0f,
            errorSizes = ErrorSizes(
                titleTopMargin = 8,
                titleSize = 26.0f,
                messageTopMargin = 9,
                messageSize = 16.0f,
                imageSize = ViewGroup.LayoutParams.WRAP_CONTENT,
                containerMargin = 30
            ),
            popupSizes = PopupSizes(
                titleSize = 26.0f,
                messageTopMargin = 9,
                messageSize = 16.0f,
                containerPadding = 24,
                buttonsTopMargin = 30,
                buttonsSpacing = 8,
                buttonsHeight = 40
            ),
            languageSizes = LanguageSizes(
                titleHorizontalMargin = 24,
                titleVerticalMargin = 16,
                listHeaderTopMargin = 16,
                listTopMargin = 8,
                listHorizontalMargin = 32,
            )
        )

        /**
         * Small is the first mode with the small seek bar thumb. It also shrinks the bottom
         * margins of the options container, the skip-breaks button and the toast below the
         * defaults.
         */
        class Small : Size(
            playButtonSize = 52,
            buttonSize = 36,
            adFullscreenButtonSize = 16,
            margin = 12,
            backButtonSize = 40,
            toolbarButtonSize = 38,
            seekbarTextSize = 14.0f,
            useSmallThumb = true,
            displayOptionContainerBottomMargin = 24,
            skipBreaksButtonBottomMargin = 36,
            toastButtonBottomMargin = 40,
            toastButtonTopMargin = 40,
            errorSizes = ErrorSizes(
                titleTopMargin = 8,
                titleSize = 16.0f,
                messageTopMargin = 10,
                messageSize = 12.0f,
                imageSize = 30,
                containerMargin = 8
            ),
            popupSizes = PopupSizes(
                titleSize = 14.0f,
                messageTopMargin = 4,
                messageSize = 12.0f,
                containerPadding = 10,
                buttonsTopMargin = 12,
                buttonsSpacing = 4,
                buttonsHeight = 32
            ),
            loadingSizes = LoadingSizes(
                indicatorBottomMargin = 20,
                warningButtonTopMargin = 8,
                warningButtonHeight = 30,
                warningTextSize = 12.0f
            )
        )

        /**
         * Mini keeps the default 32 and 48 dp bottom margins for the options container and
         * skip-breaks button, even though its other sizes are the smallest. Its options container
         * sits at the top, so the 32 dp bottom margin has no effect there.
         */
        class Mini : Size(
            playButtonSize = 28,
            buttonSize = 24,
            adFullscreenButtonSize = 16,
            margin = 8,
            backButtonSize = 36,
            toolbarButtonSize = 32,
            seekbarTextSize = 14.0f,
            useSmallThumb = true,
            displayOptionContainerBottomMargin = 32,
            skipBreaksButtonBottomMargin = 48,
            toastButtonBottomMargin = 10,
            toastButtonTopMargin = 10,
            errorSizes = ErrorSizes(
                titleTopMargin = 2,
                titleSize = 13.0f,
                messageTopMargin = 2,
                messageSize = 11.0f,
                imageSize = 30,
                containerMargin = 8
            ),
            popupSizes = PopupSizes(
                titleSize = 13.0f,
                messageTopMargin = 2,
                messageSize = 11.0f,
                containerPadding = 8,
                buttonsTopMargin = 12,
                buttonsSpacing = 4,
                buttonsHeight = 30
            ),
            optionsContainerSizes = OptionsContainerSizes(
                positionTop = true,
                bottomMargin = 8
            )
        )
    }
}
