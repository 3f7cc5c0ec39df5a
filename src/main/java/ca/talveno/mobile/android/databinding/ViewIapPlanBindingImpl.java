package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds a plan tile and forwards both variables to the included content binding, so the two must
 * stay in step.
 */
public class ViewIapPlanBindingImpl extends ViewIapPlanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the tile at 2, the terms, banner and banner text at 1, 3 and
        // 4, and the included content at 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The content layout is included inside the view at index 2 (the tile) and its binding
        // lands in slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"view_iap_plan_content"},
            new int[] {5},
            new int[] {R.layout.view_iap_plan_content});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ViewIapPlanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ViewIapPlanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included content binding is observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (ca.talveno.mobile.android.databinding.ViewIapPlanContentBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.banner.setTag(null);
        this.bannerText.setTag(null);
        // Registers the content as a child so its changes reach onFieldChange and its bindings run
        // from this class's executeBindings.
        setContainedBinding(this.content);
        // initialize component references
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.termsCondition.setTag(null);
        this.tile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 marks a full rebind; it is part of every mask checked in executeBindings (0xe,
            // 0xa, 0xc).
            mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, otherwise its views would keep stale values after a full
        // rebind here.
        content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the content binding counts as pending for this binding as well.
        if (content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (17 == variableId) {
            setLifecycleOwnerWrapper((com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 drives the banner, terms and selection bindings and the hand-off of the view
            // model to the content.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // 0x2 drives the same bindings as 0x4 but hands only the lifecycle wrapper to the
            // content.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The content is a separate binding, so it needs its own lifecycle owner to observe live
        // data.
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((ca.talveno.mobile.android.databinding.ViewIapPlanContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContent(ca.talveno.mobile.android.databinding.ViewIapPlanContentBinding Content, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is never tested in executeBindings; it only makes hasPendingBindings
                    // true until the next pass clears it.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock so a setter that runs during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel viewModel = mViewModel;
        org.reactivestreams.Publisher<java.lang.Boolean> viewModelSelected = null;
        com.evtara.media.sdk.viewmodel.iap.list.PlanListItemBannerViewModel viewModelBanner = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBannerLabel = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelTermsAndConditions = null;

        // 0xe is 0x2|0x4|0x8: any change to either variable, or a full invalidation, rereads all
        // the view-model properties.
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModel.selected
            if (viewModel != null) {
                viewModelSelected = viewModel.getSelected();
            }


            // read viewModel.banner
            if (viewModel != null) {
                viewModelBanner = viewModel.getBanner();
            }

            // read viewModel.termsAndConditions
            if (viewModel != null) {
                viewModelTermsAndConditions = viewModel.getTermsAndConditions();
            }

        }
        if ((dirtyFlags & 0xeL) != 0) {
            // read viewModelBanner != null ? viewModelBanner.label : null
            viewModelBannerLabel = ((viewModelBanner) != null) ? (viewModelBanner.getLabel()) : (null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.banner, viewModelBanner, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.bannerText, viewModelBannerLabel, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.termsCondition, viewModelTermsAndConditions, lifecycleOwnerWrapper);
            // Selection is bound with both the whole view model and its selected publisher.
            ca.talveno.mobile.android.binding.ViewBinding.bindSelected(this.tile, viewModel, viewModelSelected, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                this.content.setLifecycleOwnerWrapper(lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                this.content.setViewModel(viewModel);
        }
        // Runs the child's pending bindings now so the content updates in the same pass as this
        // tile.
        executeBindingsOn(content);
    }
}
