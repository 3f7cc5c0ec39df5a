package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.binding.TextViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.components.SportsHtmlLabelViewModel;
import com.evtara.media.sdk.viewmodel.widgets.WidgetHeaderViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewWidgetHeaderBindingImpl extends ViewWidgetHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The two containers have ids but no expressions, so they are mapped to slots 6 and 7
        // after the five bound views.
        sViewsWithIds.put(R.id.title_container, 6);
        sViewsWithIds.put(R.id.sponsor_container, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ViewWidgetHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 to 5 bound views, 6 and 7 the id-only containers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ViewWidgetHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Binding indices are not in field order: sponsorContainer is 7 and titleContainer is 6,
        // so the casts must follow this list.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[7]
            , (ImageView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (ImageView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Containers are not cleared of tags because they are never bound.
        this.sponsorLogo.setTag(null);
        this.sponsorTitle.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        this.titleLogo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 alone marks a full rebind; it still passes the 0x7 mask.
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
        // Same variable ids as the legend binding: 17 owner, 30 view model; others return false.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((WidgetHeaderViewModel) variable);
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
    public void setViewModel(@Nullable WidgetHeaderViewModel ViewModel) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        WidgetHeaderViewModel viewModel = mViewModel;
        ImageViewModel viewModelSponsorLogo = null;
        LabelViewModel viewModelTitle = null;
        ImageViewModel viewModelTitleLogo = null;
        SportsHtmlLabelViewModel viewModelSubtitle = null;
        LabelViewModel viewModelSponsorTitle = null;

        // Any flag (mask 0x7) rereads every view model field, so an owner-only change also rebinds
        // all five views.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sponsorLogo
                    viewModelSponsorLogo = viewModel.getSponsorLogo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.titleLogo
                    viewModelTitleLogo = viewModel.getTitleLogo();
                    // read viewModel.subtitle
                    viewModelSubtitle = viewModel.getSubtitle();
                    // read viewModel.sponsorTitle
                    viewModelSponsorTitle = viewModel.getSponsorTitle();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole view model is bound to the root as well as to each child view, even when
            // it is null.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.sponsorLogo, viewModelSponsorLogo, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.sponsorTitle, viewModelSponsorTitle, lifecycleOwnerWrapper);
            // The subtitle uses the app's own text binder since its model is an HTML label, not a
            // plain label.
            TextViewBinding.bind(this.subtitle, viewModelSubtitle, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.titleLogo, viewModelTitleLogo, lifecycleOwnerWrapper, true);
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
