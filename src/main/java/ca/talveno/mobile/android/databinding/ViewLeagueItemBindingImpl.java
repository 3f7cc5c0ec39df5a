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

import ca.talveno.mobile.android.common.binding.ImageViewModelBinder;

import com.evtara.media.sdk.viewmodel.leagues.LeagueListItemViewModel;
import com.dralanor.coffeeshop.binding.BindingAdapterPropertyCustom;
import com.dralanor.trikot.viewmodels.HiddenVisibility;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;
import com.dralanor.trikot.viewmodels.ViewModelBinderKt;

public class ViewLeagueItemBindingImpl extends ViewLeagueItemBinding {
    // Included layouts
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    // Views with IDs
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    // Class Variables
    private final ConstraintLayout mRootContainer;
    private long mDirtyFlags = -1L;

    /**
     * Constructor to create and bind data to the view.
     *
     * @param bindingComponent Dependencies and listeners provided by the user.
     * @param root View to which this class is bound.
     */
    public ViewLeagueItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root 0, icon background 1, icon 2, title 3, subtitle 4.
        this(bindingComponent, root, ViewLeagueItemBindingImpl.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Assigns the mapped views and schedules the first binding.
     */
    private ViewLeagueItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings ) {
        // The superclass takes icon, background, subtitle, title, which is array order 2, 1, 4, 3.
        super(bindingComponent, root, 0, (ImageView)bindings[2],
         (ConstraintLayout)bindings[1],(TextView)bindings[4],(TextView)bindings[3]
        );
        this.icon.setTag(null);
        this.iconBackground.setTag(null);
        // The root container is kept here only so its tag can be cleared; it has no public field.
        this.mRootContainer = (ConstraintLayout)bindings[0];
        this.mRootContainer.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);

        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags; // To maintain access to local dirty flags.
        LeagueListItemViewModel viewModel;
        LifecycleOwnerWrapper lifecycleOwnerWrapper;
        ImageViewModel mViewModelGetIcon;
        LabelViewModel mViewModelGetSubtitle;
        LabelViewModel mViewModelGetTitle;

        // For thread safety, copy data bound properties to local variables.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        viewModel = this.mViewModel;
        lifecycleOwnerWrapper = this.mLifecycleOwnerWrapper;

        // Load all bound values.
        long dirtyViewModelAny = dirtyFlags & 7L; // If either variable changed or all were invalidated.

        // Extract membership binding values.
        mViewModelGetIcon = null;
        mViewModelGetSubtitle = null;
        mViewModelGetTitle = null;

        if (dirtyViewModelAny != 0 && viewModel != null) {
            mViewModelGetTitle = viewModel.getTitle();
            mViewModelGetIcon = viewModel.getIcon();
            mViewModelGetSubtitle = viewModel.getSubtitle();
        }

        // Update membership binding values.
        if (dirtyViewModelAny != 0) {
            ImageViewModelBinder.bind(this.icon, mViewModelGetIcon, lifecycleOwnerWrapper, true);
            // The background is bound to the whole item view model, not to one of its parts.
            ViewModelBinderKt.bindViewModel(this.iconBackground, viewModel, lifecycleOwnerWrapper);
            // An absent subtitle becomes INVISIBLE instead of gone, so it keeps its space in the
            // row.
            LabelViewModelBinder.bind(this.subtitle, mViewModelGetSubtitle, HiddenVisibility.INVISIBLE, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.title, mViewModelGetTitle, lifecycleOwnerWrapper);
        }

        // The corner radius is constant, so it is applied only on a full invalidation (bit 4) and
        // not on every variable change.
        if ((dirtyFlags & 4L) != 0) {
            BindingAdapterPropertyCustom.bindCornerRadiusDp(this.iconBackground, 5.0F);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 alone is enough, since mask 7 includes it and the corner radius needs exactly this
            // bit.
            this.mDirtyFlags = 4;
        }

        this.requestRebind();
    }

    /**
     * Determine whether to rebind the binding layout.
     *
     * @param localFieldId Unique ID for the binding layout's variable.
     * @param object Potentially parameterized object containing the variable.
     * @param fieldId ID of the memberwise layout containing the variable.
     * @return Whether the layout can be rebound.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed child bindings, so there are no field changes to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (17 == variableId) {
            this.setLifecycleOwnerWrapper((LifecycleOwnerWrapper)variable);
        }
        else if (30 == variableId) {
            this.setViewModel((LeagueListItemViewModel)variable);
        }
        else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setLifecycleOwnerWrapper(@Nullable LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mLifecycleOwnerWrapper = lifecycleOwnerWrapper;

        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(17);

        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable LeagueListItemViewModel viewModel) {
        this.mViewModel = viewModel;

        synchronized(this) {
            this.mDirtyFlags |= 2;
        }

        this.notifyPropertyChanged(30);

        super.requestRebind();
    }
}
