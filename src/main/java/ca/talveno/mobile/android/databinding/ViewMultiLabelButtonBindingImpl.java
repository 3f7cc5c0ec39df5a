package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewMultiLabelButtonBindingImpl extends ViewMultiLabelButtonBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	@Override
	protected boolean onFieldChange (int localFieldId , Object object , int fieldId ){
		return false; 
	}

	/**
	 * This layout has several root views, so the array is mapped as one; 3 is the tagged view
	 * count, with the arrow at index 2.
	 */
	public ViewMultiLabelButtonBindingImpl (@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private ViewMultiLabelButtonBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
		// root[0] serves as the binding's root view, while setRootTag below tags every root in the
		// array.
		super(bindingComponent, root[0], 0
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[0]
			, (android.widget.TextView) bindings[1]
			);
		this.arrow.setTag(null);
		this.firstLabel.setTag(null);
		this.secondLabel.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Bit 0x4 is the full invalidate bit, and the 0x7 mask below includes it, so both
			// labels rebind.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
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
			// The id 30 must match the id passed to notifyPropertyChanged in setViewModel.
			setViewModel((com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel) variable);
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
				mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(17);
			super.requestRebind();
		}

		@Override
		public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel ViewModel) {
			this.mViewModel = ViewModel;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(30);
			super.requestRebind();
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
		com.evtara.media.sdk.viewmodel.components.MultiLabelButtonViewModel viewModel = mViewModel;
		com.dralanor.trikot.viewmodels.LabelViewModel firstLabel = null;
		com.dralanor.trikot.viewmodels.LabelViewModel secondLabel = null;
		// Read From ViewModel
		if ((dirtyFlags & 0x7L) != 0) {
			// With a null view model both labels stay null and are bound as null, which the binder
			// receives as is.
			if (viewModel != null) {
				firstLabel = viewModel.getFirstLabel();
				secondLabel = viewModel.getSecondLabel();
			}
		}

		// Update View
		if ((dirtyFlags & 0x7l) != 0) {

					com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstLabel, firstLabel, lifecycleOwnerWrapper);
					com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.secondLabel, secondLabel, lifecycleOwnerWrapper);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
