package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.seasonstatsperperiod.SeasonStatsPerPeriodTeamViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Binding for the team row; only logo and position are bound, while ratio, the guidelines and
 * value are only exposed.
 */
public class ViewWidgetSeasonStatsPerPeriodTeamBindingImpl extends ViewWidgetSeasonStatsPerPeriodTeamBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // No ids are mapped here; every view gets its slot from the tags the layout assigns.
        sViewsWithIds = null;
    }

    // the layout is a merge layout, so it is bound to several root views
    public ViewWidgetSeasonStatsPerPeriodTeamBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonStatsPerPeriodTeamBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order differs from the parameter order, so the casts must stay paired with the
        // parameters: position 0, ratioStart 1, ratio 2, ratioEnd 3, value 4, logo 5.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[5]
            , (TextView) bindings[0]
            , (View) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (TextView) bindings[4]
            );
        // Clears the binding tags so these views are not mapped again.
        this.logo.setTag(null);
        this.position.setTag(null);
        this.ratio.setTag(null);
        this.ratioEnd.setTag(null);
        this.ratioStart.setTag(null);
        this.value.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 2 (0x4); the mask 0x7 in executeBindings covers it, so a full pass
                // rebinds everything.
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
        // 17 and 30 are the variable ids this binding accepts; they must match the ids sent in
        // notifyPropertyChanged below.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((SeasonStatsPerPeriodTeamViewModel) variable);
        }
        else {
            // Any other id is refused, which lets the caller see that this binding has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is set before the flag so the next pass reads the new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SeasonStatsPerPeriodTeamViewModel ViewModel) {
        // Setting null is allowed; the next pass then binds null icon and position.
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
            // Takes a snapshot and clears the flags under the lock, so a setter that runs during
            // binding marks a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        SeasonStatsPerPeriodTeamViewModel viewModel = mViewModel;
        ImageViewModel viewModelIcon = null;
        LabelViewModel viewModelPosition = null;

        // 0x7 covers the owner, model and invalidate-all bits, so any of them reloads both values.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.position
                    viewModelPosition = viewModel.getPosition();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The bind calls run even when the values are null, so the old content is replaced.
            ImageViewModelBinder.bind(this.logo, viewModelIcon, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.position, viewModelPosition, lifecycleOwnerWrapper);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycleOwnerWrapper
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
