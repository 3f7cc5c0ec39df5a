package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

public class ViewJasperTvCaptionsStyleListItemBindingImpl extends ViewJasperTvCaptionsStyleListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text container is mapped by id, into slot 4. Slots 0 to 3 hold views that carry
        // expressions and are found by tag.
        sViewsWithIds.put(R.id.tv_captions_style_item_text_container, 4);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewJasperTvCaptionsStyleListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: 0 is the container, 1 the selected indicator, 2 the title, 3 the
        // tooltip and 4 the text container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvCaptionsStyleListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (ca.zenvazo.jasper.common.ui.overlay.JasperCaptionsStylingTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The text container in slot 4 is found by id rather than by a binding tag, so its tag is
        // left untouched.
        this.tvCaptionsStyleItemContainer.setTag(null);
        this.tvCaptionsStyleItemSelectedIndicator.setTag(null);
        this.tvCaptionsStyleItemTitle.setTag(null);
        this.tvCaptionsStyleItemTooltip.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) forces the first full bind even while both variables are still
                // null, because the 0x7 mask in executeBindings includes it.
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
        // An unknown id returns false so the caller can tell the variable does not belong to this
        // layout. A value of the wrong type fails at the cast.
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?>) variable);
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
            // The flag is set under the same lock that executeBindings uses, before the rebind is
            // requested, so the pending bind sees the change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        // This schedules a rebind rather than binding immediately, so several setter calls in a
        // row lead to a single pass.
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?> ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together. A setter that runs during this bind sets
            // fresh flags and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.settings.JasperTvCaptionsStylingListItemViewModel<?> viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelLabel = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelSelectedIcon = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTooltip = null;

        // The 0x7 mask tests all three flags. For example, after only setViewModel, dirtyFlags is
        // 0x2 and 0x2 & 0x7 = 0x2, so every view is rebound.
        if ((dirtyFlags & 0x7L) != 0) {

                // When the view model is null, the label, icon and tooltip stay null, and each
                // binder below receives null.
                if (viewModel != null) {
                    // read viewModel.getLabel()
                    viewModelLabel = viewModel.getLabel();
                    // read viewModel.getSelectedIcon()
                    viewModelSelectedIcon = viewModel.getSelectedIcon();
                    // read viewModel.getTooltip()
                    viewModelTooltip = viewModel.getTooltip();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tvCaptionsStyleItemContainer, viewModel, lifecycleOwnerWrapper);
            // All four binders share one dirty check. Changing only the lifecycle owner therefore
            // still rebinds the container, the icon and both labels.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.tvCaptionsStyleItemSelectedIndicator, viewModelSelectedIcon, lifecycleOwnerWrapper, null, null);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvCaptionsStyleItemTitle, viewModelLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.tvCaptionsStyleItemTooltip, viewModelTooltip, lifecycleOwnerWrapper);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
