package com.evtara.media.sdk.viewmodel.ar

import com.evtara.media.sdk.resource.ZenvaZoImageResources
import com.evtara.media.sdk.usecase.viewdata.ImmersiveARHeaderViewData
import com.evtara.media.sdk.viewmodel.components.button
import com.evtara.media.sdk.viewmodel.components.imageResource
import com.evtara.media.sdk.viewmodel.components.label
import com.evtara.media.sdk.viewmodel.components.remoteImage
import com.dralanor.trikot.streams.reactive.just
import com.dralanor.trikot.streams.reactive.map
import com.dralanor.trikot.viewmodels.ButtonViewModel
import com.dralanor.trikot.viewmodels.ImageViewModel
import com.dralanor.trikot.viewmodels.LabelViewModel
import com.dralanor.trikot.viewmodels.ListItemViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableButtonViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableLabelViewModel
import com.dralanor.trikot.viewmodels.mutable.MutableViewModel
import com.dralanor.trikot.viewmodels.properties.Alignment
import com.dralanor.trikot.viewmodels.properties.Color
import com.dralanor.trikot.viewmodels.properties.StateSelector
import com.dralanor.trikot.viewmodels.properties.ViewModelAction
import org.reactivestreams.Publisher

class ImmersiveARHeaderViewModelImpl(
    viewData: Publisher<ImmersiveARHeaderViewData>,
    logoImageResources: ZenvaZoImageResources,
    isAREventHidden: Publisher<Boolean> = just(true),
    isWatchButtonHidden: Publisher<Boolean> = just(false)
) : MutableViewModel(), ImmersiveARHeaderViewModel {
    /**
     * Fixed for every instance, so all headers share one id for list diffing.
     */
    override var comparableId: String = "ImmersiveARHeaderViewModel"

    override val logo: ImageViewModel = imageResource(logoImageResources)

    override val title: LabelViewModel = label { bindTitle(viewData, this) }
    override val subtitle: LabelViewModel = label { bindSubtitle(viewData, this) }

    /**
     * The phone and tablet backgrounds are fixed URLs and do not depend on viewData.
     */
    override val backgroundImage: ImageViewModel =
        remoteImage("http://images.example/ImageProvider/AssetImage?seoid=360-background-f1-ar")
    override val tabletBackgroundImage: ImageViewModel = remoteImage(
        "http://images.example/ImageProvider/AssetImage?seoid=1024-background-f1-ar"
    )
    override val watchButton: ButtonViewModel = button {
        bindWatchButton(viewData, this)
        // The isWatchButtonHidden constructor argument decides whether the button shows.
        this.hidden = isWatchButtonHidden
    }

    /**
     * Defaults to just(true), so the whole header stays hidden unless a caller passes a visibility
     * publisher.
     */
    override var hidden: Publisher<Boolean> = isAREventHidden

    private fun bindTitle(publisher: Publisher<ImmersiveARHeaderViewData>, label: MutableLabelViewModel) {
        label.text = publisher.map { titleText(it) }
    }

    private fun titleText(viewData: ImmersiveARHeaderViewData) = viewData.title

    private fun bindSubtitle(publisher: Publisher<ImmersiveARHeaderViewData>, label: MutableLabelViewModel) {
        label.text = publisher.map { subtitleText(it) }
        // Hidden when the subtitle is null or "", matching the empty text produced by
        // subtitleText.
        label.hidden = publisher.map { isSubtitleEmpty(it) }
    }

    /**
     * A null subtitle becomes "" so the label never receives null.
     */
    private fun subtitleText(viewData: ImmersiveARHeaderViewData) = viewData.subtitle.orEmpty()

    private fun isSubtitleEmpty(viewData: ImmersiveARHeaderViewData) = viewData.subtitle.isNullOrEmpty()

    private fun bindWatchButton(publisher: Publisher<ImmersiveARHeaderViewData>, button: MutableButtonViewModel) {
        button.text = publisher.map { buttonLabelText(it) }
        button.imageAlignment = just(Alignment.RIGHT)
        // One image resource is wrapped for every state, so the icon does not change on press or
        // disable.
        button.imageResource = publisher.map { buttonImageSelector(it) }
        button.tintColor = just(
            StateSelector(Color.white)
        )
        // The action re-emits with each viewData value, so the button always runs the latest
        // watchAction.
        button.action = publisher.map { watchAction(it) }
    }

    private fun buttonLabelText(viewData: ImmersiveARHeaderViewData) = viewData.buttonLabel

    private fun buttonImageSelector(viewData: ImmersiveARHeaderViewData) = StateSelector(viewData.buttonImageResource)

    private fun watchAction(viewData: ImmersiveARHeaderViewData) = viewData.watchAction

    /**
     * Two headers count as the same content whenever their comparableId matches, even if their
     * title or subtitle differ.
     */
    override fun haveTheSameContent(other: ListItemViewModel) = when {
        this === other -> true
        other !is ImmersiveARHeaderViewModel -> false
        else -> comparableId == other.comparableId
    }
}
