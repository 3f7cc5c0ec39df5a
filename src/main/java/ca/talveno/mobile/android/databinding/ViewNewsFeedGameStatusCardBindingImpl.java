package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewNewsFeedGameStatusCardBindingImpl extends ViewNewsFeedGameStatusCardBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		// 6 is the number of bindings; the include at slot 1 (innerContent) puts view_league_event
		// into binding index 5.
		sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
		sIncludes.setIncludes(1, 
			new String[] {"view_league_event"},
			new int[] {5},
			new int[] { ca.talveno.mobile.android.R.layout.view_league_event});
		sViewsWithIds = null;
	}

	// views
	@androidx.annotation.NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
	@androidx.annotation.NonNull
	private final android.view.View overlayView;

	@Override
	protected boolean onFieldChange (int localFieldId , Object object , int fieldId ){
		switch (localFieldId ) {
			case 0 :
				// Local field 0 is viewLeagueEvent, observed through setContainedBinding; only its
				// field 0, a change of the whole binding, marks this one dirty.
				return onChangeViewLeagueEvent((ca.talveno.mobile.android.databinding.ViewLeagueEventBinding) object, fieldId);
		}
		return false; 
	}
	private boolean onChangeViewLeagueEvent(ca.talveno.mobile.android.databinding.ViewLeagueEventBinding ViewLeagueEvent, int fieldId) {
		switch (fieldId) {
			case 0: {
				synchronized(this) {
					mDirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	public ViewNewsFeedGameStatusCardBindingImpl (@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private ViewNewsFeedGameStatusCardBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 sets one local observed field, which is the contained viewLeagueEvent.
		super(bindingComponent, root, 1
			, (android.widget.ImageView) bindings[2]
			, (ca.talveno.mobile.android.home.NewsFeedGameStatusHeader) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
			, (ca.talveno.mobile.android.databinding.ViewLeagueEventBinding) bindings[5]
			);
		this.backgroundImage.setTag(null);
		this.header.setTag(null);
		this.innerContent.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.overlayView = (android.view.View) bindings[3];
		this.overlayView.setTag(null);
		// This registers the child so that its changes reach onFieldChange and it is observed as
		// local field 0.
		setContainedBinding(this.viewLeagueEvent);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			mDirtyFlags = 0x8L;
		}
		// The included binding is invalidated too, so the whole card is redrawn, not just the
		// parent views.
		viewLeagueEvent.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// A pending child rebind counts as pending here, because executeBindings runs the child.
		if (viewLeagueEvent.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (17 == variableId) {
			setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
		}
		else if (30 == variableId) {
			setViewModel((com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

		@Override
		public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
			this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(17);
			super.requestRebind();
		}

		@Override
		public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel ViewModel) {
			this.mViewModel = ViewModel;
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(30);
			super.requestRebind();
		}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child needs the same owner so its LiveData observers follow the same lifecycle.
		viewLeagueEvent.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Properties From ViewModel
		com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
		com.evtara.media.sdk.viewmodel.eventdetails.FeedGameStatusViewModel viewModel = mViewModel;
		com.evtara.media.sdk.viewmodel.gamestatus.FeedGameStatusHeaderViewModel viewModelHeader = null;
		com.dralanor.trikot.viewmodels.ImageViewModel viewModelBackgroundImage = null;
		com.evtara.media.sdk.viewmodel.eventdetails.GameStatusViewModel viewModelGameStatus = null;
		// Read From ViewModel
		if ((dirtyFlags & 0xeL) != 0) {
			if (viewModel != null) {
				viewModelHeader = viewModel.getHeader();
				viewModelBackgroundImage = viewModel.getBackgroundImage();
			}
			// The game status is read only when viewModel or invalidate is dirty (0xc), because a
			// wrapper change alone does not alter it.
			if ((dirtyFlags & 0xcL) != 0) {
				if (viewModel != null) {
					viewModelGameStatus = viewModel.getGameStatus();
				}
			}
		}

		// Update View
		if ((dirtyFlags & 0xeL) != 0) {

					ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.backgroundImage, viewModelBackgroundImage, lifecycleOwnerWrapper, true);
					ca.talveno.mobile.android.home.NewsFeedGameStatusHeader.bind(this.header, viewModelHeader, lifecycleOwnerWrapper);
					com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.innerContent, viewModel, lifecycleOwnerWrapper);
					// The overlay binds to the background image model, so it follows that image
					// rather than the card model.
					com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.overlayView, viewModelBackgroundImage, lifecycleOwnerWrapper);
		}
		// 0xa is wrapper (0x2) or invalidate (0x8).
		if ((dirtyFlags & 0xaL) != 0) {

				viewLeagueEvent.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
		}
		if ((dirtyFlags & 0xcL) != 0) {

				this.viewLeagueEvent.setViewModel(viewModelGameStatus);
		}
		// Runs the child's pending bindings in this same pass, after its variables were set above.
		executeBindingsOn(viewLeagueEvent);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): viewLeagueEvent
        flag 1 (0x2L): lifecycleOwnerWrapper
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
