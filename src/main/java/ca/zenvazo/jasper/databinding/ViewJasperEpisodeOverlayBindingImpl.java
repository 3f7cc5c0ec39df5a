package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds the episode overlay. Only the close button, season title and root view receive data; the
 * panel, its background, the list and the season overlay are just located.
 */
public class ViewJasperEpisodeOverlayBindingImpl extends ViewJasperEpisodeOverlayBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These four views are found by id rather than by binding tag and land in slots 3 to 6.
        // They get no bindings, and their tags are not cleared below.
        sViewsWithIds.put(R.id.episode_overlay_panel_view, 3);
        sViewsWithIds.put(R.id.episode_overlay_panel_background, 4);
        sViewsWithIds.put(R.id.episode_list_recycler_view, 5);
        sViewsWithIds.put(R.id.episode_season_overlay, 6);
    }
    // bit 0: lifecycleOwnerWrapper, bit 1: viewModel, bit 2: full invalidation
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewJasperEpisodeOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 slots are: 0 root, 1 season title, 2 close button, and 3 to 6 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ViewJasperEpisodeOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.ImageButton) bindings[2]
                , (android.view.View) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButton) bindings[1]
                , (ca.zenvazo.jasper.common.ui.overlay.SeasonOverlay) bindings[6]
        );
        // Only the three bound views had binding tags, so only theirs are cleared.
        this.episodeOverlayCloseButton.setTag(null);
        this.episodeOverlayRootView.setTag(null);
        this.episodeOverlaySeasonTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone marks a full rebind, replacing the all-ones start value.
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
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel) variable);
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
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and clear happen in one lock, so a later setter's bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.episodes.JasperEpisodeOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelCurrentSeasonLabel = null;

        // 0x7 covers both variables and the full-invalidation bit, so any change rereads both
        // properties.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves both properties null for the binders below.
                if (viewModel != null) {
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                    // read viewModel.currentSeasonLabel
                    viewModelCurrentSeasonLabel = viewModel.getCurrentSeasonLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.episodeOverlayCloseButton, viewModelCloseButton, lifecycleOwnerWrapper);
            // The root view is bound to the whole view model rather than to one of its properties,
            // and it receives null when no view model is set.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.episodeOverlayRootView, viewModel, lifecycleOwnerWrapper);
            // The season title goes through its own binder with currentSeasonLabel, not the
            // generic label binder.
            ca.zenvazo.jasper.common.ui.overlay.SeasonSelectionButtonKt.bindSeasonSelectionButton(this.episodeOverlaySeasonTitle, viewModelCurrentSeasonLabel, lifecycleOwnerWrapper);
        }
    }
}
