package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds the info overlay layout to a JasperInfoOverlayViewModel. Bit 0x1 marks the lifecycle owner
 * wrapper as dirty, bit 0x2 the view model and bit 0x4 a full rebind.
 */
public class ViewJasperInfoOverlayBindingImpl extends ViewJasperInfoOverlayBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The values are slots in the bindings array from mapBindings. Slots 0 to 8 are tagged
        // views in the layout, and 9 and 10 are the views found only by id.
        sViewsWithIds.put(R.id.info_overlay_panel_view, 9);
        sViewsWithIds.put(R.id.info_overlay_panel_background, 10);
    }

    public ViewJasperInfoOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must cover every slot used below, 0 through 10. Adding a view means raising
        // it, or mapBindings has no room for the new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewJasperInfoOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order must match the base constructor's parameter order. Slot 0 is the root
        // ConstraintLayout, and a wrong index fails at the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the binding tags that mapBindings read, so that reusing these views cannot
        // confuse a later lookup.
        this.agvotCode.setTag(null);
        this.closeButton.setTag(null);
        this.contentDescription.setTag(null);
        this.contentDuration.setTag(null);
        this.contentTitle.setTag(null);
        this.firstAirDate.setTag(null);
        this.infoOverlayRootView.setTag(null);
        this.infoOverlayTitle.setTag(null);
        this.qfrCode.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings binds every view, even before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so the individual variable bits are dropped. That
                // is harmless, because executeBindings treats any bit in 0x7 the same way.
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
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the variable was ignored.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel) variable);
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
            // The field is written before the flag is set under the lock, so a rebind that sees
            // the flag also sees the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so change notifications from observables never trigger a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. Setters that run during binding set
        // fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.info.JasperInfoOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelFirstAirDate = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOverlayTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelQfrCode = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAgvotCode = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDuration = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentDescription = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelContentTitle = null;

        // All three bits lead to the same full rebind, so changing only the wrapper still rereads
        // every child view model.
        if ((dirtyFlags & 0x7L) != 0) {
                // With a null view model every child stays null, and each binder receives null for
                // its view.
                if (viewModel != null) {
                    // read viewModel.firstAirDate
                    viewModelFirstAirDate = viewModel.getFirstAirDate();
                    // read viewModel.overlayTitle
                    viewModelOverlayTitle = viewModel.getOverlayTitle();
                    // read viewModel.qfrCode
                    viewModelQfrCode = viewModel.getQfrCode();
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                    // read viewModel.agvotCode
                    viewModelAgvotCode = viewModel.getAgvotCode();
                    // read viewModel.contentDuration
                    viewModelContentDuration = viewModel.getContentDuration();
                    // read viewModel.contentDescription
                    viewModelContentDescription = viewModel.getContentDescription();
                    // read viewModel.contentTitle
                    viewModelContentTitle = viewModel.getContentTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.agvotCode, viewModelAgvotCode, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.closeButton, viewModelCloseButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentDescription, viewModelContentDescription, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentDuration, viewModelContentDuration, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.contentTitle, viewModelContentTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.firstAirDate, viewModelFirstAirDate, lifecycleOwnerWrapper);
            // The root view is bound to the whole view model, while the child views get their own
            // label or button models.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.infoOverlayRootView, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.infoOverlayTitle, viewModelOverlayTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.qfrCode, viewModelQfrCode, lifecycleOwnerWrapper);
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
