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
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.seasonmatchups.SeasonMatchUpsEventViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

/**
 * Binds one match-up row to a SeasonMatchUpsEventViewModel and a LifecycleOwnerWrapper. Flag 0x1
 * marks the wrapper, 0x2 the view model and 0x4 a full refresh.
 */
public class ViewWidgetSeasonMatchUpsItemBindingImpl extends ViewWidgetSeasonMatchUpsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView4;

    public ViewWidgetSeasonMatchUpsItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view has 6 slots: 0 the root layout, 1 leftTeam, 2 title, 3 rightTeam, 4 an unnamed
        // image and 5 date. The casts below depend on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewWidgetSeasonMatchUpsItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.date.setTag(null);
        this.leftTeam.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rightTeam.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // This marks everything dirty, so the first pass binds every view even if no variable has
        // been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own is enough, because both masks used in executeBindings (0x7 and
                // 0x6) contain it.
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
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (30 == variableId) {
            setViewModel((SeasonMatchUpsEventViewModel) variable);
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
    public void setViewModel(@Nullable SeasonMatchUpsEventViewModel ViewModel) {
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
            // The flags are copied and cleared under the lock. A setter that runs during the pass
            // then sets fresh flags for the next rebind, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        SeasonMatchUpsEventViewModel viewModel = mViewModel;
        boolean viewModelSelected = false;
        int viewModelSelectedViewVISIBLEViewGONE = 0;
        int viewModelSelectedViewColorSecondary = 0;
        LabelViewModel viewModelDate = null;
        ImageViewModel viewModelRightTeam = null;
        ImageViewModel viewModelLeftTeam = null;
        LabelViewModel viewModelTitle = null;

        // The label and image binders take both the view model and the wrapper, so a change to
        // either one (or a full refresh) rebinds them. For example, a flag value of 0x1 & 0x7 is
        // 1.
        if ((dirtyFlags & 0x7L) != 0) {

                // With a null view model, all four children stay null and are passed to the
                // binders as null.
                if (viewModel != null) {
                    // read viewModel.rightTeam
                    viewModelRightTeam = viewModel.getRightTeam();
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.leftTeam
                    viewModelLeftTeam = viewModel.getLeftTeam();
                }

        // Selection depends only on the view model. A flag value of 0x1 alone gives 0x1 & 0x6 = 0,
        // so a wrapper change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        viewModelSelected = viewModel.getSelected();
                    }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelSelected) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
        // read viewModel.selected? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
        viewModelSelectedViewColorSecondary = viewModelSelected ? getColorFromResource(mboundView0, R.color.secondaryBackgroundColor) : getColorFromResource(mboundView0, R.color.primaryBackgroundColor);
        // read viewModel.selected? View.VISIBLE : View.GONE
        viewModelSelectedViewVISIBLEViewGONE = ((viewModelSelected) ? (View.VISIBLE) : (View.GONE));
        }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.date, viewModelDate, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.leftTeam, viewModelLeftTeam, lifecycleOwnerWrapper, true);
            // The root is bound to the whole event view model, not to one of its children.
            ViewModelBinderKt.bindViewModel(this.mboundView0, viewModel, lifecycleOwnerWrapper);
            ImageViewModelBinder.bind(this.rightTeam, viewModelRightTeam, lifecycleOwnerWrapper, true);
            LabelViewModelBinder.bind(this.title, viewModelTitle, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When selected, the root uses secondaryBackgroundColor and image 4 is VISIBLE.
            // Otherwise it uses primaryBackgroundColor and image 4 is GONE. A null view model
            // counts as not selected.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(viewModelSelectedViewColorSecondary));
            this.mboundView4.setVisibility(viewModelSelectedViewVISIBLEViewGONE);
        }
    }
    // dirty flags: 0x1 lifecycleOwnerWrapper, 0x2 viewModel, 0x4 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
