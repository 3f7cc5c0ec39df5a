package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;

import com.evtara.media.sdk.viewmodel.widgets.list.DoubleTextListItemViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModel;
import com.dralanor.trikot.viewmodels.LabelViewModelBinder;
import com.dralanor.trikot.viewmodels.LifecycleOwnerWrapper;

/**
 * Dirty bits: 0x1 is the owner, 0x2 is the view model and 0x4 is a full invalidate. Labels use
 * mask 0x7, and the background color uses mask 0x6.
 */
public class ViewWidgetPlayerDoubleTextListItemBindingImpl extends ViewWidgetPlayerDoubleTextListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public ViewWidgetPlayerDoubleTextListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 is date and 2 is description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ViewWidgetPlayerDoubleTextListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        this.date.setTag(null);
        this.description.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            setLifecycleOwnerWrapper((LifecycleOwnerWrapper) variable);
        } else if (30 == variableId) {
            setViewModel((DoubleTextListItemViewModel) variable);
        } else {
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
    public void setViewModel(@Nullable DoubleTextListItemViewModel ViewModel) {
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
        // Zero is only a placeholder. When the 0x6 bits are clear, the background is not set at
        // all.
        int rootLayoutDarkColorRootLayoutColorDarkColorRootLayoutColorLightColor = 0;
        LabelViewModel text2Label = null;
        LabelViewModel viewModelText1Label = null;
        DoubleTextListItemViewModel viewModel = mViewModel;
        boolean viewModelIsDarkColor = false;

        // text1 goes to date and text2 goes to description, so the names do not line up.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.text2
                    text2Label = viewModel.getText2();
                    // read viewModel.text1
                    viewModelText1Label = viewModel.getText1();
                }
        }
        // isDarkColor is read again only when the view model changes or everything is invalidated.
        // A null view model leaves it false.
        if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isDarkColor()
                        viewModelIsDarkColor = viewModel.isDarkColor();
                    }
            if((dirtyFlags & 0x6L) != 0) {
                if(viewModelIsDarkColor) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.isDarkColor() ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
                rootLayoutDarkColorRootLayoutColorDarkColorRootLayoutColorLightColor = ((viewModelIsDarkColor) ? (getColorFromResource(rootLayout, R.color.secondaryBackgroundColor)) : (getColorFromResource(rootLayout, R.color.primaryBackgroundColor)));
        }

        if ((dirtyFlags & 0x7L) != 0) {
            LabelViewModelBinder.bind(this.date, viewModelText1Label, lifecycleOwnerWrapper);
            LabelViewModelBinder.bind(this.description, text2Label, lifecycleOwnerWrapper);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A dark row uses secondaryBackgroundColor and any other row uses
            // primaryBackgroundColor. With a null view model, isDarkColor stays false, so the
            // background falls back to primaryBackgroundColor.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(rootLayoutDarkColorRootLayoutColorDarkColorRootLayoutColorLightColor));
        }
    }
}
