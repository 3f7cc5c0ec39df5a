package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.home.article.HomeFeedLeagueViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds a HomeFeedLeagueViewModel to the league header: logo, name and arrow, plus an
 * accessibility importance value on the root layout.
 */
public class ViewHomeFeedLeagueHeaderBindingImpl extends ViewHomeFeedLeagueHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Dirty bits: 0x1 accessibility value, 0x2 lifecycle owner wrapper, 0x4 view model, 0x8 full
     * rebind. Starting at -1 sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1L;

    public ViewHomeFeedLeagueHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, logo at 1, name at 2 and arrow at 3, matching the casts in the
        // next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewHomeFeedLeagueHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.categoryArrow.setTag(null);
        this.categoryLogo.setTag(null);
        this.categoryName.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a new rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer lifecycleOwnerWrapperImportantForAccessibilityValue = mImportantForAccessibilityValue;
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        HomeFeedLeagueViewModel viewModel = mViewModel;
        int lifecycleOwnerWrapperImportantForAccessibilityValueJavaLangObjectNull = 0;
        ImageViewModel viewModelArrow = null;
        LabelViewModel viewModelName = null;
        ImageViewModel viewModelLogo = null;

        // 0x9 means the accessibility value changed or a full rebind was asked for.
        if ((dirtyFlags & 0x9L) != 0) {
                // a null value unboxes to 0
                lifecycleOwnerWrapperImportantForAccessibilityValueJavaLangObjectNull = ViewDataBinding.safeUnbox(lifecycleOwnerWrapperImportantForAccessibilityValue);
        }
        // 0xe covers wrapper, view model and full rebind. The wrapper counts because every binder
        // below takes it, so a new wrapper rebinds all children.
        if ((dirtyFlags & 0xeL) != 0) {
                // With a null view model the three child models stay null and are passed to the
                // binders as null.
                if (viewModel != null) {
                    // read viewModel.logo
                    viewModelLogo = viewModel.getLogo();
                    // read viewModel.arrow
                    viewModelArrow = viewModel.getArrow();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewModelBinder.bind(this.categoryArrow, viewModelArrow, lifecycleOwnerWrapper, true);
            ImageViewModelBinder.bind(this.categoryLogo, viewModelLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.categoryName, viewModelName, lifecycleOwnerWrapper);
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // setImportantForAccessibility exists from API 16. A null value arrives here as 0,
            // View.IMPORTANT_FOR_ACCESSIBILITY_AUTO.
            if (getBuildSdkInt() >= 16) {
                this.mboundView0.setImportantForAccessibility(lifecycleOwnerWrapperImportantForAccessibilityValueJavaLangObjectNull);
            }
        }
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
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone is enough because both masks in executeBindings include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids must match the ones the setters pass to notifyPropertyChanged. Any other id returns
        // false, meaning not handled.
        switch(variableId) {
            case 12 : {
                setImportantForAccessibilityValue((Integer) variable);
                return true;
            }
            case 17 : {
                setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
                return true;
            }
            case 30 : {
                setViewModel((HomeFeedLeagueViewModel) variable);
                return true;
            }
        }
        return false;
    }
    @Override
    public void setImportantForAccessibilityValue(@Nullable Integer importantForAccessibilityValue) {
        this.mImportantForAccessibilityValue = importantForAccessibilityValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeFeedLeagueViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked here, so this is always false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
