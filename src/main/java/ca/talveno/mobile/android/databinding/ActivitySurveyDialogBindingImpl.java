package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

public class ActivitySurveyDialogBindingImpl extends ActivitySurveyDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the background has an id entry; the other views are found through their binding
        // tags, which is why the constructor clears those tags.
        sViewsWithIds.put(ca.talveno.mobile.android.R.id.background, 8);
    }

    public ActivitySurveyDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and views 1 to 8, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySurveyDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable inside the layout triggers onFieldChange.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.description.setTag(null);
        this.dialogContainer.setTag(null);
        this.dialogContent.setTag(null);
        this.learnMore.setTag(null);
        this.logo.setTag(null);
        this.snoozeButton.setTag(null);
        this.startButton.setTag(null);
        this.subDescription.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks the one-time static setup; 0x1 and 0x2 are set by the two variable
                // setters.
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
        // The literals 17 and 30 are the generated ids for lifecycleOwnerWrapper and viewModel;
        // they must match the BR class used by callers.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel ViewModel) {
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
            // Flags are read and cleared under the lock so a setter running during the bind queues
            // a new rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.survey.SurveyDialogViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLogo = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelSnoozeButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelStartButton = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelDismissButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelDescription = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSubDescription = null;

        // Mask 0x7 covers both variables and the initial bit, so the view model is read again
        // whenever either variable changes.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.snoozeButton
                    viewModelSnoozeButton = viewModel.getSnoozeButton();
                    // read viewModel.startButton
                    viewModelStartButton = viewModel.getStartButton();
                    // read viewModel.dismissButton
                    viewModelDismissButton = viewModel.getDismissButton();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.subDescription
                    viewModelSubDescription = viewModel.getSubDescription();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            // The learn-more text is bound to the dismiss button view model, not to a view model
            // of its own.
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.learnMore, viewModelDismissButton, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.logo, viewModelLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.snoozeButton, viewModelSnoozeButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.startButton, viewModelStartButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subDescription, viewModelSubDescription, lifecycleOwnerWrapper);
        }
        // Corner radii and underline do not depend on any variable, so they run only on a full
        // invalidate.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadius(this.dialogContent, this.dialogContent.getResources().getDimension(R.dimen.eligibility_dialog_corner_radius));
            ca.talveno.mobile.android.binding.TextViewBinding.bindUnderlined(this.learnMore, true);
            // Radius here is in dp, 3.0, while dialogContent uses a dimension resource already in
            // pixels.
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.snoozeButton, 3.0f);
            com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.startButton, 3.0f);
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
