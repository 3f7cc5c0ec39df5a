package ca.talveno.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import ca.talveno.mobile.android.R;

/**
 * Paints the placeholder row's background from darkBackground. The four child views get no
 * bindings.
 */
public class ViewLeadersSubleaderListItemLoadingBindingImpl extends ViewLeadersSubleaderListItemLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The children carry only ids, so they are mapped by id: position 1, teamLogo 2, name 3,
        // value 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.position, 1);
        sViewsWithIds.put(R.id.team_logo, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.value, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // declare dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ViewLeadersSubleaderListItemLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLeadersSubleaderListItemLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Only the root was found by tag. The children were found by id, so their tags stay as
        // they are.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With one variable at 0x1, the full-refresh bit here is 0x2 rather than 0x4.
                mDirtyFlags = 0x2L;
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
        // 3 is the variable id for darkBackground. A non-Boolean value fails the cast.
        if (3 == variableId) {
            setDarkBackground((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDarkBackground(@Nullable java.lang.Boolean DarkBackground) {
        this.mDarkBackground = DarkBackground;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
        java.lang.Boolean darkBackground = mDarkBackground;
            int darkBackgroundViewBackgroundColor = 0;

        // A new darkBackground or a full refresh recomputes the colour. For example, null unboxes
        // to false and gives primaryBackgroundColor.
        if ((dirtyFlags & 0x3L) != 0) {
                    // a null darkBackground counts as false
                    boolean darkBackgroundUnboxed = safeUnbox(darkBackground);

                    // read darkBackground ? @color/secondaryBackgroundColor : @color/primaryBackgroundColor
                    darkBackgroundViewBackgroundColor = darkBackgroundUnboxed ? getColorFromResource(mboundView0, R.color.secondaryBackgroundColor) : getColorFromResource(mboundView0, R.color.primaryBackgroundColor);
            if((dirtyFlags & 0x3L) != 0) {
                if(darkBackgroundUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The colour is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(darkBackgroundViewBackgroundColor));
        }
    }
}
