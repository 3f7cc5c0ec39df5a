package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a DoubleTextViewModel to the two text views: text1 goes to title and text2 goes to value.
 * A separate flag makes both views bold.
 */
public class ViewWidgetShotsChartCountDoubleTextBindingImpl extends ViewWidgetShotsChartCountDoubleTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // dirty flags, see the flag mapping below
    private long mDirtyFlags = -1L;

    public ViewWidgetShotsChartCountDoubleTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has three tagged views. Slot 0 is the root, slot 1 is title and slot 2 is
        // value. There are no includes and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewWidgetShotsChartCountDoubleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Runs last in the constructor so that the first executeBindings pass sees the full-rebind
        // flag and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. It is part of both masks in executeBindings (0xd and
                // 0xa), so a full pass runs every branch. For example, 0x8 & 0xa = 0x8, which is
                // non-zero.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            // Ids 17, 1 and 30 are the only variables this layout takes. Any other id returns
            // false and sets nothing.
            if (17 == variableId) {
                setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
            }
            else if (1 == variableId) {
                setBoldText((Boolean) variable);
            }
            else if (30 == variableId) {
                setViewModel((com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel) variable);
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
    public void setBoldText(@Nullable Boolean boldText) {
        this.mBoldText = boldText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No observable fields are registered, because the constructor passes 0 as the local field
     * count. No field change ever dirties this binding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        java.lang.Boolean boldText = mBoldText;
        com.evtara.media.sdk.viewmodel.components.DoubleTextViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelText2 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelText1 = null;
        boolean boldTextJavaLangBooleanFalseBoolean0 = false;

        // 0xd is lifecycleOwnerWrapper (0x1), viewModel (0x4) and full (0x8). Both labels are
        // rebound when either input changes. A change to boldText (0x2) alone leaves the labels
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null view model leaves both labels null, and null is what gets passed to the
                // label binder.
                if (viewModel != null) {
                    // read viewModel.text2
                    viewModelText2 = viewModel.getText2();
                    // read viewModel.text1
                    viewModelText1 = viewModel.getText1();
                }
        }
        // 0xa is boldText (0x2) plus full (0x8). safeUnbox maps a null boldText to false, so an
        // unset flag means not bold.
        if ((dirtyFlags & 0xaL) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(boldText)
            boldTextJavaLangBooleanFalseBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(boldText);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            ca.talveno.mobile.android.binding.TextViewBinding.bindBold(this.title, boldTextJavaLangBooleanFalseBoolean0);
            ca.talveno.mobile.android.binding.TextViewBinding.bindBold(this.value, boldTextJavaLangBooleanFalseBoolean0);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelText1, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.value, viewModelText2, lifecycleOwnerWrapper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): boldText
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
