/*
 * Binds the header_special_department layout. Its constructor asks ViewDataBinding.mapBindings to
 * resolve the root RelativeLayout and five id-bearing views, a pager, a row, a tag flow and two
 * texts, and keeps them as final fields. The layout declares no variables and no observed fields.
 * So setVariable refuses every id, onFieldChange ignores changes, and executeBindings only clears
 * the dirty flags. Callers get an instance from an inflate overload, which inflates the layout
 * first, or from bind, which wraps an already inflated view whose tag names this layout.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.FlowLayout.TagFlowLayout;

public class HeaderSpecialDepartmentBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.viewpager, 1);
        sViewsWithIds.put(R.id.rl, 2);
        sViewsWithIds.put(R.id.taglayout, 3);
        sViewsWithIds.put(R.id.tv, 4);
        sViewsWithIds.put(R.id.tv_more, 5);
    }
    // views
    @NonNull
    public final LinearLayout rl;
    @NonNull
    public final TagFlowLayout taglayout;
    @NonNull
    public final TextView tv;
    @NonNull
    public final TextView tvMore;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 1.
     */
    private long mDirtyFlags = -1L;

    public HeaderSpecialDepartmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout tag on the root once it is resolved. After that, a second static bind
        // on the same view fails the tag check and throws.
        this.rootLayout.setTag(null);
        this.rl = (LinearLayout) bindings[2];
        this.taglayout = (TagFlowLayout) bindings[3];
        this.tv = (TextView) bindings[4];
        this.tvMore = (TextView) bindings[5];
        this.viewpager = (ViewPager) bindings[1];
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which for this layout only resets the
        // flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
            // The layout has no variables, so every id is refused with false.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the lock so a concurrent invalidateAll is not
            // lost. No view text depends on a variable, so nothing else follows.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static HeaderSpecialDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderSpecialDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (HeaderSpecialDepartmentBinding)DataBindingUtil.<HeaderSpecialDepartmentBinding>inflate(inflater, R.layout.header_special_department, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HeaderSpecialDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderSpecialDepartmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then hands the view to
        // bind for the tag check.
        return bind(inflater.inflate(R.layout.header_special_department, null, false), bindingComponent);
    }
    @NonNull
    public static HeaderSpecialDepartmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HeaderSpecialDepartmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries this tag. Any other tag, null included,
        // throws with the tag that was found.
        if (!"layout/header_special_department_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HeaderSpecialDepartmentBinding(bindingComponent, view);
    }
}
