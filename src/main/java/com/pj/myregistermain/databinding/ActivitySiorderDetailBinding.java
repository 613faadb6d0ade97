/*
 * Binds the SI order detail screen, which has an included title bar, an included status indicator
 * and a set of TextViews filled from an order bean. The order variable is observed, so a change
 * reported by the bean, like a new order set through setOrder, marks its dirty bit and schedules a
 * rebind. When executeBindings runs, it reads the order's nested object once, writes nine
 * TextViews from its fields and two derived labels, passes the title to the title binding, and
 * then runs both child bindings. The dirty bits are taken and cleared under the instance lock, so
 * a change made during a pass leads to another pass.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.SIOrderDetailBean;
import com.pj.myregistermain.bean.StatusLogs;

import java.util.List;

public class ActivitySiorderDetailBinding extends ViewDataBinding {
    /**
     * There are 36 slots in all: slot 0 (root) includes layout_title at 11 and slot 1 includes
     * order_detail_indicator at 12, while slots 1 to 10 are expression-bound views and slots 13 to
     * 35 are views that only have ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout activitySiorderDetail;
    public final RecyclerView docRecyclerview;
    public final OrderDetailIndicatorBinding indicator;
    public final View lineFive;
    public final View lineFour;
    public final View lineSix;
    public final View lineThree;
    private List<StatusLogs> mList;
    private String mTitle;
    private SIOrderDetailBean mOrder;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final ImageView neworderdetailsIvWaitstatus;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvStatus;
    public final RecyclerView picRecyclerview;
    public final RelativeLayout rlEvaluate;
    public final LayoutTitleBinding titlebar;
    public final TextView tvCancel;
    public final TextView tvComments;
    public final TextView tvCommentsValue;
    public final TextView tvDate;
    public final TextView tvDateValue;
    public final TextView tvDoctors;
    public final TextView tvIdcardnumname;
    public final TextView tvIdcardnumvalue;
    public final TextView tvOther;
    public final TextView tvOtherValue;
    public final TextView tvPatientname;
    public final TextView tvPatientvalue;
    public final TextView tvPhonenumname;
    public final TextView tvPhonenumvalue;
    public final TextView tvPic;
    public final TextView tvReservationnumName;
    public final TextView tvReservationnumType;
    public final TextView tvReservationnumValue;
    public final View view;
    /**
     * Bits: 0x1 titlebar changed, 0x2 indicator changed, 0x4 order changed, 0x10 title set, 0x20
     * rebind everything. The bits 0x40 to 0x200 are set only on the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {11}, new int[] {R.layout.layout_title});
        sIncludes.setIncludes(1, new String[] {"order_detail_indicator"}, new int[] {12}, new int[] {R.layout.order_detail_indicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_iv_waitstatus, 13);
        sViewsWithIds.put(R.id.neworderdetails_tv_status, 14);
        sViewsWithIds.put(R.id.tv_reservationnum_name, 15);
        sViewsWithIds.put(R.id.tv_reservationnum_type, 16);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 17);
        sViewsWithIds.put(R.id.view, 18);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 19);
        sViewsWithIds.put(R.id.tv_patientname, 20);
        sViewsWithIds.put(R.id.tv_phonenumname, 21);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 22);
        sViewsWithIds.put(R.id.tv_comments, 23);
        sViewsWithIds.put(R.id.line_three, 24);
        sViewsWithIds.put(R.id.tv_pic, 25);
        sViewsWithIds.put(R.id.pic_recyclerview, 26);
        sViewsWithIds.put(R.id.line_four, 27);
        sViewsWithIds.put(R.id.tv_date, 28);
        sViewsWithIds.put(R.id.line_five, 29);
        sViewsWithIds.put(R.id.tv_doctors, 30);
        sViewsWithIds.put(R.id.doc_recyclerview, 31);
        sViewsWithIds.put(R.id.line_six, 32);
        sViewsWithIds.put(R.id.tv_other, 33);
        sViewsWithIds.put(R.id.rl_evaluate, 34);
        sViewsWithIds.put(R.id.tv_cancel, 35);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is matched by both masks that executeBindings uses (0x24 and 0x30), so the
            // order fields and the title are both rewritten.
            this.mDirtyFlags = 32L;
        }
        this.titlebar.invalidateAll();
        this.indicator.invalidateAll();
        this.requestRebind();
    }


    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }

        }

        // The two included bindings are checked as well, because executeBindings always runs them.
        if (this.titlebar.hasPendingBindings()) {
            return true;
        }
        if (this.indicator.hasPendingBindings()) {
            return true;
        }

        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The ids 4, 8 and 5 are the list, title and order variables; any other id returns false,
        // meaning it is not handled.
        switch (variableId){

            // list
            case 4:
                setList((List<StatusLogs>)variable);
                return true;

            // title
            case 8:
                setTitle((String)variable);
                return true;

            // order
            case 5:
                setOrder((SIOrderDetailBean)variable);
                return true;

        }
        return false;
    }


    public void setList(List<StatusLogs> list) {
        this.mList = list;
    }


    public List<StatusLogs> getList() {
        return mList;
    }


    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(8);
        super.requestRebind();
    }


    public String getTitle() {
        return mTitle;
    }


    public void setOrder(SIOrderDetailBean order) {
        // This drops the observer on the previous order and observes the new one in local field
        // slot 2, so later property changes on the bean go through onFieldChange case 2; passing
        // null just stops observing.
        this.updateRegistration(2, order);
        this.mOrder = order;
        synchronized(this) {
            this.mDirtyFlags |= 4;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }


    public SIOrderDetailBean getOrder() {
        return mOrder;
    }


    public ActivitySiorderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields (0 titlebar, 1 indicator, 2 order), which
        // matches the cases in onFieldChange.
        super(bindingComponent, root, 3);
        this.mDirtyFlags = -1L;
        // Fills all 36 slots; the casts below depend on each slot holding the view type declared
        // in the layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds);
        this.activitySiorderDetail = (RelativeLayout)bindings[0];
        this.activitySiorderDetail.setTag(null);
        this.docRecyclerview = (RecyclerView)bindings[31];
        this.indicator = (OrderDetailIndicatorBinding)bindings[12];
        this.setContainedBinding(this.indicator);
        this.lineFive = (View)bindings[29];
        this.lineFour = (View)bindings[27];
        this.lineSix = (View)bindings[32];
        this.lineThree = (View)bindings[24];
        this.mboundView1 = (LinearLayout)bindings[1];
        // Tags are cleared only on the views that receive bound text and on the indicator's
        // container; views that only have ids keep their tags.
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView)bindings[10];
        this.mboundView10.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView)bindings[17];
        this.neworderdetailsIvRightharf = (ImageView)bindings[19];
        this.neworderdetailsIvWaitstatus = (ImageView)bindings[13];
        this.neworderdetailsLineTwo = (View)bindings[22];
        this.neworderdetailsTvStatus = (TextView)bindings[14];
        this.picRecyclerview = (RecyclerView)bindings[26];
        this.rlEvaluate = (RelativeLayout)bindings[34];
        this.titlebar = (LayoutTitleBinding)bindings[11];
        this.setContainedBinding(this.titlebar);
        this.tvCancel = (TextView)bindings[35];
        this.tvComments = (TextView)bindings[23];
        this.tvCommentsValue = (TextView)bindings[7];
        this.tvCommentsValue.setTag(null);
        this.tvDate = (TextView)bindings[28];
        this.tvDateValue = (TextView)bindings[8];
        this.tvDateValue.setTag(null);
        this.tvDoctors = (TextView)bindings[30];
        this.tvIdcardnumname = (TextView)bindings[4];
        this.tvIdcardnumname.setTag(null);
        this.tvIdcardnumvalue = (TextView)bindings[5];
        this.tvIdcardnumvalue.setTag(null);
        this.tvOther = (TextView)bindings[33];
        this.tvOtherValue = (TextView)bindings[9];
        this.tvOtherValue.setTag(null);
        this.tvPatientname = (TextView)bindings[20];
        this.tvPatientvalue = (TextView)bindings[3];
        this.tvPatientvalue.setTag(null);
        this.tvPhonenumname = (TextView)bindings[21];
        this.tvPhonenumvalue = (TextView)bindings[6];
        this.tvPhonenumvalue.setTag(null);
        this.tvPic = (TextView)bindings[25];
        this.tvReservationnumName = (TextView)bindings[15];
        this.tvReservationnumType = (TextView)bindings[16];
        this.tvReservationnumValue = (TextView)bindings[2];
        this.tvReservationnumValue.setTag(null);
        this.view = (View)bindings[18];
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id tells which observed object fired; an unknown slot returns false so
        // that no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
            case 1 :
                return onChangeIndicator((OrderDetailIndicatorBinding) object, fieldId);
            case 2 :
                return onChangeOrder((SIOrderDetailBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlebar(LayoutTitleBinding titlebar, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIndicator(OrderDetailIndicatorBinding indicator, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                synchronized(this) {
                    this.mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeOrder(SIOrderDetailBean order, int fieldId) {
        switch (fieldId) {
            // all properties
            case 0: {
                // Any change reported by the bean as a whole marks the order bit, which is part of
                // mask 0x24, so all nine order-driven TextViews are rewritten on the next pass.
                synchronized(this) {
                    this.mDirtyFlags |= 0x4L;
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
            // The snapshot is taken and reset atomically, so a setter running at the same time
            // sets bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        java.lang.String orderObjectRemarkedDoctor = null;
        java.lang.String orderObjectPatient = null;
        java.lang.String orderObjectCardID = null;
        java.lang.String orderObjectSerialNo = null;
        com.pj.myregistermain.bean.SIOrderDetailBean.ObjectBean orderObject = null;
        java.lang.String orderObjectEvaluatedBooleanLangStringLangString = null;
        boolean orderObjectEvaluated = false;
        java.lang.String orderObjectOperationWishDate = null;
        java.lang.String orderObjectPatientCardTypeBooleanLangStringLangString = null;
        java.lang.String tiString = this.mTitle;
        java.lang.String orderObjectIllnessDesc = null;
        boolean orderObjectPatientCardType = false;
        com.pj.myregistermain.bean.SIOrderDetailBean order = mOrder;
        java.lang.String orderObjectMobile = null;

        // 0x24 combines the order bit 0x4 with the rebind-all bit 0x20; only these two bits cause
        // the order fields to be read again.
        if ((dirtyFlags & 0x24L) != 0) {



                // If order or its object is null, every string stays null and both booleans stay
                // false, so the TextViews are cleared and both labels take their false branch.
                if (order != null) {
                    // read order.object
                    orderObject = order.getObject();
                }


                if (orderObject != null) {
                    // read order.object.remarkedDoctor
                    orderObjectRemarkedDoctor = orderObject.getRemarkedDoctor();
                    // read order.object.patient
                    orderObjectPatient = orderObject.getPatient();
                    // read order.object.cardID
                    orderObjectCardID = orderObject.getCardID();
                    // read order.object.serialNo
                    orderObjectSerialNo = orderObject.getSerialNo();
                    // read order.object.evaluated
                    orderObjectEvaluated = orderObject.isEvaluated();
                    // read order.object.operationWishDate
                    orderObjectOperationWishDate = orderObject.getOperationWishDate();
                    // read order.object.illnessDesc
                    orderObjectIllnessDesc = orderObject.getIllnessDesc();
                    // read order.object.patientCardType
                    orderObjectPatientCardType = orderObject.isPatientCardType();
                    // read order.object.mobile
                    orderObjectMobile = orderObject.getMobile();
                }
            // The branch taken is recorded in the local copy only; these high bits are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x24L) != 0) {
                if(orderObjectEvaluated) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x24L) != 0) {
                if(orderObjectPatientCardType) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read order.object.evaluated ? "\u5df2\u8bc4\u4ef7" : ""
                orderObjectEvaluatedBooleanLangStringLangString = ((orderObjectEvaluated) ? ("已评价") : (""));
                // read order.object.patientCardType ? "\u8eab  \u4efd  \u8bc1" : "\u62a4        \u7167"
                orderObjectPatientCardTypeBooleanLangStringLangString = ((orderObjectPatientCardType) ? ("身  份  证") : ("护        照"));
        }

        // All nine TextViews are written together whenever the order or everything is dirty,
        // including those whose field did not change.
        if ((dirtyFlags & 0x24L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, orderObjectEvaluatedBooleanLangStringLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCommentsValue, orderObjectIllnessDesc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateValue, orderObjectOperationWishDate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdcardnumname, orderObjectPatientCardTypeBooleanLangStringLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvIdcardnumvalue, orderObjectCardID);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherValue, orderObjectRemarkedDoctor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPatientvalue, orderObjectPatient);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhonenumvalue, orderObjectMobile);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvReservationnumValue, orderObjectSerialNo);
        }
        // 0x30 is the title bit 0x10 or rebind-all 0x20; the title is passed on and not shown in
        // this layout's own views.
        if ((dirtyFlags & 0x30L) != 0) {
            this.titlebar.setTitle(tiString);
        }
        // Each child runs its own pending bindings after this parent has pushed values into it, so
        // the title reaches the child in the same pass.
        executeBindingsOn(titlebar);
        executeBindingsOn(indicator);
    }
    public static ActivitySiorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySiorderDetailBinding)DataBindingUtil.<ActivitySiorderDetailBinding>inflate(inflater, R.layout.activity_siorder_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySiorderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiorderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_siorder_detail, null, false), bindingComponent);
    }
    public static ActivitySiorderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiorderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's first variant is accepted; any other view throws
        // and no binding is created.
        if (!"layout/activity_siorder_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiorderDetailBinding(bindingComponent, view);
    }
}
