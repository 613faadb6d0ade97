/*
 * Binds the layout_normal_register view tree to typed public fields: hospital, faculty, time,
 * name, phone, several cost and fee rows, pay type, mark and rule views. It is the appointment
 * screen's field set plus a service-fee text and a divider view. Both extra views sit mid-list, so
 * every slot after 17 is shifted up compared with the appointment binding. Each factory funnels
 * into the constructor, which maps the tree once through mapBindings and casts the resulting slots
 * into final fields. No variables or observed fields exist. The only state is mDirtyFlags, which
 * is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings, always under
 * the instance lock.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;

import com.pj.myregistermain.R;

@SuppressWarnings("unchecked")
public class LayoutNormalRegisterBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings treats every slot as an ordinary view.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for each id-bearing view. Slot 0 is the root, identified by its tag, so the ids
     * use 1 to 36 and the array size passed to mapBindings is 37. Inserting tv_service_fee at 18
     * and view_line1 at 20 moves tv_pz_fee to 19 and submit to 36; the casts in the constructor
     * must use these same numbers.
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
        sViewsWithIds.put(R.id.tv_service_fee, 18);
        sViewsWithIds.put(R.id.tv_pz_fee, 19);
        sViewsWithIds.put(R.id.view_line1, 20);
        sViewsWithIds.put(R.id.flat_cost_container, 21);
        sViewsWithIds.put(R.id.flat_cost, 22);
        sViewsWithIds.put(R.id.flat_cost_value, 23);
        sViewsWithIds.put(R.id.queue_cost_container, 24);
        sViewsWithIds.put(R.id.tv_total_fee, 25);
        sViewsWithIds.put(R.id.tv_total_fee_value, 26);
        sViewsWithIds.put(R.id.rl_pay_type, 27);
        sViewsWithIds.put(R.id.queue_cost, 28);
        sViewsWithIds.put(R.id.tv_pay_type, 29);
        sViewsWithIds.put(R.id.iv_right_arrow, 30);
        sViewsWithIds.put(R.id.mark_content, 31);
        sViewsWithIds.put(R.id.mark, 32);
        sViewsWithIds.put(R.id.mark_value, 33);
        sViewsWithIds.put(R.id.pj_rule_container, 34);
        sViewsWithIds.put(R.id.tv_register_rule, 35);
        sViewsWithIds.put(R.id.submit, 36);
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
     * Root FrameLayout taken from slot 0. It has no id entry, so it is private and exposed only
     * through getRoot().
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
    public final android.widget.TextView tvServiceFee;
    public final android.widget.TextView tvTotalFee;
    public final android.widget.TextView tvTotalFeeValue;
    /**
     * Typed only as View, since the cast below assigns it to the general view type.
     */
    public final android.view.View viewLine1;

    public LayoutNormalRegisterBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // Zero observed local fields, consistent with onFieldChange never matching a case.
        super(bindingComponent, root, 0);
        // Fills a 37-slot array by walking the tree. Views missing from the tree leave null slots,
        // and the casts below pass those nulls through to the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds);
        this.cost = (android.widget.TextView) bindings[14];
        this.costContainer = (android.widget.RelativeLayout) bindings[13];
        this.costTag = (android.widget.TextView) bindings[16];
        this.costValue = (android.widget.TextView) bindings[15];
        this.facultyContainer = (android.widget.LinearLayout) bindings[3];
        this.facultyValue = (android.widget.TextView) bindings[4];
        this.flatCost = (android.widget.TextView) bindings[22];
        this.flatCostContainer = (android.widget.RelativeLayout) bindings[21];
        this.flatCostValue = (android.widget.TextView) bindings[23];
        this.hospitalContainer = (android.widget.RelativeLayout) bindings[1];
        this.hospitalValue = (android.widget.TextView) bindings[2];
        this.ivRightArrow = (android.widget.ImageView) bindings[30];
        this.mark = (android.widget.TextView) bindings[32];
        this.markContent = (android.widget.RelativeLayout) bindings[31];
        this.markValue = (android.widget.TextView) bindings[33];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's layout tag once it has been read, so calling bind on this view again
        // would fail the tag check and throw.
        this.mboundView0.setTag(null);
        this.nameContainer = (android.widget.RelativeLayout) bindings[8];
        this.nameIllegalNotice = (android.widget.TextView) bindings[10];
        this.nameValue = (android.widget.TextView) bindings[9];
        this.pjRuleContainer = (android.widget.LinearLayout) bindings[34];
        this.queueCost = (android.widget.TextView) bindings[28];
        this.queueCostContainer = (android.widget.RelativeLayout) bindings[24];
        this.rlPayType = (android.widget.RelativeLayout) bindings[27];
        this.submit = (android.widget.TextView) bindings[36];
        this.submitorderRlPhone = (android.widget.RelativeLayout) bindings[11];
        this.submitorderTvPhonevalue = (android.widget.TextView) bindings[12];
        this.timeContainer = (android.widget.RelativeLayout) bindings[5];
        this.timeValue = (android.widget.TextView) bindings[6];
        this.tvDetail = (android.widget.TextView) bindings[17];
        this.tvNoticeOne = (android.widget.TextView) bindings[7];
        this.tvPayType = (android.widget.TextView) bindings[29];
        this.tvPzFee = (android.widget.TextView) bindings[19];
        this.tvRegisterRule = (android.widget.TextView) bindings[35];
        this.tvServiceFee = (android.widget.TextView) bindings[18];
        this.tvTotalFee = (android.widget.TextView) bindings[25];
        this.tvTotalFeeValue = (android.widget.TextView) bindings[26];
        // Slot 20 is the divider between the service-fee text and the flat-cost row, which now
        // starts at slot 21.
        this.viewLine1 = (android.view.View) bindings[20];
        // Links this binding to the root so it can be found from the view afterwards.
        setRootTag(root);
        // Sets the dirty bit and schedules the first rebind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the single defined bit 0x1L instead of OR-ing it. The synchronized block
                // keeps this write ordered against the read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means a rebind is still due. That holds from construction, since the
            // field starts with all bits set and invalidateAll leaves 0x1L, until executeBindings
            // stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every variable id is refused with false.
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
        // Reads and resets the flags under the lock. No view expressions exist to evaluate, so
        // this clearing is the entire rebind, and hasPendingBindings reports false until the next
        // invalidateAll.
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
    public static LayoutNormalRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates layout_normal_register under root, attaching it only when
        // attachToRoot is true, and returns the binding built from the tagged root.
        return (LayoutNormalRegisterBinding)android.databinding.DataBindingUtil.<LayoutNormalRegisterBinding>inflate(inflater, com.pj.myregistermain.R.layout.layout_normal_register, root, attachToRoot, bindingComponent);
    }
    public static LayoutNormalRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Parentless, unattached inflation gives a detached tree, which is then validated and
        // bound by bind.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.layout_normal_register, null, false), bindingComponent);
    }
    public static LayoutNormalRegisterBinding bind(android.view.View view) {
        // Same as the two-argument bind, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutNormalRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. A view from layout_normal_appoint
        // carries "layout/layout_normal_appoint_0" and throws, as does a view whose tag is null.
        if (!"layout/layout_normal_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutNormalRegisterBinding(bindingComponent, view);
    }
}
