/*
 * Binds the activity_creat_base_hm_order layout to a single title string and forwards it to the
 * included title layout. Its other views are only exposed as fields for the screen to read and set
 * itself. The constructor maps the inflated tree into twelve slots and calls invalidateAll.
 * setTitle marks bit 0x1, and executeBindings pushes the title whenever bit 0x1 or 0x2 is set,
 * then runs the included binding's pending work.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.ToggleButton;

public class ActivityCreatBaseHmOrderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slot 1 is the included title binding, and slots 2 to 11 are views
        // found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {1},
            new int[] { R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_name, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.et_join_count, 5);
        sViewsWithIds.put(R.id.et_month_count, 6);
        sViewsWithIds.put(R.id.tv_year_fee, 7);
        sViewsWithIds.put(R.id.tb, 8);
        sViewsWithIds.put(R.id.et_year_count, 9);
        sViewsWithIds.put(R.id.tv_pay_type, 10);
        sViewsWithIds.put(R.id.tv_submit, 11);
    }
    // views
    public final EditText etJoinCount;
    public final EditText etMonthCount;
    public final EditText etYearCount;
    private final LayoutTitleBinding layoutTitle;
    public final RelativeLayout rlName;
    public final ToggleButton tb;
    public final TextView tvName;
    public final TextView tvPayType;
    public final TextView tvPhone;
    public final TextView tvSubmit;
    public final TextView tvYearFee;
    private String mTitle;
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 means the title was set and 0x2 means everything; the start value of -1 keeps the
     * binding dirty until invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityCreatBaseHmOrderBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Each cast below relies on the layout placing that view type at that slot; tb must be an
        // instance of the app's own ToggleButton class.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.etJoinCount = (EditText) bindings[5];
        this.etMonthCount = (EditText) bindings[6];
        this.etYearCount = (EditText) bindings[9];
        this.layoutTitle = (LayoutTitleBinding) bindings[1];
        setContainedBinding(this.layoutTitle);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlName = (RelativeLayout) bindings[2];
        this.tb = (ToggleButton) bindings[8];
        this.tvName = (TextView) bindings[3];
        this.tvPayType = (TextView) bindings[10];
        this.tvPhone = (TextView) bindings[4];
        this.tvSubmit = (TextView) bindings[11];
        this.tvYearFee = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
            return variableSet;
    }

    /**
     * Example: from a clean state the flags become 0x1, and 0x1 & 0x3 is nonzero, so the next pass
     * calls layoutTitle.setTitle.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;

        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutTitle.setTitle(title);
        }
        // Applies the title set above within this same pass.
        executeBindingsOn(layoutTitle);
    }
    /**
     * Uses the default binding component; when attachToRoot is true the new tree is added to root.
     */
    public static ActivityCreatBaseHmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCreatBaseHmOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityCreatBaseHmOrderBinding)DataBindingUtil.<ActivityCreatBaseHmOrderBinding>inflate(inflater, R.layout.activity_creat_base_hm_order, root, attachToRoot, bindingComponent);
    }
    public static ActivityCreatBaseHmOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and then validates the root tag through bind.
     */
    public static ActivityCreatBaseHmOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_creat_base_hm_order, null, false), bindingComponent);
    }
    public static ActivityCreatBaseHmOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the tag equals exactly layout/activity_creat_base_hm_order_0;
     * a view with no tag also fails.
     */
    public static ActivityCreatBaseHmOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_creat_base_hm_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreatBaseHmOrderBinding(bindingComponent, view);
    }
}
