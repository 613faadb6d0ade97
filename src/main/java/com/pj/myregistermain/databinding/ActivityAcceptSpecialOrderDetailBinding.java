/*
 * Fills the activity_accept_special_order_detail layout from two variables, an order detail and a
 * title, and updates only the views whose inputs changed. The constructor maps every view slot
 * once. After that, setOrder and setTitle store a value, set a bit in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, then writes only the matching views.
 * Two included child bindings, the title bar and the order indicator, are invalidated, checked for
 * pending work and executed along with this one. mDirtyFlags is shared between threads and guarded
 * by synchronizing on the binding.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.SpeciaOrderAcceptDetailBean;

public class ActivityAcceptSpecialOrderDetailBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slots hold included layouts; it is built once in the static block
     * and reused by every instance.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 13–37; these views are reached only through their public fields and
     * no expression writes to them.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button btnQuery;
    public final Button btnStop;
    public final ImageView im1;
    public final ImageView ivArrowRight;
    public final LayoutTitleBinding layoutTitle;
    /**
     * Bits: 1 title bar child changed, 2 indicator child changed, 4 title set, 8 order set, 16
     * full invalidation; executeBindings tests the masks 24 (order or full) and 20 (title or
     * full).
     */
    private long mDirtyFlags;
    /**
     * May be null; a pass with bit 8 or 16 set then writes null to the detail texts and "0.0元" to
     * the fee.
     */
    private SpeciaOrderAcceptDetailBean.OrderDetial mOrder;
    private String mTitle;
    private final RelativeLayout mboundView0;
    private final LinearLayout mboundView1;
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
    public final TextView neworderdetialsTvRemarksname;
    public final TextView neworderdetialsTvRemarksvalue;
    public final TextView neworderdetialsTvReservationnumType;
    public final TextView neworderdetialsTvReservationnumValue;
    public final OrderDetailIndicatorBinding orderDetailIndicator;
    public final RelativeLayout rl1;
    public final NestedScrollView scrollView;
    public final LinearLayout specialOrderButton;
    public final TextView tv1;
    public final TextView tvEnd;
    public final TextView tvRegisterFee;
    public final TextView tvRegisterFeeValue;
    public final TextView tvShowPayDialog;
    public final TextView tvStatus;
    public final View view;

    static {
        // 38 slots cover indices 0–37, the same count passed to mapBindings in the constructor.
        sIncludes = new IncludedLayouts(38);
        // The LinearLayout in slot 1 hosts the order_detail_indicator include, whose binding lands
        // in slot 12.
        sIncludes.setIncludes(1, new String[]{"order_detail_indicator"}, new int[]{12}, new int[]{R.layout.order_detail_indicator});
        // The root in slot 0 hosts the layout_title include, whose binding lands in slot 11.
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{11}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        // Id-only views start at 13, after the expression-bound slots 0–10 and the include slots
        // 11–12.
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 14);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 15);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 16);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 17);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 18);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 19);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 20);
        sViewsWithIds.put(R.id.tv_register_fee, 21);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 23);
        sViewsWithIds.put(R.id.tv_status, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 25);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 26);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 27);
        sViewsWithIds.put(R.id.iv_arrow_right, 28);
        sViewsWithIds.put(R.id.view, 29);
        sViewsWithIds.put(R.id.rl1, 30);
        sViewsWithIds.put(R.id.tv1, 31);
        sViewsWithIds.put(R.id.im1, 32);
        sViewsWithIds.put(R.id.tv_show_pay_dialog, 33);
        sViewsWithIds.put(R.id.special_order_button, 34);
        sViewsWithIds.put(R.id.tv_end, 35);
        sViewsWithIds.put(R.id.btn_stop, 36);
        sViewsWithIds.put(R.id.btn_query, 37);
    }

    public ActivityAcceptSpecialOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // 2 is the number of observed local fields, which onFieldChange receives as localFieldId 0
        // (title bar) and 1 (indicator).
        super(bindingComponent, root, 2);
        // Every bit is set here, but invalidateAll at the end replaces the value with 16 before
        // any pass runs.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills the array; each cast below must match the view type
        // at its slot or a ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds);
        this.btnQuery = (Button) bindings[37];
        this.btnStop = (Button) bindings[36];
        this.im1 = (ImageView) bindings[32];
        this.ivArrowRight = (ImageView) bindings[28];
        this.layoutTitle = (LayoutTitleBinding) bindings[11];
        // Registers the child with this binding so that its changes are reported to onFieldChange.
        setContainedBinding(this.layoutTitle);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slots 0–10 clear their layout tag because they carry bound expressions.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[16];
        this.neworderdetailsIvRightharf = (ImageView) bindings[17];
        this.neworderdetailsLineTwo = (View) bindings[22];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[14];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[19];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvHospitalname = (TextView) bindings[18];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[3];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (TextView) bindings[25];
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[8];
        this.neworderdetialsTvIdcardnumvalue.setTag(null);
        this.neworderdetialsTvPatientname = (TextView) bindings[23];
        this.neworderdetialsTvPatientvalue = (TextView) bindings[7];
        this.neworderdetialsTvPatientvalue.setTag(null);
        this.neworderdetialsTvPhonenumname = (TextView) bindings[26];
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[9];
        this.neworderdetialsTvPhonenumvalue.setTag(null);
        this.neworderdetialsTvRegistertimename = (TextView) bindings[20];
        this.neworderdetialsTvRegistertimevalue = (TextView) bindings[5];
        this.neworderdetialsTvRegistertimevalue.setTag(null);
        this.neworderdetialsTvRemarksname = (TextView) bindings[27];
        this.neworderdetialsTvRemarksvalue = (TextView) bindings[10];
        this.neworderdetialsTvRemarksvalue.setTag(null);
        this.neworderdetialsTvReservationnumType = (TextView) bindings[15];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[2];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.orderDetailIndicator = (OrderDetailIndicatorBinding) bindings[12];
        setContainedBinding(this.orderDetailIndicator);
        this.rl1 = (RelativeLayout) bindings[30];
        this.scrollView = (NestedScrollView) bindings[13];
        this.specialOrderButton = (LinearLayout) bindings[34];
        this.tv1 = (TextView) bindings[31];
        this.tvEnd = (TextView) bindings[35];
        this.tvRegisterFee = (TextView) bindings[21];
        this.tvRegisterFeeValue = (TextView) bindings[6];
        this.tvRegisterFeeValue.setTag(null);
        this.tvShowPayDialog = (TextView) bindings[33];
        this.tvStatus = (TextView) bindings[24];
        this.view = (View) bindings[29];
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass fills every bound view.
        invalidateAll();
    }

    /**
     * Bit 16 passes both masks 24 and 20, so the next pass rewrites every view. The call also
     * cascades to both children, and requestRebind schedules executeBindings instead of running it
     * at once.
     */
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR: any pending bits 1, 2, 4 or 8 are replaced, because
            // 16 already covers all of this binding's views.
            this.mDirtyFlags = 16;
        }
        this.layoutTitle.invalidateAll();
        this.orderDetailIndicator.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding has dirty bits or either child has pending work; the lock is
     * held only while reading this binding's own flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.layoutTitle.hasPendingBindings() || this.orderDetailIndicator.hasPendingBindings();
    }

    /**
     * Routes a numeric variable id to its typed setter. It returns false for any other id so the
     * caller knows this layout has no such variable; a value of the wrong type throws a
     * ClassCastException from the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z = true;
        switch (variableId) {
            case 5:
                setOrder((SpeciaOrderAcceptDetailBean.OrderDetial) variable);
                break;
            case 8:
                setTitle((String) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    /**
     * Only stores the title and marks bit 4; the title bar text changes in the next
     * executeBindings. A null title is accepted and passed on.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        // Uses the same id, 8, that setVariable maps to setTitle.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * Stores only the reference and marks bit 8. The order's getters are read again only in a pass
     * where bit 8 or 16 is set.
     */
    public void setOrder(SpeciaOrderAcceptDetailBean.OrderDetial Order) {
        this.mOrder = Order;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public SpeciaOrderAcceptDetailBean.OrderDetial getOrder() {
        return this.mOrder;
    }

    /**
     * Called when an observed child reports a change; it returns whether this binding marked
     * itself dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutTitle((LayoutTitleBinding) object, fieldId);
            case 1:
                return onChangeOrderDetailIndicator((OrderDetailIndicatorBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Handles only fieldId 0, setting bit 1. No mask in executeBindings includes bit 1, so the
     * effect is a pass that runs executeBindingsOn for the children.
     */
    private boolean onChangeLayoutTitle(LayoutTitleBinding LayoutTitle, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Handles only fieldId 0, setting bit 2, which, like bit 1, only triggers a pass that executes
     * the children.
     */
    private boolean onChangeOrderDetailIndicator(OrderDetailIndicatorBinding OrderDetailIndicator, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String orderGuahaoFeeString = null;
        // Snapshots and clears the flags under the lock, so a setter called during the pass marks
        // bits for the next pass instead of losing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String title = this.mTitle;
        String orderSerialNostring = null;
        double orderGuahaoFee = 0.0d;
        String orderHospName = null;
        SpeciaOrderAcceptDetailBean.OrderDetial order = this.mOrder;
        String orderDeptName = null;
        String orderTreatTime = null;
        String orderPatientName = null;
        String orderPatientComments = null;
        String orderPatientMobile = null;
        String orderPatientIdcard = null;
        // The getters run only when bit 8 or 16 is set and the order is non-null; otherwise the
        // locals keep null and 0.0.
        if ((24 & dirtyFlags) != 0 && order != null) {
            orderPatientName = order.getPatientName();
            orderPatientComments = order.getPatientComments();
            orderSerialNostring = order.getSerialNo();
            orderPatientMobile = order.getPatientMobile();
            orderPatientIdcard = order.getPatientIdcard();
            orderGuahaoFee = order.getTotalFee();
            orderTreatTime = order.getVisitDate();
            orderHospName = order.getHospName();
            orderDeptName = order.getDeptName();
        }
        if ((24 & dirtyFlags) != 0) {
            // Appends the unit to Java's double text: a total fee of 25.5 gives "25.5", then "元".
            // With a null order the fee stays 0.0, giving "0.0元".
            orderGuahaoFeeString = orderGuahaoFee + "元";
        }
        // 20 is 4|16, so the title is forwarded to the title bar when it was set or on full
        // invalidation.
        if ((20 & dirtyFlags) != 0) {
            this.layoutTitle.setTitle(title);
        }
        // All nine texts are written together whenever the order or full bit is set, even if only
        // one value differs, and null values are passed as they are.
        if ((24 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, orderDeptName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, orderHospName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvIdcardnumvalue, orderPatientIdcard);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPatientvalue, orderPatientName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvPhonenumvalue, orderPatientMobile);
            TextViewBindingAdapter.setText(this.neworderdetialsTvRemarksvalue, orderPatientComments);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, orderSerialNostring);
            TextViewBindingAdapter.setText(this.neworderdetialsTvRegistertimevalue, orderTreatTime);
            TextViewBindingAdapter.setText(this.tvRegisterFeeValue, orderGuahaoFeeString);
        }
        // The children run after the title has been pushed into layoutTitle, so the title bar
        // shows it in this same pass.
        executeBindingsOn(this.layoutTitle);
        executeBindingsOn(this.orderDetailIndicator);
    }

    public static ActivityAcceptSpecialOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With a parent, inflation goes through DataBindingUtil, which may attach the root to the
        // parent when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcceptSpecialOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityAcceptSpecialOrderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_accept_special_order_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityAcceptSpecialOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcceptSpecialOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and then relies on bind's tag check to build the binding.
        return bind(inflater.inflate(R.layout.activity_accept_special_order_detail, null, false), bindingComponent);
    }

    public static ActivityAcceptSpecialOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAcceptSpecialOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag names this layout's root is accepted; any other tag, including
        // null, throws a RuntimeException that shows the tag.
        if ("layout/activity_accept_special_order_detail_0".equals(view.getTag())) {
            return new ActivityAcceptSpecialOrderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
