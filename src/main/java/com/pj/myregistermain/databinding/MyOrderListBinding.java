/*
 * Binds the my_order_list layout, whose root LinearLayout holds an included title layout and an
 * included recycler-view layout, each with its own child binding. A String title is the only
 * variable. setTitle marks a dirty bit and schedules a rebind. executeBindings then pushes the
 * title into the title child and runs both children's pending bindings. Dirty bits live in
 * mDirtyFlags and are read and written only under the instance lock. Instances come from the
 * static inflate and bind factories, which check the root view's layout tag first.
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

public class MyOrderListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Sized for the three binding slots: the root at index 0 includes layout_title into slot 1
        // and layout_recyclerview into slot 2.
        sIncludes = new IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_title", "layout_recyclerview"}, new int[]{1, 2}, new int[]{R.layout.layout_title, R.layout.layout_recyclerview});
        // No plain view with an id needs its own field here, so there is no id-to-slot map.
        sViewsWithIds = null;
    }

    private final LinearLayout mboundView0;
    public final LayoutTitleBinding neworderdetailsIcTitle;
    public final LayoutRecyclerviewBinding xrecyclerview;
    private String mTitle;
    /**
     * Bits: 0x1 means the title child changed, 0x2 means the recycler child changed, 0x4 means the
     * title was set, and 0x8 means invalidate-all. The starting value of -1 is replaced by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public MyOrderListBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the count of observed local fields, the two child bindings, which onFieldChange
        // handles as ids 0 and 1.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.neworderdetailsIcTitle = (LayoutTitleBinding) bindings[1];
        // Registers the included binding as a child of this one, so the parent's pending checks
        // and rebinds cover it.
        setContainedBinding(this.neworderdetailsIcTitle);
        this.xrecyclerview = (LayoutRecyclerviewBinding) bindings[2];
        setContainedBinding(this.xrecyclerview);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xc mask in executeBindings, so a full invalidate pushes mTitle
            // again, even when it is still null.
            mDirtyFlags = 8;
        }
        // Children are invalidated too, so hasPendingBindings stays true until they rebind as
        // well.
        neworderdetailsIcTitle.invalidateAll();
        xrecyclerview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (neworderdetailsIcTitle.hasPendingBindings()) {
            return true;
        }
        if (xrecyclerview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 8 is the title's variable id, the same id passed to notifyPropertyChanged in
            // setTitle. Any other id returns false, meaning the variable was not taken.
            case 8:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        // The value is stored before the bit is set, so a rebind that sees 0x4 always reads the
        // new title.
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNeworderdetailsIcTitle((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeXrecyclerview((LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNeworderdetailsIcTitle(LayoutTitleBinding neworderdetailsIcTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // 0x1 is outside the 0xc mask, so a child change does not push the title
                    // again. It only leads to a rebind, where the children run their own bindings.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeXrecyclerview(LayoutRecyclerviewBinding xrecyclerview, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setter called during this rebind
            // sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        // Example: after setTitle the flags are 0x4, and 0x4 & 0xc = 4, so the title is pushed.
        // After only a child change the flags are 0x1, and 0x1 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.neworderdetailsIcTitle.setTitle(title);
        }
        // Both children run their pending bindings on every pass, whatever this binding's own
        // flags are.
        executeBindingsOn(neworderdetailsIcTitle);
        executeBindingsOn(xrecyclerview);
    }

    public static MyOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (MyOrderListBinding) DataBindingUtil.<MyOrderListBinding>inflate(inflater, R.layout.my_order_list, root, attachToRoot, bindingComponent);
    }

    public static MyOrderListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MyOrderListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag-checked path.
        return bind(inflater.inflate(R.layout.my_order_list, null, false), bindingComponent);
    }

    public static MyOrderListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MyOrderListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout. Any other view, or one already bound and
        // stripped of its tag, throws.
        if (!"layout/my_order_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyOrderListBinding(bindingComponent, view);
    }
}
