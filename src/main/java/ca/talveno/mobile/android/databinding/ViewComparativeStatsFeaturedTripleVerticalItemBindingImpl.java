package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.comparativestats.RegularComparativeStatListItemViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ListViewModel;

/**
 * The items view and team views are bound from one view model. Any change to the view model or the
 * lifecycle wrapper rebinds all five views together.
 */
public class ViewComparativeStatsFeaturedTripleVerticalItemBindingImpl extends ViewComparativeStatsFeaturedTripleVerticalItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // teams and divider are mapped only by ID into slots 6 and 7. They have no binding
        // expressions, so their tags are not cleared below.
        sViewsWithIds.put(R.id.teams, 6);
        sViewsWithIds.put(R.id.divider, 7);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewComparativeStatsFeaturedTripleVerticalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots are used: 0 to 5 are tagged bound views and 6 to 7 come from the ID map
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewComparativeStatsFeaturedTripleVerticalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ca.talveno.mobile.android.common.view.VerticalComparativeStatsView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.firstTeamLogo.setTag(null);
        this.firstTeamName.setTag(null);
        this.items.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.secondTeamLogo.setTag(null);
        this.secondTeamName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone means full invalidation. It falls inside the 0x7 mask, so every
                // view is rebound.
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
        // Both this layout and the regular item use ID 30 for viewModel. The cast here assumes the
        // featured triple vertical type.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedTripleVerticalComparativeListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedTripleVerticalComparativeListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        LifecycleOwnerWrapper modelLifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.comparativestats.FeaturedTripleVerticalComparativeListItemViewModel modelViewModel = mViewModel;
        LabelViewModel modelViewModelTopTeamName = null;
        ImageViewModel modelViewModelBottomTeamLogo = null;
        ImageViewModel modelViewModelTopTeamLogo = null;
        ListViewModel<RegularComparativeStatListItemViewModel> modelViewModelComparativeStats = null;
        LabelViewModel modelViewModelBottomTeamName = null;

        // 0x7 covers the lifecycle, the view model and full invalidation. Any one of them rereads
        // every getter.
        if ((dirtyFlags & 0x7L) != 0) {


                // A null view model leaves all locals null. The binders then receive null for
                // every view.
                if (modelViewModel != null) {
                    // read viewModel.bottomTeamLogo
                    modelViewModelBottomTeamLogo = modelViewModel.getBottomTeamLogo();
                    // read viewModel.bottomTeamName
                    modelViewModelBottomTeamName = modelViewModel.getBottomTeamName();
                    // read viewModel.topTeamLogo
                    modelViewModelTopTeamLogo = modelViewModel.getTopTeamLogo();
                    // read viewModel.topTeamName
                    modelViewModelTopTeamName = modelViewModel.getTopTeamName();
                    // read viewModel.comparativeStats
                    modelViewModelComparativeStats = modelViewModel.getComparativeStats();
                }
        }
        // The top team fills the first views and the bottom team fills the second views.
        if ((dirtyFlags & 0x7L) != 0) {
                    ImageViewModelBinder.bind(
                        this.firstTeamLogo, modelViewModelTopTeamLogo, modelLifecycleOwnerWrapper, true);
                    LabelViewModelBinder.bind(
                        this.firstTeamName, modelViewModelTopTeamName, modelLifecycleOwnerWrapper);
                    ca.talveno.mobile.android.common.view.VerticalComparativeStatsView.bindViewModel(this.items, modelViewModelComparativeStats, modelLifecycleOwnerWrapper);
                    ImageViewModelBinder.bind(
                        this.secondTeamLogo, modelViewModelBottomTeamLogo, modelLifecycleOwnerWrapper, true);
                    LabelViewModelBinder.bind(
                        this.secondTeamName, modelViewModelBottomTeamName, modelLifecycleOwnerWrapper);
        }
    }
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
