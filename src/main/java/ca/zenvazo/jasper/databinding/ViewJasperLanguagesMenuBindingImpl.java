package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;

/**
 * Binds the languages menu layout. Dirty bit 0x1 is the lifecycle owner wrapper, 0x2 the view
 * model and 0x4 a full rebind.
 */
public class ViewJasperLanguagesMenuBindingImpl extends ViewJasperLanguagesMenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These four views have ids but no binding expressions, and take slots 7 to 10 after the
        // tagged views 0 to 6.
        sViewsWithIds.put(R.id.language_overlay_panel_view, 7);
        sViewsWithIds.put(R.id.titleContainer, 8);
        sViewsWithIds.put(R.id.audioOptions, 9);
        sViewsWithIds.put(R.id.ccOptions, 10);
    }

    public ViewJasperLanguagesMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 must exceed the highest slot used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ViewJasperLanguagesMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout. The two RecyclerViews are only passed through and
        // never bound below, so their adapters are set up elsewhere.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[1]
            );
        // Only the views that were tagged for binding get their tags cleared. The views found by
        // id kept no binding tag.
        this.audioTitle.setTag(null);
        this.ccTitle.setTag(null);
        this.closeButton.setTag(null);
        this.languagesOverlayRootView.setTag(null);
        this.separator.setTag(null);
        this.title.setTag(null);
        this.titleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-rebind bit. Any nonzero value within 0x7 leads to the same
                // rebind of every view.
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
        // Only lifecycleOwnerWrapper and viewModel are accepted, and any other id returns false.
        boolean variableSet = true;
        if (BR.lifecycleOwnerWrapper == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel) variable);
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
            // The dirty bit is set under the same lock that executeBindings takes, so the update
            // is never cleared unseen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared atomically. Later setter calls schedule their own
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        ca.zenvazo.jasper.viewmodels.player.language.JasperLanguageOverlayViewModel viewModel = mViewModel;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTextTrackTitle = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelAudioTitle = null;
        ca.zenvazo.jasper.viewmodels.player.language.JasperTrackListViewModel viewModelTrackListViewModel = null;
        com.dralanor.trikot.viewmodels.ListViewModel viewModelTrackListViewModelTextTracksList = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCloseButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelOverlayTitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelTitleIcon = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // A null view model leaves every child model null, and the binders then receive
                // null.
                if (viewModel != null) {
                    // read viewModel.textTrackTitle
                    viewModelTextTrackTitle = viewModel.getTextTrackTitle();
                    // read viewModel.closeButton
                    viewModelCloseButton = viewModel.getCloseButton();
                    // read viewModel.overlayTitle
                    viewModelOverlayTitle = viewModel.getOverlayTitle();
                    // read viewModel.audioTitle
                    viewModelAudioTitle = viewModel.getAudioTitle();
                    // read viewModel.trackListViewModel
                    viewModelTrackListViewModel = viewModel.getTrackListViewModel();
                    // read viewModel.titleIcon
                    viewModelTitleIcon = viewModel.getTitleIcon();
                }

                // This second null check is needed because a view model can return a null track
                // list model. The text track list then stays null.
                if (viewModelTrackListViewModel != null) {
                    // read viewModel.trackListViewModel.textTracksList
                    viewModelTrackListViewModelTextTracksList = viewModelTrackListViewModel.getTextTracksList();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.audioTitle, viewModelAudioTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.ccTitle, viewModelTextTrackTitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.closeButton, viewModelCloseButton, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.languagesOverlayRootView, viewModel, lifecycleOwnerWrapper);
            // The separator is bound to the text track list, not to the audio list.
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.separator, viewModelTrackListViewModelTextTracksList, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.title, viewModelOverlayTitle, lifecycleOwnerWrapper);
            // Both trailing nulls are passed on unchanged to the image binder.
            com.dralanor.trikot.viewmodels.ImageViewModelBinder.bind(this.titleIcon, viewModelTitleIcon, lifecycleOwnerWrapper, null, null);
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
