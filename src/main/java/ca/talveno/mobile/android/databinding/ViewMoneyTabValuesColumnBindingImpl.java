package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the three text views of the money tab values column and rebinds only the views whose
 * inputs changed, tracked by bits in mDirtyFlags.
 */
public class ViewMoneyTabValuesColumnBindingImpl extends ViewMoneyTabValuesColumnBinding  {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final android.util.SparseIntArray sViewsWithIds;

	static {
		sIncludes = null;
		sViewsWithIds = null;
	}

	// views
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	@Override
	protected boolean onFieldChange (int localFieldId , Object object , int fieldId ){
		return false; 
	}

	public ViewMoneyTabValuesColumnBindingImpl (@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// The 4 is the number of tagged views in the layout; mapBindings fills bindings[0..3], and
		// index 0 is the root layout.
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
	}
	private ViewMoneyTabValuesColumnBindingImpl (androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (android.widget.TextView) bindings[3]
			, (android.widget.TextView) bindings[1]
			);
		this.firstTeamValue.setTag(null);
		this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.secondTeamValue.setTag(null);
		this.title.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Setting only bit 0x20 is enough: every update mask below includes it, so all views
			// rebind on the next pass.
			mDirtyFlags = 0x20L;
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
		else if (27 == variableId) {
			setTitleViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
		}
		else if (25 == variableId) {
			setSecondValueViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
		}
		else if (7 == variableId) {
			setFirstValueViewModel((com.dralanor.trikot.viewmodels.LabelViewModel) variable);
		}
		else if (14 == variableId) {
			setIsBold((java.lang.Boolean) variable);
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
		public void setTitleViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel TitleViewModel) {
			this.mTitleViewModel = TitleViewModel;
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			notifyPropertyChanged(27);
			super.requestRebind();
		}

		@Override
		public void setSecondValueViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel SecondValueViewModel) {
			this.mSecondValueViewModel = SecondValueViewModel;
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			notifyPropertyChanged(25);
			super.requestRebind();
		}

		@Override
		public void setFirstValueViewModel(@Nullable com.dralanor.trikot.viewmodels.LabelViewModel FirstValueViewModel) {
			this.mFirstValueViewModel = FirstValueViewModel;
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			notifyPropertyChanged(7);
			super.requestRebind();
		}

		@Override
		public void setIsBold(@Nullable java.lang.Boolean IsBold) {
			this.mIsBold = IsBold;
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			notifyPropertyChanged(14);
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
		com.dralanor.trikot.viewmodels.LabelViewModel titleViewModel = mTitleViewModel;
		com.dralanor.trikot.viewmodels.LabelViewModel secondValueViewModel = mSecondValueViewModel;
		com.dralanor.trikot.viewmodels.LabelViewModel firstValueViewModel = mFirstValueViewModel;
		java.lang.Boolean isBold = mIsBold;
		// Stays false when isBold is not dirty, but that value is never used because the bold
		// binding shares the same mask.
		boolean javaLangBooleanSafeUnboxIsBoldViewModelIsBot = false;

		// Read From ViewModel
		if ((dirtyFlags & 0x30L) != 0) {
				// safeUnbox maps a null isBold to false, so a missing value means not bold.
				javaLangBooleanSafeUnboxIsBoldViewModelIsBot = androidx.databinding.ViewDataBinding.safeUnbox(isBold);
		}

		// Update View
		if ((dirtyFlags & 0x30l) != 0) {

					ca.talveno.mobile.android.binding.TextViewBinding.bindBold(this.firstTeamValue, javaLangBooleanSafeUnboxIsBoldViewModelIsBot);
					ca.talveno.mobile.android.binding.TextViewBinding.bindBold(this.secondTeamValue, javaLangBooleanSafeUnboxIsBoldViewModelIsBot);
		}

		// 0x29 is firstValueViewModel (0x8), lifecycleOwnerWrapper (0x1) and invalidate (0x20); a
		// new lifecycle owner rebinds every label.
		if ((dirtyFlags & 0x29l) != 0) {

				com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstTeamValue, firstValueViewModel, lifecycleOwnerWrapper);
		}
		// 0x25 is secondValueViewModel (0x4), lifecycleOwnerWrapper (0x1) and invalidate (0x20).
		if ((dirtyFlags & 0x25l) != 0) {

				com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.secondTeamValue, secondValueViewModel, lifecycleOwnerWrapper);
		}
		// 0x23 is titleViewModel (0x2), lifecycleOwnerWrapper (0x1) and invalidate (0x20).
		if ((dirtyFlags & 0x23l) != 0) {

				com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, titleViewModel, lifecycleOwnerWrapper);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): titleViewModel
        flag 2 (0x4L): secondValueViewModel
        flag 3 (0x8L): firstValueViewModel
        flag 4 (0x10L): isBold
        flag 5 (0x20L): null
    flag mapping end*/
}
