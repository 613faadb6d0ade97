/*
 * Binds the layout_normal_appoint view tree to typed public fields, so callers can reach its
 * hospital, faculty, time, name, phone, cost, pay-type, mark and rule views directly. Every static
 * inflate and bind factory ends in the constructor. The constructor has mapBindings walk the tree
 * once and return an array indexed by the numbers in sViewsWithIds, then casts each slot into a
 * final field. The layout declares no variables and no observed fields, so no method here writes
 * to a view. The only shared state is mDirtyFlags, guarded by the instance lock: invalidateAll
 * sets it and executeBindings clears it.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;

import com.pj.myregistermain.R;

@SuppressWarnings("unchecked")
public class LayoutNormalAppointBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that this layout has no included layouts, so every slot in the
     * bindings array holds a plain view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is the root, found by
     * its layout tag rather than by an id, so the ids take slots 1 to 34 and the array size passed
     * to mapBindings is 35. A new view needs the next free slot and a size one larger.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.hospital_container, 1);
        sViewsWithIds.put(R.id.hospital_value, 2);
        sViewsWithIds.put(R.id.faculty_container, 3);
        sViewsWithIds.put(R.id.faculty_value, 4);
        sViewsWithIds.put(R.id.time_container, 5);
        sViewsWithIds.put(R.id.time_value, 6);
        sViewsWithIds.put(R.id.tv_notice_one, 7);
        sViewsWithIds.put(R.id.name_container, 8);
        sViewsWithIds.put(R.id.name_value, 9);
        sViewsWithIds.put(R.id.name_illegal_notice, 10);
        sViewsWithIds.put(R.id.submitorder_rl_phone, 11);
        sViewsWithIds.put(R.id.submitorder_tv_phonevalue, 12);
        sViewsWithIds.put(R.id.cost_container, 13);
        sViewsWithIds.put(R.id.cost, 14);
        sViewsWithIds.put(R.id.cost_value, 15);
        sViewsWithIds.put(R.id.cost_tag, 16);
        sViewsWithIds.put(R.id.tv_detail, 17);
        sViewsWithIds.put(R.id.tv_pz_fee, 18);
        sViewsWithIds.put(R.id.flat_cost_container, 19);
        sViewsWithIds.put(R.id.flat_cost, 20);
        sViewsWithIds.put(R.id.flat_cost_value, 21);
        sViewsWithIds.put(R.id.queue_cost_container, 22);
        sViewsWithIds.put(R.id.tv_total_fee, 23);
        sViewsWithIds.put(R.id.tv_total_fee_value, 24);
        sViewsWithIds.put(R.id.rl_pay_type, 25);
        sViewsWithIds.put(R.id.queue_cost, 26);
        sViewsWithIds.put(R.id.tv_pay_type, 27);
        sViewsWithIds.put(R.id.iv_right_arrow, 28);
        sViewsWithIds.put(R.id.mark_content, 29);
        sViewsWithIds.put(R.id.mark, 30);
        sViewsWithIds.put(R.id.mark_value, 31);
        sViewsWithIds.put(R.id.pj_rule_container, 32);
        sViewsWithIds.put(R.id.tv_register_rule, 33);
        sViewsWithIds.put(R.id.submit, 34);
    }
    // views
    public final android.widget.TextView cost;
    public final android.widget.RelativeLayout costContainer;
    public final android.widget.TextView costTag;
    public final android.widget.TextView costValue;
    public final android.widget.LinearLayout facultyContainer;
    public final android.widget.TextView facultyValue;
    public final android.widget.TextView flatCost;
    public final android.widget.RelativeLayout flatCostContainer;
    public final android.widget.TextView flatCostValue;
    public final android.widget.RelativeLayout hospitalContainer;
    public final android.widget.TextView hospitalValue;
    public final android.widget.ImageView ivRightArrow;
    public final android.widget.TextView mark;
    public final android.widget.RelativeLayout markContent;
    public final android.widget.TextView markValue;
    /**
     * Root FrameLayout in slot 0. It has no entry in the id map, so it stays private, and callers
     * reach it through getRoot().
     */
    private final android.widget.FrameLayout mboundView0;
    public final android.widget.RelativeLayout nameContainer;
    public final android.widget.TextView nameIllegalNotice;
    public final android.widget.TextView nameValue;
    public final android.widget.LinearLayout pjRuleContainer;
    public final android.widget.TextView queueCost;
    public final android.widget.RelativeLayout queueCostContainer;
    public final android.widget.RelativeLayout rlPayType;
    public final android.widget.TextView submit;
    public final android.widget.RelativeLayout submitorderRlPhone;
    public final android.widget.TextView submitorderTvPhonevalue;
    public final android.widget.RelativeLayout timeContainer;
    public final android.widget.TextView timeValue;
    public final android.widget.TextView tvDetail;
    public final android.widget.TextView tvNoticeOne;
    public final android.widget.TextView tvPayType;
    public final android.widget.TextView tvPzFee;
    public final android.widget.TextView tvRegisterRule;
    public final android.widget.TextView tvTotalFee;
    public final android.widget.TextView tvTotalFeeValue;

    public LayoutNormalAppointBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The last argument is the number of observed local fields; zero matches the empty switch
        // in onFieldChange.
        super(bindingComponent, root, 0);
        // Walks the inflated tree once and returns 35 slots filled by index. A slot whose view is
        // absent from the tree stays null, so its cast below gives a null field instead of
        // throwing.
        final Object[] bindings = mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds);
        this.cost = (android.widget.TextView) bindings[14];
        this.costContainer = (android.widget.RelativeLayout) bindings[13];
        this.costTag = (android.widget.TextView) bindings[16];
        this.costValue = (android.widget.TextView) bindings[15];
        this.facultyContainer = (android.widget.LinearLayout) bindings[3];
        this.facultyValue = (android.widget.TextView) bindings[4];
        this.flatCost = (android.widget.TextView) bindings[20];
        this.flatCostContainer = (android.widget.RelativeLayout) bindings[19];
        this.flatCostValue = (android.widget.TextView) bindings[21];
        this.hospitalContainer = (android.widget.RelativeLayout) bindings[1];
        this.hospitalValue = (android.widget.TextView) bindings[2];
        this.ivRightArrow = (android.widget.ImageView) bindings[28];
        this.mark = (android.widget.TextView) bindings[30];
        this.markContent = (android.widget.RelativeLayout) bindings[29];
        this.markValue = (android.widget.TextView) bindings[31];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // After the root's layout tag is cleared, a later bind call on this same view fails the
        // tag check in bind and throws.
        this.mboundView0.setTag(null);
        this.nameContainer = (android.widget.RelativeLayout) bindings[8];
        this.nameIllegalNotice = (android.widget.TextView) bindings[10];
        this.nameValue = (android.widget.TextView) bindings[9];
        this.pjRuleContainer = (android.widget.LinearLayout) bindings[32];
        this.queueCost = (android.widget.TextView) bindings[26];
        this.queueCostContainer = (android.widget.RelativeLayout) bindings[22];
        this.rlPayType = (android.widget.RelativeLayout) bindings[25];
        this.submit = (android.widget.TextView) bindings[34];
        this.submitorderRlPhone = (android.widget.RelativeLayout) bindings[11];
        this.submitorderTvPhonevalue = (android.widget.TextView) bindings[12];
        this.timeContainer = (android.widget.RelativeLayout) bindings[5];
        this.timeValue = (android.widget.TextView) bindings[6];
        this.tvDetail = (android.widget.TextView) bindings[17];
        this.tvNoticeOne = (android.widget.TextView) bindings[7];
        this.tvPayType = (android.widget.TextView) bindings[27];
        this.tvPzFee = (android.widget.TextView) bindings[18];
        this.tvRegisterRule = (android.widget.TextView) bindings[33];
        this.tvTotalFee = (android.widget.TextView) bindings[23];
        this.tvTotalFeeValue = (android.widget.TextView) bindings[24];
        // Ties this binding to the root view so that it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 0x1L rather than OR-ing it in, because that is the only bit
        // this layout defines. The lock pairs with the one in executeBindings, so a set and a
        // clear cannot interleave.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until the first executeBindings. The field starts with
        // all bits set, invalidateAll narrows it to 0x1L, and only executeBindings resets it to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables are declared for this layout, so every id is rejected and false is returned;
     * callers can tell from this that the variable is unknown here.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
            return variableSet;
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
        // Snapshots and clears the flags under the lock. No view has a bound expression, so
        // clearing the flags is the whole rebind, and afterwards hasPendingBindings returns false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    public static LayoutNormalAppointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates using the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalAppointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_normal_appoint under root, attaching it only when
        // attachToRoot is true. It builds the binding from the tagged root, and the cast relies on
        // that layout mapping to this class.
        return (LayoutNormalAppointBinding)android.databinding.DataBindingUtil.<LayoutNormalAppointBinding>inflate(inflater, com.pj.myregistermain.R.layout.layout_normal_appoint, root, attachToRoot, bindingComponent);
    }
    public static LayoutNormalAppointBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalAppointBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the result is a detached view. It
        // still goes through bind and its tag check.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.layout_normal_appoint, null, false), bindingComponent);
    }
    public static LayoutNormalAppointBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalAppointBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a root carrying this layout's tag. For example, a view from
        // layout_normal_register carries "layout/layout_normal_register_0" and throws here, and so
        // does a view with a null tag.
        if (!"layout/layout_normal_appoint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNormalAppointBinding(bindingComponent, view);
    }
}
