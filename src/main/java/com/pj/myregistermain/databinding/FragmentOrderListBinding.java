/*
 * Binds the fragment_order_list layout: a root LinearLayout holding an XRecyclerView and a
 * DisconnectionView, exposed as recyclerview and empty. Construction maps those two ids into slots
 * 1 and 2, then schedules an initial rebind. The layout declares one variable, title, which
 * setVariable or setTitle stores in mTitle. executeBindings only takes and clears the dirty flags
 * and writes nothing to the views.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pj.myregistermain.R;
import com.pj.myregistermain.recyclerview.XRecyclerView;
import com.pj.myregistermain.ui.DisconnectionView;

public class FragmentOrderListBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * recyclerview goes to slot 1 and empty to slot 2; slot 0 is the root, so the constructor asks
     * mapBindings for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.pj.myregistermain.R.id.recyclerview, 1);
        sViewsWithIds.put(com.pj.myregistermain.R.id.empty, 2);
    }
    public final DisconnectionView empty;
    private final LinearLayout mboundView0;
    public final XRecyclerView recyclerview;
    private String mTitle;

    public FragmentOrderListBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed local fields, so onFieldChange matches nothing.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        // The cast throws ClassCastException if the layout's empty view is not a DisconnectionView
        // or a subclass of it.
        this.empty = (DisconnectionView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag bind checks, after mapping has used it.
        this.mboundView0.setTag(null);
        this.recyclerview = (XRecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 and drops any other bit set earlier.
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

    public boolean setVariable(int variableId, Object variable)  {
        // Starts true and drops to false only in the default branch, so the result tells whether
        // the id was one this binding knows.
        boolean variableSet = true;
        switch (variableId) {
            // title variable id
            case 8 :
                // A value that is not a String, or is of any other type, throws ClassCastException
                // here; null passes the cast.
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Stores the value only; no dirty bit is set and no rebind is requested, so the views do not
     * change from this call.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and clear happen under the lock so concurrent invalidation cannot be lost
            // between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentOrderListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_order_list, root,
                attachToRoot, bindingComponent);
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated with a null parent, so the root's layout_ attributes are not resolved against a
        // container before bind checks the tag.
        return bind(inflater.inflate(R.layout.fragment_order_list, null, false), bindingComponent);
    }

    public static FragmentOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root from any layout other than fragment_order_list fails this check and throws.
        if (!"layout/fragment_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderListBinding(bindingComponent, view);
    }

    /**
     * Every bit set until the constructor's invalidateAll replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
