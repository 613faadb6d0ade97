/*
 * Wraps the fragment_news layout, whose root FrameLayout contains one include of
 * layout_recyclerview, exposed as the nested binding include. The constructor maps the root and
 * the include, registers the include both as this binding's only observed local field and as a
 * contained binding, then schedules a first rebind. Invalidation, pending checks and
 * executeBindings each pass through to the include, so one rebind here also runs the include's
 * bindings. Change notices from the include arrive through onFieldChange and set bit 0 of
 * mDirtyFlags.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pj.myregistermain.R;

public class FragmentNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the slot count the constructor asks for; index 0, the root, includes
        // layout_recyclerview, whose binding object lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_recyclerview"},
            new int[] {1},
            new int[] {com.pj.myregistermain.R.layout.layout_recyclerview});
        // No other view has an id, so only the root and the include are mapped.
        sViewsWithIds = null;
    }
    public final LayoutRecyclerviewBinding include;
    private final FrameLayout mboundView0;

    public FragmentNewsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field: the include, handled as local id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.include = (LayoutRecyclerviewBinding) bindings[1];
        // Links the include to this binding as its container.
        setContainedBinding(this.include);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, clearing bit 0 along with any other bit set before.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so both bindings rebind fully on the next pass.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are 0.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the include registered in the constructor.
                return onChangeInclude((LayoutRecyclerviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude(LayoutRecyclerviewBinding Include, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets bit 0 and returns true so a rebind follows; any other field id
            // falls through to false and changes nothing.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bit 0 and bit 1 are both cleared here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass; the flags read above do not
        // gate it.
        executeBindingsOn(include);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (FragmentNewsBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_news, root, attachToRoot,
                bindingComponent);
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then relies on bind to check the root's tag.
        return bind(inflater.inflate(R.layout.fragment_news, null, false), bindingComponent);
    }

    public static FragmentNewsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentNewsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from fragment_news carries this tag; anything else throws.
        if (!"layout/fragment_news_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentNewsBinding(bindingComponent, view);
    }

    // bit 0: include changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
