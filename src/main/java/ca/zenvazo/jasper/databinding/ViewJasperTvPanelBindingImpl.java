package ca.zenvazo.jasper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ca.zenvazo.jasper.BR;
import ca.zenvazo.jasper.R;
import ca.zenvazo.jasper.viewmodels.player.tv.settings.JasperTvPanelOverlayViewModel;

import com.dralanor.trikot.viewmodels.ButtonViewModel;
import com.dralanor.trikot.viewmodels.ButtonViewModelBinder;
import com.dralanor.trikot.viewmodels.ImageViewModel;
import com.dralanor.trikot.viewmodels.ImageViewModelBinder;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Panel binding that pushes title, icon and button view models through the binder helpers, tied to
 * the lifecycle wrapper.
 */
public class ViewJasperTvPanelBindingImpl extends ViewJasperTvPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 6 are views without bound expressions; slots 1 to 3 are the icon, title and
        // button, which carry layout tags.
        sViewsWithIds.put(R.id.tv_panel_view, 4);
        sViewsWithIds.put(R.id.tv_panel_separator, 5);
        sViewsWithIds.put(R.id.tv_panel_recycler_view, 6);
    }

    private long mDirtyFlags = -1L;

    public ViewJasperTvPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0, three tagged views at 1 to 3 and three id-only views at 4 to
        // 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewJasperTvPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[3]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (View) bindings[5]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[4]
            );
        this.tvPanelExtraOptionButton.setTag(null);
        this.tvPanelRootView.setTag(null);
        this.tvPanelTitle.setTag(null);
        this.tvPanelTitleIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; 0x1 and 0x2 are set by the two variable setters.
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
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((JasperTvPanelOverlayViewModel) variable);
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
            // Flags are updated under the lock because requestRebind may run executeBindings on
            // another frame.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lifecycleOwnerWrapper);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable JasperTvPanelOverlayViewModel ViewModel) {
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
        synchronized(this) {
            // Flags are copied and cleared atomically so a setter arriving during binding sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwnerWrapper lifecycleOwnerWrapperJavaLangObjectNull = mLifecycleOwnerWrapper;
        JasperTvPanelOverlayViewModel viewModelJavaLangObjectNull = mViewModel;
        LabelViewModel viewModelTitleJavaLangObjectNull = null;
        ImageViewModel viewModelTitleIconJavaLangObjectNull = null;
        ButtonViewModel viewModelExtraOptionButtonJavaLangObjectNull = null;

        // Mask 0x7 covers both variables and invalidate-all, so any change re-reads every view
        // model property.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the three child view models stay null and are still
                // passed to the binders below.
                if (viewModelJavaLangObjectNull != null) {
                    // read viewModel.title
                    viewModelTitleJavaLangObjectNull = viewModelJavaLangObjectNull.getTitle();
                    // read viewModel.titleIcon
                    viewModelTitleIconJavaLangObjectNull = viewModelJavaLangObjectNull.getTitleIcon();
                    // read viewModel.extraOptionButton
                    viewModelExtraOptionButtonJavaLangObjectNull = viewModelJavaLangObjectNull.getExtraOptionButton();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The binders run even when the view model is null, so views are rebound with null
            // models rather than keeping stale data.
            ButtonViewModelBinder.bind(this.tvPanelExtraOptionButton, viewModelExtraOptionButtonJavaLangObjectNull, lifecycleOwnerWrapperJavaLangObjectNull);
            LabelViewModelBinder.bind(this.tvPanelTitle, viewModelTitleJavaLangObjectNull, lifecycleOwnerWrapperJavaLangObjectNull);
            // The two trailing nulls leave the binder's optional image arguments unset.
            ImageViewModelBinder.bind(this.tvPanelTitleIcon, viewModelTitleIconJavaLangObjectNull, lifecycleOwnerWrapperJavaLangObjectNull, null, null);
        }
    }
}
