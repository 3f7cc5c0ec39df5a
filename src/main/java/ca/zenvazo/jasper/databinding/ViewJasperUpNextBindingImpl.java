package ca.zenvazo.jasper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * This layout declares no variables. The binding only holds view references, and a rebind does
 * nothing to the views.
 */
public class ViewJasperUpNextBindingImpl extends ViewJasperUpNextBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // All eleven child views are found by id in slots 1 to 11. Slot 0 is the root container,
        // so mapBindings needs 12 slots.
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_card, 1);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_thumbnail, 2);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_button_container, 3);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_remaining_time_progress_view, 4);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_play_button, 5);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.sign_in_button, 6);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_content, 7);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_content_title, 8);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_content_subtitle, 9);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_controls_container, 10);
        sViewsWithIds.put(ca.zenvazo.jasper.R.id.up_next_close_button, 11);
    }

    public ViewJasperUpNextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewJasperUpNextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.ImageView) bindings[2]
            );
        // Only the root carries a lookup tag to clear. Every other view is found by id.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag is the full-rebind flag, because no variables can mark changes.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the pending flag, so hasPendingBindings returns false after a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
