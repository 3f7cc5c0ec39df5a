package ca.talveno.mobile.android.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.databinding.BindingAdapter
import androidx.databinding.ViewDataBinding
import ca.talveno.mobile.android.R
import ca.talveno.mobile.android.common.utils.setVariables
import ca.talveno.mobile.android.databinding.ViewTimelineBinding
import ca.talveno.mobile.android.databinding.ViewTimelineEventBinding
import ca.talveno.mobile.android.databinding.ViewTimelineMarkerBinding
import ca.talveno.mobile.android.databinding.ViewTimelineMarkerFilledBinding
import com.evtara.media.sdk.viewmodel.timeline.TimelineEventGroupsViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelineMarkerViewModel
import com.evtara.media.sdk.viewmodel.timeline.TimelineViewModel
import com.dralanor.coffeeshop.extensions.dpToPx
import com.dralanor.coffeeshop.extensions.resDimen
import com.dralanor.coffeeshop.extensions.setHeight
import com.dralanor.coffeeshop.extensions.setPaddingHorizontal
import com.dralanor.trikot.streams.reactive.observe
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper
import com.dralanor.trikot.viewmodels.ListViewModel

class TimelineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Binding is lazy so the layout is inflated into this view on first access, which is the first
     * bind, and not during construction.
     */
    private val bindingLazy = lazy {
        inflateBinding(context)
    }

    private val binding: ViewTimelineBinding
        get() = bindingLazy.value

    fun bindViewModel(
        viewModel: TimelineViewModel,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        // Variables are set before any observers are attached, so the layout has its view model
        // before any rows or markers are drawn.
        binding.setVariables(viewModel, lifecycleOwnerWrapper)
        observeMarkers(viewModel.markers, lifecycleOwnerWrapper)
        observeEventGroups(viewModel.eventGroups, lifecycleOwnerWrapper)
        viewModel.heightPixelUnits.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            updateHeight(it.toInt())
        }
    }

    private fun observeEventGroups(
        dataViewModel: ListViewModel<TimelineEventGroupsViewModel>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        val timelineContainer = binding.timelineContainer
        val markers = binding.markers
        dataViewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            renderEventGroups(
                timelineContainer,
                markers,
                this,
                lifecycleOwnerWrapper,
                it
            )
        }
    }

    private fun renderEventGroups(
        container: ConstraintLayout,
        markers: ConstraintLayout,
        timelineView: TimelineView,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        eventGroups: List<TimelineEventGroupsViewModel>
    ) {
        // Removes only the LinearLayout event rows added by renderEventGroups, so any other
        // children of the timeline container stay in place. The children are copied to a list
        // first, so removing views does not disturb the iteration.
        container.children.toList().forEach {
            if (it is LinearLayout) {
                container.removeView(it)
            }
        }
        // An empty list still clears the old rows first, so the timeline ends up with no events
        // rather than showing stale ones.
        if (eventGroups.isEmpty()) {
            return
        }
        val layoutInflater = LayoutInflater.from(container.context)
        eventGroups.forEach { eventGroupViewModel ->
            val eventsContainer = LinearLayout(container.context)
            eventsContainer.orientation = LinearLayout.HORIZONTAL
            eventsContainer.setPaddingHorizontal(2.dpToPx)
            val params =
                ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
                ).apply {
                    this.topToTop = LayoutParams.PARENT_ID
                    this.bottomToBottom = LayoutParams.PARENT_ID
                    // Left-side groups sit between the parent start and the marker column, with a
                    // bias of 1 that pushes them against the markers. Right-side groups mirror
                    // this from the marker end with a bias of 0.
                    if (eventGroupViewModel.sideToDraw == TimelineEventGroupsViewModel.TeamSide.LEFT) {
                        this.endToStart = markers.id
                        this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        this.horizontalBias = 1f
                    } else {
                        this.startToEnd = markers.id
                        this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        this.horizontalBias = 0f
                    }
                    // The normalized position becomes the vertical bias between parent top and
                    // bottom, so 0 is the top, 0.5 the middle and 1 the bottom.
                    this.verticalBias = eventGroupViewModel.timelineNormalizedPosition
                }

            eventGroupViewModel.events.map { eventImageViewModel ->
                ViewTimelineEventBinding.inflate(
                    layoutInflater,
                    eventsContainer,
                    false
                ).apply {
                    // Constraints are applied before the binding gets its variables, and the root
                    // is only added to the row after both steps.
                    timelineView.applyEventConstraints(this, eventGroupViewModel)
                    setVariables(
                        eventImageViewModel,
                        lifecycleOwnerWrapper.lifecycleOwner
                    )
                }.root
            }.forEach { eventsContainer.addView(it) }
            container.addView(eventsContainer, params)
        }
    }

    private fun observeMarkers(
        markersViewModel: ListViewModel<TimelineMarkerViewModel>,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        val markers = binding.markers
        markersViewModel.elements.observe(lifecycleOwnerWrapper.lifecycleOwner) {
            renderMarkers(markers, lifecycleOwnerWrapper, it)
        }
    }

    private fun renderMarkers(
        markersContainer: ConstraintLayout,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        markerList: List<TimelineMarkerViewModel>
    ) {
        // An empty marker list returns before removeAllViews, so the previously drawn markers stay
        // visible. This differs from event groups, which are cleared on an empty list.
        if (markerList.isEmpty()) {
            return
        }
        markersContainer.removeAllViews()
        val layoutInflater = LayoutInflater.from(markersContainer.context)
        markerList.forEach { marker ->
            val markerBinding: ViewDataBinding = when (marker.style) {
                TimelineMarkerViewModel.LabelStyle.REGULAR -> ViewTimelineMarkerBinding.inflate(
                    layoutInflater,
                    markersContainer,
                    false
                )
                TimelineMarkerViewModel.LabelStyle.PILL -> ViewTimelineMarkerFilledBinding.inflate(
                    layoutInflater,
                    markersContainer,
                    false
                )
            }
            // Both marker layouts go through the generic ViewDataBinding, so setVariables must
            // work whichever style was inflated.
            markerBinding.setVariables(marker, lifecycleOwnerWrapper.lifecycleOwner)
            markersContainer.addView(
                markerBinding.root,
                ConstraintLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    markersContainer.resDimen(R.dimen.timeline_marker_height)
                ).apply {
                    this.topToTop = LayoutParams.PARENT_ID
                    this.bottomToBottom = LayoutParams.PARENT_ID
                    this.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                    this.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    // Markers are centered horizontally and placed vertically by bias, the same
                    // way event rows are. An event and a marker with equal normalized positions
                    // therefore line up.
                    this.verticalBias = marker.timelineNormalizedPosition
                }
            )
        }
    }

    private fun updateHeight(height: Int) {
        val markerHeight = this.resDimen(R.dimen.timeline_marker_height)
        // The marker height is added to the content height because a bias only moves the view's
        // center inside the free space. For example, a 100dp timeline with a 16dp marker gives the
        // full 100dp of travel while the marker at bias 1 still fits.
        this.binding.timelineContainer.setHeight(height.dpToPx + markerHeight)
    }

    private fun inflateBinding(context: Context): ViewTimelineBinding {
        val layoutInflater = LayoutInflater.from(context)
        return ViewTimelineBinding.inflate(layoutInflater, this, true)
    }

    private fun applyEventConstraints(
        viewTimelineEventBinding: ViewTimelineEventBinding,
        eventGroupViewModel: TimelineEventGroupsViewModel
    ) {
        // The ConstraintSet is cloned from the inflated layout, so only the badge and circle links
        // below are changed and all other constraints stay as inflated.
        ConstraintSet().apply {
            this.clone(viewTimelineEventBinding.eventContainer)
            // On the left the badge comes before the selection circle, with the circle at the
            // container end facing the markers. The right side mirrors this. The two views are
            // linked both ways so they form a chain.
            if (eventGroupViewModel.sideToDraw == TimelineEventGroupsViewModel.TeamSide.LEFT) {
                this.connect(
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.START,
                    viewTimelineEventBinding.eventContainer.id, ConstraintSet.START
                )
                this.connect(
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.END,
                    viewTimelineEventBinding.eventContainer.id, ConstraintSet.END
                )
                this.connect(
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.END,
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.START
                )
                this.connect(
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.START,
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.END
                )
                // The margin goes on the badge's outer edge, away from the marker column, so it
                // sits at the start on the left and at the end on the right.
                this.setMargin(
                    viewTimelineEventBinding.eventCountBadge.id,
                    ConstraintSet.START,
                    this@TimelineView.resDimen(R.dimen.timeline_event_icon_margin_horizontal)
                )
            } else {
                this.connect(
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.START,
                    viewTimelineEventBinding.eventContainer.id, ConstraintSet.START
                )
                this.connect(
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.END,
                    viewTimelineEventBinding.eventContainer.id, ConstraintSet.END
                )
                this.connect(
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.END,
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.START
                )
                this.connect(
                    viewTimelineEventBinding.eventCountBadge.id, ConstraintSet.START,
                    viewTimelineEventBinding.selectionCircle.id, ConstraintSet.END
                )
                this.setMargin(
                    viewTimelineEventBinding.eventCountBadge.id,
                    ConstraintSet.END,
                    this@TimelineView.resDimen(R.dimen.timeline_event_icon_margin_horizontal)
                )
            }
        }.applyTo(viewTimelineEventBinding.eventContainer)
    }

    companion object {
        /**
         * Lets XML data binding call bindViewModel through the view_model and
         * lifecycleOwnerWrapper attributes. The adapter needs both attributes to be present.
         */
        @BindingAdapter("view_model", "lifecycleOwnerWrapper")
        @JvmStatic
        fun bindViewModel(
            view: TimelineView,
            viewModel: TimelineViewModel,
            lifecycleOwnerWrapper: LifecycleOwnerWrapper
        ) {
            view.bindViewModel(viewModel, lifecycleOwnerWrapper)
        }
    }
}
