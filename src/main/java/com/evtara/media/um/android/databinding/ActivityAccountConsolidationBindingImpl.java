package com.evtara.media.um.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evtara.media.um.android.BR;
import com.evtara.media.um.android.R;
import com.evtara.media.um.viewmodel.consolidation.UmAccountConsolidationViewModel;
import com.evtara.media.um.viewmodel.password.UmPasswordViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Tracks which inputs changed in mDirtyFlags, so that executeBindings updates only the affected
 * views.
 */
public class ActivityAccountConsolidationBindingImpl extends ActivityAccountConsolidationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Six bindings are mapped. Layout index 0 includes the toolbar at binding slot 4, and
        // index 1 includes create-password at slot 5. These slots must match the casts in the
        // private constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"view_um_toolbar"}, new int[]{4}, new int[]{R.layout.view_um_toolbar});
        sIncludes.setIncludes(1, new String[]{"view_create_password"}, new int[]{5}, new int[]{R.layout.view_create_password});
        sViewsWithIds = null;
    }

    // Dirty bits: 0x1 toolbar, 0x2 createPassword, 0x4 lifecycleOwnerWrapper, 0x8 viewModel, 0x10 full rebind
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public ActivityAccountConsolidationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityAccountConsolidationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 2 is the number of observed local fields: toolbar (id 0) and createPassword
        // (id 1), as used by onFieldChange.
        super(bindingComponent, root, 2, (ViewCreatePasswordBinding) bindings[5], (TextView) bindings[3], (TextView) bindings[2], (ViewUmToolbarBinding) bindings[4]);
        setContainedBinding(this.createPassword);
        this.description.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Every binding starts dirty, so the first pass fills in all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assignment replaces all flags with the full-rebind bit (0x10), which every mask
            // in executeBindings includes. The included bindings are invalidated too, because
            // their state lives in their own flags.
            mDirtyFlags = 16L;
        }
        toolbar.invalidateAll();
        createPassword.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, since executeBindings flushes both.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (createPassword.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((UmAccountConsolidationViewModel) variable);
        } else {
            // Returning false tells the caller that this layout does not declare the variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable UmAccountConsolidationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.createPassword.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ViewUmToolbarBinding) object, fieldId);
            case 1:
                return onChangeCreatePassword((ViewCreatePasswordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ViewUmToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change marks the toolbar dirty. Other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCreatePassword(ViewCreatePasswordBinding CreatePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. A setter that runs during binding
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        UmAccountConsolidationViewModel viewModel = mViewModel;
        UmPasswordViewModel viewModelCreatePassword = null;
        LabelViewModel viewModelDescriptionText = null;
        LabelViewModel viewModelTitleText = null;

        // Mask 0x1c covers lifecycleOwnerWrapper (0x4), viewModel (0x8) and full rebind (0x10). A
        // change to the wrapper alone still reloads the labels, because they are bound with the
        // wrapper.
        if ((dirtyFlags & 0x1cL) != 0) {


            // createPassword depends only on the view model, so a change to the wrapper alone
            // leaves it null here. It is not pushed in that case either, because line 576 uses the
            // same 0x18 mask.
            if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.createPassword
                    viewModelCreatePassword = viewModel.getCreatePassword();
                }
            }


            if (viewModel != null) {
                // read viewModel.title
                viewModelTitleText = viewModel.getTitle();
            }
            if (viewModel != null) {
                // read viewModel.description
                viewModelDescriptionText = viewModel.getDescription();
            }
        }
        // Mask 0x14 means the wrapper is forwarded to create-password only when it changed or on a
        // full rebind.
        if ((dirtyFlags & 0x14L) != 0) {

            this.createPassword.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.createPassword.setViewModel(viewModelCreatePassword);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            LabelViewModelBinder.bind(this.description, viewModelDescriptionText, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.title, viewModelTitleText, lifecycleOwnerWrapper);
        }
        // The included bindings run last, after their wrapper and view model have been set above.
        executeBindingsOn(toolbar);
        executeBindingsOn(createPassword);
    }
}
