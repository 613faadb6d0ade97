/*
 * Binds the order detail layout to an order bean and a title string: seven value text views are
 * filled from the order's getters, and the title is passed on to an included title bar. Each
 * setter stores its value, sets a bit in a shared dirty mask while holding the lock on this
 * object, and requests a rebind. executeBindings later takes and clears that mask, updates only
 * the views whose bits are set, and then runs the two included bindings. The static slot tables
 * must match the slot numbers the constructor casts, and bind accepts a root view only if it
 * carries the expected layout tag.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.WJPZOrderDetailBean;

public class ActivityWjacceptOrderDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LayoutTitleBinding mboundView01;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvReservationnumName;
    public final TextView neworderdetialsTvDepartmentname;
    public final TextView neworderdetialsTvDepartmentvalue;
    public final TextView neworderdetialsTvHospitalname;
    public final TextView neworderdetialsTvHospitalvalue;
    public final TextView neworderdetialsTvIdcardnumname;
    public final TextView neworderdetialsTvIdcardnumvalue;
    public final TextView neworderdetialsTvPatientname;
    public final TextView neworderdetialsTvPatientvalue;
    public final TextView neworderdetialsTvPhonenumname;
    public final TextView neworderdetialsTvPhonenumvalue;
    public final TextView neworderdetialsTvRegistertimename;
    public final TextView neworderdetialsTvRegistertimevalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    private String mTitle;
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final ScrollView scrollView;
    public final TextView tvBegin;
    public final TextView tvEnd;
    public final TextView tvFee;
    public final TextView tvFeeValue;
    public final TextView tvStop;
    public final View view;
    private WJPZOrderDetailBean.ObjectBean mOrder;
    /**
     * Bit mask of pending updates: 0x1 means the indicator changed, 0x2 the title was set, 0x4 the
     * order was set and 0x8 a full refresh. It starts with every bit set and is read and reset
     * only while holding the lock on this object.
     */
    private long mDirtyFlags = -1L;

    static {
        // Sized for 29 slots: slot 0 is the root, 1 the inner LinearLayout, 2 to 8 the bound value
        // text views, 9 and 10 the included bindings, and 11 to 28 the views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include inside view 0 becomes the title binding in slot 9, and the next line puts
        // the indicator include of view 1 in slot 10. If these slot numbers change without
        // matching changes to the constructor's casts, a field gets the wrong object.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{9}, new int[]{R.layout.layout_title});
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{10}, new int[]{R.layout.order_detail_indicator});
        // Views that have an id but no expression are stored at the slot given here; for example,
        // R.id.scrollView goes to slot 11, which the constructor casts to ScrollView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 12);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 13);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 14);
        sViewsWithIds.put(R.id.view, 15);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 16);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 17);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 19);
        sViewsWithIds.put(R.id.tv_fee, 20);
        sViewsWithIds.put(R.id.tv_fee_value, 21);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 23);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 25);
        sViewsWithIds.put(R.id.tv_begin, 26);
        sViewsWithIds.put(R.id.tv_end, 27);
        sViewsWithIds.put(R.id.tv_stop, 28);
    }

    public ActivityWjacceptOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable local field, id 0, which onFieldChange routes
        // to the indicator handler.
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.mboundView01 = (LayoutTitleBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker that mapBindings used to find this view;
        // views looked up by id alone keep their tags.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[14];
        this.neworderdetailsIvRightharf = (ImageView) bindings[16];
        this.neworderdetailsLineTwo = (View) bindings[22];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[12];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[18];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (TextView) bindings[17];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (TextView) bindings[24];
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[7];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientname = (TextView) bindings[23];
        this.neworderdetialsTvPatientvalue = (TextView) bindings[6];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPhonenumname = (TextView) bindings[25];
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[8];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvRegistertimename = (TextView) bindings[19];
        this.neworderdetialsTvRegistertimevalue = (TextView) bindings[5];
        this.neworderdetialsTvRegistertimevalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[13];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[10];
        setContainedBinding(this.orderDetailIndicator);
        this.scrollView = (ScrollView) bindings[11];
        this.tvBegin = (TextView) bindings[26];
        this.tvEnd = (TextView) bindings[27];
        this.tvFee = (TextView) bindings[20];
        this.tvFeeValue = (TextView) bindings[21];
        this.tvStop = (TextView) bindings[28];
        this.view = (View) bindings[15];
        setRootTag(root);
        // Marks everything dirty so that the first pass fills every view even if no setter is ever
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 8 falls inside both masks, 0xa and 0xc, so the next pass
            // rewrites the title and every order field whatever bits were set before.
            mDirtyFlags = 8;
        }
        mboundView01.invalidateAll();
        orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this mask is nonzero or if either included binding has work, because
        // executeBindings also runs both of them.
        return mboundView01.hasPendingBindings() || orderDetailIndicator.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 8:
                setTitle((String) variable);
                break;
            case 5:
                setOrder((WJPZOrderDetailBean.ObjectBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        // The field is written before the lock is taken, so a pass that reads the mask after this
        // block also sees the new title.
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    public void setOrder(WJPZOrderDetailBean.ObjectBean Order) {
        this.mOrder = Order;
        synchronized (this) {
            // Bit 0x4 is caught by mask 0xc in executeBindings. A null order is accepted, and the
            // next pass then passes null for all seven value views.
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public WJPZOrderDetailBean.ObjectBean getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 is handled, and only its field id 0 sets a bit; any other id
                // returns false, so no rebind follows.
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    // No mask in executeBindings tests 0x1, so this bit on its own only causes the
                    // included bindings to be executed.
                    mDirtyFlags |= 0x1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and reset in one locked step, so a setter that runs during the
            // pass sets its bit in the fresh mask and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String OrderPatientName = null;
        java.lang.String OrderDepartmentName = null;
        java.lang.String Title = mTitle;
        java.lang.String OrderHospitalName = null;
        java.lang.String OrderSerialNo = null;
        com.pj.myregistermain.bean.WJPZOrderDetailBean.ObjectBean Order = mOrder;
        java.lang.String OrderPatientMobile = null;
        java.lang.String OrderPatientIdcard = null;
        java.lang.String OrderVisitDate = null;

        // 0xc means the order bit (0x4) or a full refresh (0x8). Example: after only setOrder,
        // dirtyFlags is 0x4; 0x4 & 0xc = 0x4, so the getters run, while 0x4 & 0xa = 0, so the
        // title is left alone.
        if ((dirtyFlags & 0xcL) != 0) {


            // When the order is null, all seven locals stay null and are written as null below.
            if (Order != null) {
                // read order.patientName
                OrderPatientName = Order.getPatientName();
                // read order.departmentName
                OrderDepartmentName = Order.getDepartmentName();
                // read order.hospitalName
                OrderHospitalName = Order.getHospitalName();
                // read order.serialNo
                OrderSerialNo = Order.getSerialNo();
                // read order.patientMobile
                OrderPatientMobile = Order.getPatientMobile();
                // read order.patientIdcard
                OrderPatientIdcard = Order.getPatientIdcard();
                // read order.visitDate
                OrderVisitDate = Order.getVisitDate();
            }
        }
        // 0xa means the title bit (0x2) or a full refresh (0x8); the string goes to the title bar
        // binding, not to a view here.
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView01.setTitle(Title);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, OrderDepartmentName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, OrderHospitalName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, OrderPatientIdcard);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, OrderPatientName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, OrderPatientMobile);
            TextViewBindingAdapter.setText(this.neworderdetialsTvRegistertimevalue, OrderVisitDate);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, OrderSerialNo);
        }
        // This runs after the title has been pushed into the title bar binding, so the new value
        // appears in the same pass.
        executeBindingsOn(mboundView01);
        executeBindingsOn(orderDetailIndicator);
    }

    public static ActivityWjacceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjacceptOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent and attachToRoot, this goes through DataBindingUtil, which inflates the
        // layout and returns its binding.
        return (ActivityWjacceptOrderDetailBinding) DataBindingUtil.<ActivityWjacceptOrderDetailBinding>inflate(inflater, R.layout.activity_wjaccept_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityWjacceptOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjacceptOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the layout tag through bind.
        return bind(inflater.inflate(R.layout.activity_wjaccept_order_detail, null, false), bindingComponent);
    }

    public static ActivityWjacceptOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWjacceptOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag; a view from another layout, or one with no
        // tag, throws a RuntimeException that shows the tag it found.
        if (!"layout/activity_wjaccept_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWjacceptOrderDetailBinding(bindingComponent, view);
    }
}
