package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;

import com.dralanor.trikot.viewmodels.ImageViewModel;

/**
 * Binds a SubLeaderViewModel into a row: name, rank, stat value, team logo, and a background
 * chosen by darkBackground.
 */
public class ViewLeadersSubleaderListItemBindingImpl extends ViewLeadersSubleaderListItemBinding {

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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // declare dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewLeadersSubleaderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 position, 2 teamLogo, 3 name, 4 value.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLeadersSubleaderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags were only needed to locate these views while mapping.
        this.name.setTag(null);
        this.position.setTag(null);
        this.teamLogo.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It falls in both the 0x6 and 0x7 masks, so
                // everything rebinds.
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
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel) variable);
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
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel ViewModel) {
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
            // Copying and clearing the flags under the lock keeps changes made during binding for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
            int lifecycleOwnerWrapperViewModelBackgroundColor = 0;
        boolean viewModelDarkBackground = false;
        com.dralanor.trikot.viewmodels.LabelViewModel valueStatValue = null;
        ImageViewModel viewModelTeamLogo = null;
        com.evtara.media.sdk.viewmodel.widgets.leaders.SubLeaderViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel valueRank = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelName = null;

        // Labels depend on both the wrapper (0x1) and the view model (0x2), so either change or a
        // full refresh rebinds them.
        if ((dirtyFlags & 0x7L) != 0) {

                // A null view model leaves every label and logo model null, and those nulls are
                // handed to the binders.
                if (viewModel != null) {
                    // read viewModel.rank
                    valueRank = viewModel.getRank();
                    // read viewModel.statValue
                    valueStatValue = viewModel.getStatValue();
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }

            // The background depends only on the view model, so a wrapper-only change (0x1) skips
            // it.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.darkBackground
                        viewModelDarkBackground = viewModel.getDarkBackground();
                    }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelDarkBackground) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                        // read viewModel.darkBackground ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
                        lifecycleOwnerWrapperViewModelBackgroundColor = viewModelDarkBackground ? getColorFromResource(mboundView0, R.color.secondaryBackgroundColor) : getColorFromResource(mboundView0, R.color.primaryBackgroundColor);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null view model, darkBackground stays false and the row gets
            // primaryBackgroundColor.
            ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(lifecycleOwnerWrapperViewModelBackgroundColor));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The position view shows the rank, and the value view shows the stat value.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.name, viewModelName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.position, valueRank, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamLogo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.value, valueStatValue, lifecycleOwnerWrapper);
        }
    }
}
