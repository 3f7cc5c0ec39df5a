package ca.talveno.mobile.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;

/**
 * Binds the plan body: logo, price, texts, check button and the inclusion block.
 */
public class ViewIapPlanContentBindingImpl extends ViewIapPlanContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots 13–15. The bound views use
        // 0–12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.billing, 13);
        sViewsWithIds.put(R.id.divider, 14);
        sViewsWithIds.put(R.id.description_divider, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    private long mDirtyFlags = -1L;

    public ViewIapPlanContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots cover indexes 0–15. Raising a slot index means raising this count too.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ViewIapPlanContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing here is observed, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        this.checkButton.setTag(null);
        this.description.setTag(null);
        this.inclusionDescription.setTag(null);
        this.inclusionLogo.setTag(null);
        this.inclusionPrefix.setTag(null);
        this.logo.setTag(null);
        // initialize component references
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.price.setTag(null);
        this.promoText.setTag(null);
        this.promotionalText3.setTag(null);
        this.promotionnalDescription.setTag(null);
        this.subtitle.setTag(null);
        this.tileContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 marks a full rebind and falls inside both masks, 0x7 and 0x6.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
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
            // 0x2 is in both masks, so a new view model rebinds every view, including the
            // inclusion container.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized(this) {
            // 0x1 is only in 0x7, so a new wrapper skips the mboundView9 binding, which takes no
            // wrapper.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The copy and clear happen under the lock so a concurrent setter schedules a later
            // pass.
            mDirtyFlags = 0;
        }
        com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        com.evtara.media.sdk.viewmodel.iap.list.PlanListItemViewModel viewModel = mViewModel;
        com.evtara.media.sdk.viewmodel.iap.list.PlanListItemInclusionViewModel viewModelInclusion = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelInclusionLogo = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelInclusionPrefix = null;
        com.dralanor.trikot.viewmodels.ButtonViewModel viewModelCheckButton = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPromotionalText3 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPromotionalText2 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelPromotionalText1 = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelBilling = null;
        com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel viewModelDescription = null;
        com.dralanor.trikot.viewmodels.LabelViewModel viewModelSubtitle = null;
        com.dralanor.trikot.viewmodels.ImageViewModel viewModelLogo = null;
        com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel viewModelInclusionDescriptionLabel = null;

        // Every property is read only when the view model is non-null; otherwise each one stays
        // null and is handed to its binder as null.
        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.logo
            if (viewModel != null) {
                viewModelLogo = viewModel.getLogo();
            }


            // read viewModel.checkButton
            if (viewModel != null) {
                viewModelCheckButton = viewModel.getCheckButton();
            }


            // read viewModel.promotionalText3
            if (viewModel != null) {
                viewModelPromotionalText3 = viewModel.getPromotionalText3();
            }


            // read viewModel.promotionalText2
            if (viewModel != null) {
                viewModelPromotionalText2 = viewModel.getPromotionalText2();
            }


            // read viewModel.inclusion
            if (viewModel != null) {
                viewModelInclusion = viewModel.getInclusion();
            }


            // read viewModel.promotionalText1
            if (viewModel != null) {
                viewModelPromotionalText1 = viewModel.getPromotionalText1();
            }


            // read viewModel.billing
            if (viewModel != null) {
                viewModelBilling = viewModel.getBilling();
            }


            // read viewModel.description
            if (viewModel != null) {
                viewModelDescription = viewModel.getDescription();
            }


            // read viewModel.subtitle
            if (viewModel != null) {
                viewModelSubtitle = viewModel.getSubtitle();
            }

            // read viewModelInclusion != null ? viewModelInclusion.logo : null
            viewModelInclusionLogo = ((viewModelInclusion) != null) ? (viewModelInclusion.getLogo()) : (null);
            // read viewModelInclusion != null ? viewModelInclusion.prefix : null
            viewModelInclusionPrefix = ((viewModelInclusion) != null) ? (viewModelInclusion.getPrefix()) : (null);
            // read viewModelInclusion != null ? viewModelInclusion.descriptionLabel : null
            viewModelInclusionDescriptionLabel = ((viewModelInclusion) != null) ? (viewModelInclusion.getDescriptionLabel()) : (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.dralanor.trikot.viewmodels.ButtonViewModelBinder.bind(this.checkButton, viewModelCheckButton, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.description, viewModelDescription, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.inclusionDescription, viewModelInclusionDescriptionLabel, lifecycleOwnerWrapper);
            // The last argument, true, is passed to both image binders, logo and inclusionLogo,
            // alike.
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.inclusionLogo, viewModelInclusionLogo, lifecycleOwnerWrapper, true);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.inclusionPrefix, viewModelInclusionPrefix, lifecycleOwnerWrapper);
            ca.talveno.mobile.android.common.binding.ImageViewModelBinder.bind(this.logo, viewModelLogo, lifecycleOwnerWrapper, true);
            // The price view is fed the billing label, not a property named price.
            ca.talveno.mobile.android.binding.TextViewBinding.bind(this.price, viewModelBilling, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.promoText, viewModelPromotionalText1, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.promotionalText3, viewModelPromotionalText3, lifecycleOwnerWrapper);
            // promotionnalDescription shows promotionalText2, and promoText shows
            // promotionalText1.
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.promotionnalDescription, viewModelPromotionalText2, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.LabelViewModelBinder.bind(this.subtitle, viewModelSubtitle, lifecycleOwnerWrapper);
            com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.tileContent, viewModel, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // This container is bound with no lifecycle wrapper, which is why its mask leaves
                // out the 0x1 bit.
                com.dralanor.trikot.viewmodels.ViewModelBinderKt.bindViewModel(this.mboundView9, viewModelInclusion);
        }
    }
}
