/*
 * Binds the my_special_order_detail layout: a root FrameLayout with 27 mapped child views. Three
 * TextViews show fields of one OrderDetials order: serial number, hospital name and department
 * name. setOrder stores the order, sets dirty bit 0x1 and schedules a rebind. executeBindings then
 * reads the three getters once and writes them with TextViewBindingAdapter. The other views are
 * exposed as public fields and are not written here. Nothing is observed, so onFieldChange never
 * marks anything dirty.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.NewOrderDetailsResponse.OrderDetials;

public class MySpecialOrderDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to binding slot indices. Slots 1 to 3 are missing from the map because
        // those views carry binding tags, which the constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_tv_reservationnum_name, 4);
        sViewsWithIds.put(R.id.neworderdetials_tv_reservationnum_type, 5);
        sViewsWithIds.put(R.id.neworderdetails_iv_leftharf, 6);
        sViewsWithIds.put(R.id.neworderdetails_iv_rightharf, 7);
        sViewsWithIds.put(R.id.neworderdetials_tv_hospitalname, 8);
        sViewsWithIds.put(R.id.neworderdetials_tv_departmentname, 9);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorname, 10);
        sViewsWithIds.put(R.id.neworderdetials_tv_doctorvalue, 11);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimename, 12);
        sViewsWithIds.put(R.id.neworderdetials_tv_registertimevalue, 13);
        sViewsWithIds.put(R.id.zhuzhiyisheng, 14);
        sViewsWithIds.put(R.id.zhuzhiyisheng_value, 15);
        sViewsWithIds.put(R.id.neworderdetails_line_two, 16);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientname, 17);
        sViewsWithIds.put(R.id.neworderdetials_tv_patientvalue, 18);
        sViewsWithIds.put(R.id.tv_status, 19);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumname, 20);
        sViewsWithIds.put(R.id.neworderdetials_tv_idcardnumvalue, 21);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumname, 22);
        sViewsWithIds.put(R.id.neworderdetials_tv_phonenumvalue, 23);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksname, 24);
        sViewsWithIds.put(R.id.neworderdetials_tv_remarksvalue, 25);
        sViewsWithIds.put(R.id.iv_arrow_right, 26);
        sViewsWithIds.put(R.id.view, 27);
    }

    public final ImageView ivArrowRight;
    public final ImageView neworderdetailsIvLeftharf;
    public final ImageView neworderdetailsIvRightharf;
    public final View neworderdetailsLineTwo;
    public final TextView neworderdetailsTvReservationnumName;
    public final TextView neworderdetialsTvDepartmentname;
    public final TextView neworderdetialsTvDepartmentvalue;
    public final TextView neworderdetialsTvDoctorname;
    public final TextView neworderdetialsTvDoctorvalue;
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
    public final TextView tvStatus;
    public final View view;
    public final TextView zhuzhiyisheng;
    public final TextView zhuzhiyishengValue;
    private final FrameLayout mboundView0;
    private OrderDetials mOrder;
    /**
     * Bits: 0x1 means the order was set and 0x2 means invalidate-all. The starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public MySpecialOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields are observed, which is why onFieldChange can just return false.
        super(bindingComponent, root, 0);
        // 28 slots: the root at index 0 plus indices 1 to 27. The casts below depend on each index
        // matching the view type in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds);
        this.ivArrowRight = (ImageView) bindings[26];
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root, the department value, the hospital value and the serial-number value have
        // their binding tags cleared once they are mapped.
        this.mboundView0.setTag(null);
        this.neworderdetailsIvLeftharf = (ImageView) bindings[6];
        this.neworderdetailsIvRightharf = (ImageView) bindings[7];
        this.neworderdetailsLineTwo = (View) bindings[16];
        this.neworderdetailsTvReservationnumName = (TextView) bindings[4];
        this.neworderdetialsTvDepartmentname = (TextView) bindings[9];
        this.neworderdetialsTvDepartmentvalue = (TextView) bindings[3];
        this.neworderdetialsTvDepartmentvalue.setTag(null);
        this.neworderdetialsTvDoctorname = (TextView) bindings[10];
        this.neworderdetialsTvDoctorvalue = (TextView) bindings[11];
        this.neworderdetialsTvHospitalname = (TextView) bindings[8];
        this.neworderdetialsTvHospitalvalue = (TextView) bindings[2];
        this.neworderdetialsTvHospitalvalue.setTag(null);
        this.neworderdetialsTvIdcardnumname = (TextView) bindings[20];
        this.neworderdetialsTvIdcardnumvalue = (TextView) bindings[21];
        this.neworderdetialsTvPatientname = (TextView) bindings[17];
        this.neworderdetialsTvPatientvalue = (TextView) bindings[18];
        this.neworderdetialsTvPhonenumname = (TextView) bindings[22];
        this.neworderdetialsTvPhonenumvalue = (TextView) bindings[23];
        this.neworderdetialsTvRegistertimename = (TextView) bindings[12];
        this.neworderdetialsTvRegistertimevalue = (TextView) bindings[13];
        this.neworderdetialsTvRemarksname = (TextView) bindings[24];
        this.neworderdetialsTvRemarksvalue = (TextView) bindings[25];
        this.neworderdetialsTvReservationnumType = (TextView) bindings[5];
        this.neworderdetialsTvReservationnumValue = (TextView) bindings[1];
        this.neworderdetialsTvReservationnumValue.setTag(null);
        this.tvStatus = (TextView) bindings[19];
        this.view = (View) bindings[27];
        this.zhuzhiyisheng = (TextView) bindings[14];
        this.zhuzhiyishengValue = (TextView) bindings[15];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full invalidate sets only 0x2, which the 0x3 mask in executeBindings still
            // catches, so the three texts are written again.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // No child bindings exist, so the only pending work is a nonzero dirty bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 5 is the order's variable id and matches notifyPropertyChanged(5). Other ids return
            // false. A value that is not an OrderDetials throws ClassCastException.
            case 5:
                setOrder((OrderDetials) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setOrder(OrderDetials Order) {
        // The reference is stored before the bit is set, so the next rebind reads this order.
        this.mOrder = Order;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    public OrderDetials getOrder() {
        return mOrder;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setOrder call made during this
            // pass sets 0x1 again and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start as null, so a null order leaves all three as null, and the nulls are passed
        // to setText.
        String serialNo = null;
        OrderDetials order = mOrder;
        String hospName = null;
        String deptName = null;

        // Example: flags 0x1 after setOrder, or 0x2 after invalidateAll, give a nonzero result
        // with 0x3, so the getters are read. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {


            if (order != null) {
                // read order.serialNo
                serialNo = order.getSerialNo();
                // read order.hospName
                hospName = order.getHospName();
                // read order.deptName
                deptName = order.getDeptName();
            }
        }
        // Uses the same mask as the read block, so the texts are written exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.neworderdetialsTvDepartmentvalue, deptName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvHospitalvalue, hospName);
            TextViewBindingAdapter.setText(this.neworderdetialsTvReservationnumValue, serialNo);
        }
    }

    public static MySpecialOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MySpecialOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil, which inflates the layout and creates this class for it.
        return (MySpecialOrderDetailBinding) DataBindingUtil.<MySpecialOrderDetailBinding>inflate(inflater, R.layout.my_special_order_detail, root, attachToRoot, bindingComponent);
    }

    public static MySpecialOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static MySpecialOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the view through the tag
        // check.
        return bind(inflater.inflate(R.layout.my_special_order_detail, null, false), bindingComponent);
    }

    public static MySpecialOrderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static MySpecialOrderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws before construction.
        if (!"layout/my_special_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MySpecialOrderDetailBinding(bindingComponent, view);
    }
}
