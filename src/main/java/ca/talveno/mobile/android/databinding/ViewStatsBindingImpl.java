package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the header view model's team colour and stats list to the logo, rectangle and stats
 * container.
 */
public class ViewStatsBindingImpl extends ViewStatsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The background arrow is found by its id at index 4 because it has no binding expression
        // and so is not tagged.
        sViewsWithIds.put(R.id.background_arrow, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.ImageView logoImage;

    public ViewStatsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: indices 0 to 3 hold tagged views and index 4 the arrow found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewStatsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[2]
            , (ca.talveno.mobile.android.common.view.HorizontalChainLayout) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.logoImage = (android.widget.ImageView) bindings[3];
        this.logoImage.setTag(null);
        this.rectangle.setTag(null);
        this.statsContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 forces one full bind after construction through the 0x7 mask.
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
        // Ids 17 and 30 pick the wrapper and view model; any other id returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel ViewModel) {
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
        synchronized(this) {
            // The flags are taken and reset under the lock so a set made during binding is not
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.teamdetails.TeamDetailsHeaderViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.teamdetails.StatsViewModel statsViewModel = null;
        org.reactivestreams.Publisher<com.dralanor.trikot.viewmodels.properties.Color> teamColorViewModel = null;
        com.dralanor.trikot.viewmodels.ListViewModel statsStatsViewModel = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getTeamColor()
                    teamColorViewModel = viewModel.getTeamColor();
                    // read viewModel.getStatsViewModel()
                    statsViewModel = viewModel.getStatsViewModel();
                }
                // The stats list is read only when the nested stats view model exists; a null at
                // either level leaves it null.
                if (statsViewModel != null) {
                    // read statsViewModel.getStats()
                    statsStatsViewModel = statsViewModel.getStats();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The root is bound to the nested stats view model, not the header view model.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.rootLayout, statsViewModel, lifecycleOwnerWrapper);
            // The team colour publisher feeds both the logo image and the rectangle background.
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.logoImage, lifecycleOwnerWrapper, teamColorViewModel);
            ca.talveno.mobile.android.binding.ViewBinding.bindBackground(this.rectangle, teamColorViewModel, lifecycleOwnerWrapper, null);
            // Each stat in the list is inflated from the view_stat layout inside the chain layout.
            ca.talveno.mobile.android.common.view.HorizontalChainLayout.bind(this.statsContainer, statsStatsViewModel, lifecycleOwnerWrapper, R.layout.view_stat);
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
