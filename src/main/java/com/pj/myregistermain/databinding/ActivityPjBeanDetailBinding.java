/*
 * Binds a screen holding an XRecyclerView and an included title bar to one variable, a title
 * string. setTitle sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2.
 * executeBindings reads and clears the bits and passes the title to the included binding when
 * either bit is set. The recycler view only appears as a public field, to be filled elsewhere.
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

public class ActivityPjBeanDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;

    private String mTitle;
    private long mDirtyFlags = -1L;
    private final LayoutTitleBinding layoutTitle;

    public final XRecyclerView rvPjBean;

    static {
        // Three slots: slot 0 is the root, its include layout_title goes into slot 1, and slot 2
        // is the recycler view found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(
                0, new String[] {"layout_title"},
                new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_pj_bean, 2);
    }

    public ActivityPjBeanDetailBinding(
            final android.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Declares zero watched objects, which is why onFieldChange has nothing to handle and
        // always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutTitle = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.rootLayout.setTag(null);
        this.rvPjBean = (XRecyclerView) bindings[2];
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit; it falls inside the 0x3 mask that executeBindings tests
            // before pushing the title.
            mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 8, the title, belongs to this layout; any other id returns false.
        switch (variableId) {
            case 8:
                setTitle((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Only schedules a bind; the included title view changes when executeBindings runs.
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags together under the lock, so a setTitle during this pass
        // schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // Matches a title change (0x1) or a full refresh (0x2); flags of 0x1 give 0x1 & 0x3 = 1,
        // so the new title is pushed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutTitle.setTitle(title);
        }
        // Runs the included binding's own pending work after its title was set.
        executeBindingsOn(layoutTitle);
    }
    public static ActivityPjBeanDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPjBeanDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPjBeanDetailBinding)DataBindingUtil.<ActivityPjBeanDetailBinding>inflate(inflater, R.layout.activity_pj_bean_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityPjBeanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPjBeanDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pj_bean_detail, null, false), bindingComponent);
    }
    public static ActivityPjBeanDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPjBeanDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws.
        if (!"layout/activity_pj_bean_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPjBeanDetailBinding(bindingComponent, view);
    }
}
