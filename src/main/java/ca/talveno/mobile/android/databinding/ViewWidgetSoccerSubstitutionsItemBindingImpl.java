package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.dralanor.trikot.viewmodels.LabelViewModelBinder;

/**
 * Dirty bits are 0x1 for the lifecycle wrapper, 0x2 for the view model and 0x4 for full
 * invalidation. Bits 0x8 and 0x10 are set only on the local copy during executeBindings.
 */
public class ViewWidgetSoccerSubstitutionsItemBindingImpl extends ViewWidgetSoccerSubstitutionsItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only arrows is found by id. It takes slot 5, after the root in slot 0 and the tagged
        // views in slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.arrows, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ViewWidgetSoccerSubstitutionsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the bindings array size: the root plus five views. It must cover the highest slot
        // used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSoccerSubstitutionsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags were needed only to locate these views while mapping. They are reset to null
        // once the views are captured.
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.minute.setTag(null);
        this.playerInName.setTag(null);
        this.playerOutName.setTag(null);
        setRootTag(root);
        // Setting 0x4 makes the first pass bind every view, even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment, not OR, because 0x4 alone already passes both the 0x7
                // and 0x6 masks in executeBindings.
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
        // 17 and 30 match the ids sent to notifyPropertyChanged below. Any other id returns false
        // and stores nothing.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is written before the bit is raised under the lock. executeBindings clears
        // bits under the same lock and then reads the field, so it sees this value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel ViewModel) {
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
        // The flags are snapshotted and cleared under the lock. A setter that runs during binding
        // raises fresh bits and another rebind, so its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.soccerplays.substitutions.SubstitutionListItemViewModel viewModel = mViewModel;
        // With a null view model, the labels and logo bind as null and the background resolves to
        // the primary color.
        boolean viewModelIsDarkRow = false;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;
        int viewModelIsDarkRowBackgroundColor = 0;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelMinuteLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayerNameLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPlayerOutNameLabel = null;

        // Any of the three bits rereads the labels and logo. The background needs the view model,
        // so it is recomputed only for 0x6.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.playerNameLabel
                    viewModelPlayerNameLabel = viewModel.getPlayerNameLabel();
                    // read viewModel.playerOutNameLabel
                    viewModelPlayerOutNameLabel = viewModel.getPlayerOutNameLabel();
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                    // read viewModel.minuteLabel
                    viewModelMinuteLabel = viewModel.getMinuteLabel();
                }


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isDarkRow
                            viewModelIsDarkRow = viewModel.isDarkRow();
                        }
                    if((dirtyFlags & 0x6L) != 0) {
                        if(viewModelIsDarkRow) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                        // read viewModel.isDarkRow ? secondaryBackgroundColor : primaryBackgroundColor
                        viewModelIsDarkRowBackgroundColor = viewModelIsDarkRow ? getColorFromResource(rootLayout, R.color.secondaryBackgroundColor) : getColorFromResource(rootLayout, R.color.primaryBackgroundColor);
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Each binder receives the wrapper. A change to the wrapper alone (0x1) rebinds these
            // four views.
            ImageViewModelBinder.bind(this.image, viewModelTeamLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.minute, viewModelMinuteLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.playerInName, viewModelPlayerNameLabel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.playerOutName, viewModelPlayerOutNameLabel, lifecycleOwnerWrapper);
        }
        // For example, dirty 0x1 gives 0x1 & 0x6 == 0, so the background keeps its previous color.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelIsDarkRowBackgroundColor));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
