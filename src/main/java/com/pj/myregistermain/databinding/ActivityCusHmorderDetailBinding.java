/*
 * Fills an order detail screen: it copies the patient name, mobile and id card from an order bean
 * into three TextViews, and it passes a title to an included title bar. The setters set bits in
 * mDirtyFlags (0x1 title, 0x2 order, 0x4 full invalidation) and request a rebind. executeBindings
 * then reads the order only when its bit or the invalidation bit is set, and it updates the title
 * only for the title or invalidation bit. No local field is observed, so changes inside an order
 * object already set are not seen until setOrder is called again.
 */
package com.pj.myregistermain.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityCusHmorderDetailBinding extends android.databinding.ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;
    /**
     * The included title bar's binding from slot 4. It is private, so only setTitle reaches it.
     */
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    public final com.pj.myregistermain.ui.FlowLayout.TagFlowLayout taglayout;
    public final TextView tvIdcard;
    public final TextView tvIdcardValue;
    public final TextView tvMobile;
    public final TextView tvMobileValue;
    public final TextView tvName;
    public final TextView tvNameValue;
    public final TextView tvPeople;
    public final TextView tvPeopleValue;
    public final TextView tvProject;
    public final View view;
    private String mTitle;
    private com.pj.myregistermain.bean.HMOrderDetailBean.ObjectBean mOrder;

    // binding indexes of the included title layout and of the views with ids
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The title include takes index 4, after the root (0) and the three bound value views (1
        // to 3).
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{4}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Indexes 1 to 3 are absent here. They are the bound value views, whose tags the
        // constructor clears after mapping.
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_idcard, 6);
        sViewsWithIds.put(R.id.tv_mobile, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.tv_people_value, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tv_project, 11);
        sViewsWithIds.put(R.id.taglayout, 12);
    }

    public ActivityCusHmorderDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 0 observed local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.taglayout = (com.pj.myregistermain.ui.FlowLayout.TagFlowLayout) bindings[12];
        this.tvIdcard = (android.widget.TextView) bindings[6];
        this.tvIdcardValue = (android.widget.TextView) bindings[2];
        // Clears the tag that marked this view as bound, as for the root and the other two value
        // views.
        this.tvIdcardValue.setTag(null);
        this.tvMobile = (android.widget.TextView) bindings[7];
        this.tvMobileValue = (android.widget.TextView) bindings[3];
        this.tvMobileValue.setTag(null);
        this.tvName = (android.widget.TextView) bindings[5];
        this.tvNameValue = (android.widget.TextView) bindings[1];
        this.tvNameValue.setTag(null);
        this.tvPeople = (android.widget.TextView) bindings[8];
        this.tvPeopleValue = (android.widget.TextView) bindings[9];
        this.tvProject = (android.widget.TextView) bindings[11];
        this.view = (android.view.View) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Sets only 0x4, which passes both the 0x5 and 0x6 masks, so the first pass writes
                // the title and all three texts.
                mDirtyFlags = 0x4L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Id 5 takes an order bean and id 8 a String; either cast throws on the wrong type, and other
     * ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 5 :
                setOrder((com.pj.myregistermain.bean.HMOrderDetailBean.ObjectBean) variable);
                return true;
            case 8 :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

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
    /**
     * Null is accepted: the next pass then writes null to all three value views.
     */
    public void setOrder(com.pj.myregistermain.bean.HMOrderDetailBean.ObjectBean Order) {
        this.mOrder = Order;
        synchronized(this) {
            // Bit 0x2 triggers the order-driven updates only, not the title update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.HMOrderDetailBean.ObjectBean getOrder() {
        return mOrder;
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
        // These start null so a null order produces null texts.
        java.lang.String orderPatientName = null;
        java.lang.String title = mTitle;
        java.lang.String orderPatientMobile = null;
        java.lang.String orderIdCard = null;
        com.pj.myregistermain.bean.HMOrderDetailBean.ObjectBean order = mOrder;

        // 0x6 is the order bit 0x2 plus invalidation 0x4, so the getters run only when the order
        // changed or after invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
                if (order != null) {
                    // read order.patientName
                    orderPatientName = order.getPatientName();
                    // read order.patientMobile
                    orderPatientMobile = order.getPatientMobile();
                    // read order.idCard
                    orderIdCard = order.getIdCard();
                }
        }
        // 0x5 is the title bit 0x1 plus invalidation 0x4. After only setTitle, 0x1 & 0x5 = 1
        // updates the title, while 0x1 & 0x6 = 0 leaves the three value views untouched.
        if ((dirtyFlags & 0x5L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Uses the same 0x6 mask as the reads above, so the texts are written only when fresh
        // values were read.
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdcardValue, orderIdCard);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMobileValue, orderPatientMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameValue, orderPatientName);
        }
        // Runs the title bar's own pending bindings on every pass.
        executeBindingsOn(mboundView0);
    }
    public static ActivityCusHmorderDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCusHmorderDetailBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCusHmorderDetailBinding>inflate(inflater, R.layout.activity_cus_hmorder_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityCusHmorderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCusHmorderDetailBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_cus_hmorder_detail, null, false), bindingComponent);
    }
    public static ActivityCusHmorderDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCusHmorderDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag does not match this layout's tag throws before the constructor runs.
        if (!"layout/activity_cus_hmorder_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCusHmorderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): order
        flag 2 (0x4L): null
    flag mapping end*/
}
