package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds one player row of the team leaders widget: the image, name and value views and a colored
 * divider, all read from a TeamLeadersStatPlayerViewModel.
 */
public class ViewWidgetTeamLeadersLeftPlayerBindingImpl extends ViewWidgetTeamLeadersLeftPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewWidgetTeamLeadersLeftPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of tagged view slots. Slot 0 is the root ConstraintLayout, 1 is the
        // image, 2 the divider, 3 the value and 4 the name. It must match the slot indexes read in
        // the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ViewWidgetTeamLeadersLeftPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.divider.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Sets only flag 0x4 so that the first pass runs every binder, even though neither
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both the 0x7 and 0x6 masks in executeBindings, so a full invalidate
            // rebinds the divider as well as the other views.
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

    /**
     * Ids 17 and 30 select lifecycleOwnerWrapper and viewModel. Any other id returns false so the
     * caller knows it was not handled. An object of the wrong type fails the cast here.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a setter called while binding raises
        // a new flag for the next pass instead of being cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelName = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelValue = null;
        com.dralanor.trikot.viewmodels.properties.Color viewModelColor = null;

        // Mask 0x7 includes the lifecycle owner flag. A new owner alone therefore re-reads the
        // labels and image, because their binders take the owner.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null viewModel all reads stay null, and the binders below still run with
                // nulls.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel.value
                    viewModelValue = viewModel.getValue();
                }
        }
        // The color does not depend on the owner. For example, flags 0x1 give 0x1 & 0x6 = 0, so
        // the divider is left untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.color
                    viewModelColor = viewModel.getColor();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBinding.bind(this.divider, viewModelColor);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ImageViewModelBinder.bind(this.image, viewModelImage, lifecycleOwnerWrapper, true);
            // The root gets the whole view model, not one of its properties.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.name, viewModelName, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.value, viewModelValue, lifecycleOwnerWrapper);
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
