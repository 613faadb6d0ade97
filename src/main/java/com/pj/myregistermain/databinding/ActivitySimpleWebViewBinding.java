/*
 * Binds the activity_simple_web_view layout by mapping the root LinearLayout, an included
 * title-bar binding and a WebView into fields, and it holds one variable, the title. Setting the
 * title marks a dirty bit and requests a rebind. Later, executeBindings takes and clears the bits
 * under the lock, forwards the title to the included title binding, and then runs that child's own
 * pending bindings.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.pj.myregistermain.R;

public class ActivitySimpleWebViewBinding extends ViewDataBinding {
    /**
     * Three binding slots: slot 0 is the root, which includes layout_title at slot 1, and the
     * webview id is mapped to slot 2.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout activitySimpleWebView;
    private String mTitle;
    private final LayoutTitleBinding mboundView0;
    /**
     * Bit 0x1 means the title changed and bit 0x2 means rebind everything; executeBindings tests
     * both with mask 0x3.
     */
    private long mDirtyFlags;
    public final WebView webview;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {1}, new int[] {R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview, 2);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing replaces any pending bits, which is harmless because
            // 0x2 alone makes executeBindings push the title again.
            this.mDirtyFlags = 2L;
        }
        // The included title binding keeps its own flags, so it has to be invalidated separately.
        this.mboundView0.invalidateAll();
        this.requestRebind();
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        // Pending work in the child counts as well, because executeBindings always runs the child.
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId){

            // title
            case 8:
                setTitle((String)variable);
                return true;

        }
        return false;
    }


    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            // The flag is changed under the same lock that executeBindings uses to read and clear
            // it, so a concurrent set is not lost.
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }


    public String getTitle() {
        return mTitle;
    }


    public ActivitySimpleWebViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // This all-bits value is replaced with 0x2 by the invalidateAll call at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        // Walks the inflated tree and fills an array of three views or bindings, indexed by the
        // slots declared in the static block.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activitySimpleWebView = (LinearLayout)bindings[0];
        // Clearing the layout tag stops this view from being mistaken for a bindable root if the
        // tree is walked again.
        this.activitySimpleWebView.setTag(null);
        this.mboundView0 = (LayoutTitleBinding)bindings[1];
        // Registers the title binding as a child so that lifecycle and rebind requests reach it.
        this.setContainedBinding(this.mboundView0);
        this.webview = (WebView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and resetting it means a setTitle that arrives during this pass
            // sets fresh bits and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String tiString = this.mTitle;

        // For example, after setTitle the flags are 0x1, and 0x1 & 0x3 is nonzero, so the title is
        // pushed; the same holds for 0x2 after invalidateAll.
        if ((dirtyFlags & 0x3) != 0) {
            this.mboundView0.setTitle(tiString);
        }
        executeBindingsOn(mboundView0);
    }
    public static ActivitySimpleWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySimpleWebViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySimpleWebViewBinding)DataBindingUtil.<ActivitySimpleWebViewBinding>inflate(inflater, R.layout.activity_simple_web_view, root, attachToRoot, bindingComponent);
    }
    public static ActivitySimpleWebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySimpleWebViewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_simple_web_view, null, false), bindingComponent);
    }
    public static ActivitySimpleWebViewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySimpleWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout tag, so an arbitrary view passed to bind is rejected with
        // an exception.
        if (!"layout/activity_simple_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySimpleWebViewBinding(bindingComponent, view);
    }
}
