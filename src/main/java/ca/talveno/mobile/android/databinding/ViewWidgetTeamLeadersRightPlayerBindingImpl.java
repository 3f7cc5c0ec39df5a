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

import ca.talveno.mobile.android.binding.ViewBinding;
import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.widgets.teamleaders.TeamLeadersStatPlayerViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;
import com.dralanor.trikot.viewmodels.properties.Color;

/**
 * Binds a TeamLeadersStatPlayerViewModel onto the root layout, image, divider, name and value
 * views. Setters only mark dirty bits and request a rebind; executeBindings applies the changes
 * later.
 */
public class ViewWidgetTeamLeadersRightPlayerBindingImpl extends ViewWidgetTeamLeadersRightPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;
    // bit 0x1: lifecycleOwnerWrapper, bit 0x2: viewModel, bit 0x4: invalidate all
    private long dirtyFlags = -1;

    public ViewWidgetTeamLeadersRightPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of mapped views. It must match the indices 0 to 4 read in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private ViewWidgetTeamLeadersRightPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // The tags were only needed to find these views while mapping them. They are cleared once
        // the views are held in fields.
        this.divider.setTag(null);
        this.image.setTag(null);
        // Index 0 is the root. The super call above already took indices 1 to 4.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.name.setTag(null);
        this.value.setTag(null);
        setRootTag(root);
        // Starts with only the invalidate-all bit, so the first pass pushes every value, including
        // nulls, onto the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already satisfies every mask tested in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 17 and 30 are the same ids the setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout does not declare it.
        if (17 == variableId) {
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((TeamLeadersStatPlayerViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper LifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = LifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TeamLeadersStatPlayerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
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
        // Snapshots and clears the bits under the lock. A setter that runs during this pass then
        // sets its bit for the next pass, and the change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapper = mLifecycleOwnerWrapper;
        final ImageViewModel imageViewModel;
        final LabelViewModel nameLabelViewModel;
        final LabelViewModel valueLabelViewModel;
        TeamLeadersStatPlayerViewModel viewModel = mViewModel;

        // 0x7 means any of the three bits is set. When none is set, these locals stay null but are
        // never read.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {
                imageViewModel = viewModel.getImage();
                nameLabelViewModel = viewModel.getName();
                valueLabelViewModel = viewModel.getValue();
            } else {
                imageViewModel = null;
                nameLabelViewModel = null;
                valueLabelViewModel = null;
            }
        } else {
            imageViewModel = null;
            nameLabelViewModel = null;
            valueLabelViewModel = null;
        }
        Color divider_border_Color = null;

        // 0x6 skips the divider when only the lifecycle wrapper changed, because the color comes
        // from the view model alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                divider_border_Color = viewModel.getColor();
            }

            // Still runs with a null color when the view model is null.
            ViewBinding.bind(this.divider, divider_border_Color);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // All four binders take the wrapper, so they rerun on any bit, including a
            // wrapper-only change.
            ImageViewModelBinder.bind(this.image, imageViewModel, lifecycleOwnerWrapper, true);
            ViewModelBinderKt.bindViewModel(this.rootLayout, viewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.name, nameLabelViewModel, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.value, valueLabelViewModel, lifecycleOwnerWrapper);
        }
    }
}
