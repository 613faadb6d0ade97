/*
 * Binds the include_normal_button layout, exposing its root RelativeLayout, one LinearLayout row
 * and six buttons as final fields resolved once in the constructor. The layout declares no
 * variables and observes nothing, so a rebind never changes a view. executeBindings only consumes
 * the dirty flags that invalidateAll sets, and setVariable refuses every id. Instances come from
 * inflate, which inflates the layout first, or from bind, which accepts only a view tagged with
 * this layout's name.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pj.myregistermain.R;

public class IncludeNormalButtonBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.normal_order_button, 1);
        sViewsWithIds.put(R.id.btn_am_expert, 2);
        sViewsWithIds.put(R.id.btn_pm_expert, 3);
        sViewsWithIds.put(R.id.btn_pm_normal, 4);
        sViewsWithIds.put(R.id.btn_full, 5);
        sViewsWithIds.put(R.id.btn_appoint, 6);
        sViewsWithIds.put(R.id.btn_register, 7);
    }
    // views
    @NonNull
    public final Button btnAmExpert;
    @NonNull
    public final Button btnAppoint;
    @NonNull
    public final Button btnFull;
    @NonNull
    public final Button btnPmExpert;
    @NonNull
    public final Button btnPmNormal;
    @NonNull
    public final Button btnRegister;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final LinearLayout normalOrderButton;

    /**
     * -1L sets all bits, so pending bindings are reported from construction until the first
     * executeBindings clears them.
     */
    private long mDirtyFlags = -1L;

    public IncludeNormalButtonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below depend on the slot numbers above. If a view's type in the layout stops
        // matching its field, the cast throws ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnAmExpert = (Button) bindings[2];
        this.btnAppoint = (Button) bindings[6];
        this.btnFull = (Button) bindings[5];
        this.btnPmExpert = (Button) bindings[3];
        this.btnPmNormal = (Button) bindings[4];
        this.btnRegister = (Button) bindings[7];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root after lookup, so bind cannot run a second time on
        // this view without throwing.
        this.rootLayout.setTag(null);
        this.normalOrderButton = (LinearLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        // Sets the single dirty bit under the lock, then asks the base class to run
        // executeBindings later rather than here.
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
            // No variable ids exist for this layout, so the result is always false.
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
            // Reads and resets under the same lock that invalidateAll and hasPendingBindings use,
            // so each of them sees a consistent value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static IncludeNormalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeNormalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot set to true, the inflated root is added to that parent.
        // DataBindingUtil then builds this binding from the tagged root.
        return (IncludeNormalButtonBinding)DataBindingUtil.<IncludeNormalButtonBinding>inflate(inflater, R.layout.include_normal_button, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IncludeNormalButtonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeNormalButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the tag before constructing.
        return bind(inflater.inflate(R.layout.include_normal_button, null, false), bindingComponent);
    }
    @NonNull
    public static IncludeNormalButtonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeNormalButtonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views from other layouts. A missing or different tag throws RuntimeException
        // naming the tag that was found.
        if (!"layout/include_normal_button_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IncludeNormalButtonBinding(bindingComponent, view);
    }
}
