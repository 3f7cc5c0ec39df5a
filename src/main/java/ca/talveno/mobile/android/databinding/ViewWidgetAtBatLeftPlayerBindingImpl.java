package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds an AtBatPlayerViewModel to a six-view layout. Every view is rebound together whenever the
 * view model or the lifecycle wrapper changes.
 */
public class ViewWidgetAtBatLeftPlayerBindingImpl extends ViewWidgetAtBatLeftPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewWidgetAtBatLeftPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the root plus five views. This layout has no includes and no id-only
        // views, so both lookup tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetAtBatLeftPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange can only return
        // false. The slot casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            );
        // Tags were only needed to find views while mapping. Clearing them leaves setTag free for
        // other users.
        this.image.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.name.setTag(null);
        this.stats.setTag(null);
        this.teamLogo.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass also applies the one-time constants under flag
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Flag 0x4 alone is enough, because
                // executeBindings tests 0x7 and 0x4 includes the one-time constants.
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
        // 17 and 30 are the variable ids for the lifecycle wrapper and the view model. Any other
        // id changes nothing and returns false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        // The field is stored before the flag is set, so a pass triggered by the flag reads the
        // new value.
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel ViewModel) {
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
            // Copying and clearing under the lock means a setter running during this pass sets
            // flags for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelPlayerImage = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelStats = null;
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.widgets.atbat.AtBatPlayerViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTeamLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelName = null;

        // Runs only on full invalidation. The corner radius and the extra touch area of 14 never
        // depend on the variables.
        if ((dirtyFlags & 0x4L) != 0) {
                com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindCornerRadiusDp(this.image, image.getResources().getDimension(R.dimen.at_bat_player_image_half_size));
                com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom.bindTouchAreaExtraSpaceDp(this.teamLogo, 14);
        }
        // 0x7 is the wrapper, the view model or invalidate-all. Any of them rebinds all six views.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model, every child model stays null and each binder receives
                // null.
                if (viewModel != null) {
                    // read viewModel.playerImage
                    viewModelPlayerImage = viewModel.getPlayerImage();
                    // read viewModel.stats
                    viewModelStats = viewModel.getStats();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.teamLogo
                    viewModelTeamLogo = viewModel.getTeamLogo();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }

            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.image, viewModelPlayerImage, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.mboundView2, viewModelTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.name, viewModelName, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.stats, viewModelStats, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.teamLogo, viewModelTeamLogo, lifecycleOwnerWrapper, true);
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
