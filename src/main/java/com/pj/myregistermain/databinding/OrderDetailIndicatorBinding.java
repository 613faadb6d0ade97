/*
 * Binds the order_detail_indicator layout, a row of status steps, and shows or hides its end part
 * according to the size of a List<StatusLogs> variable. setList stores the list, sets dirty bit
 * 0x1 and schedules a rebind. executeBindings turns the list size into a visibility value and
 * applies it to three views: the end RelativeLayout, the end line and the wait-doctor TextView. A
 * list of exactly 3 entries hides them. Any other size, including a null list, shows them. The
 * other mapped views are exposed as fields and not written here.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.bean.StatusLogs;

import java.util.List;

public class OrderDetailIndicatorBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 1 to 3 are missing from the map because those views carry binding tags, which the
        // constructor clears after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.neworderdetails_tv_waitpayname, 4);
        sViewsWithIds.put(R.id.neworderdetials_tv_waitgetorder, 5);
        sViewsWithIds.put(R.id.neworderdetials_tv_waitregister, 6);
        sViewsWithIds.put(R.id.neworderdetails_iv_waitpaypoint, 7);
        sViewsWithIds.put(R.id.neworderdetails_iv_waitgetdorderpoint, 8);
        sViewsWithIds.put(R.id.neworderdetails_iv_waitregister, 9);
        sViewsWithIds.put(R.id.neworderdetails_iv_waitdoctor, 10);
    }

    public final LinearLayout llIndicator;
    public final ImageView neworderdetailsIvWaitdoctor;
    public final ImageView neworderdetailsIvWaitgetdorderpoint;
    public final ImageView neworderdetailsIvWaitpaypoint;
    public final ImageView neworderdetailsIvWaitregister;
    public final RelativeLayout neworderdetailsRlEnd;
    public final TextView neworderdetailsTvWaitpayname;
    public final View neworderdetailsViewEndline;
    public final TextView neworderdetialsTvWaitdoctor;
    public final TextView neworderdetialsTvWaitgetorder;
    public final TextView neworderdetialsTvWaitregister;
    private List<StatusLogs> mList;
    /**
     * Bits: 0x1 means the list was set and 0x2 means invalidate-all. The starting value of -1 is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1;

    public OrderDetailIndicatorBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 11 slots: the root llIndicator at 0 plus indices 1 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.llIndicator = (LinearLayout) bindings[0];
        this.llIndicator.setTag(null);
        this.neworderdetailsIvWaitdoctor = (ImageView) bindings[10];
        this.neworderdetailsIvWaitgetdorderpoint = (ImageView) bindings[8];
        this.neworderdetailsIvWaitpaypoint = (ImageView) bindings[7];
        this.neworderdetailsIvWaitregister = (ImageView) bindings[9];
        this.neworderdetailsRlEnd = (RelativeLayout) bindings[3];
        this.neworderdetailsRlEnd.setTag(null);
        this.neworderdetailsTvWaitpayname = (TextView) bindings[4];
        this.neworderdetailsViewEndline = (View) bindings[2];
        this.neworderdetailsViewEndline.setTag(null);
        this.neworderdetialsTvWaitdoctor = (TextView) bindings[1];
        this.neworderdetialsTvWaitdoctor.setTag(null);
        this.neworderdetialsTvWaitgetorder = (TextView) bindings[5];
        this.neworderdetialsTvWaitregister = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 mask, so a full invalidate applies the visibility again from the
            // current list.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 4 is the list's variable id and matches notifyPropertyChanged(4). The cast checks
            // only that the value is a List, not its element type.
            case 4:
                setList((List<StatusLogs>) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setList(List<StatusLogs> List) {
        // The reference is stored before the bit is set, so the next rebind sees this list. The
        // list's size is read only during a rebind, so changes to its contents show only after
        // another setList or invalidateAll.
        this.mList = List;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public List<StatusLogs> getList() {
        return mList;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setList call during this pass sets
            // new bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One variable serves two roles: it first holds the list size and is then overwritten with
        // a View visibility constant.
        int intSizeVisibility = 0;
        List<StatusLogs> list = mList;

        if ((dirtyFlags & 0x3L) != 0) {


            boolean statusFlag;

            // A null list counts as size 0, so it falls into the visible case.
            intSizeVisibility = (list) != null ? (list).size() : 0;
            // Example: size 3 gives true, which becomes 8 (View.GONE). Sizes 0, 2 or 4 give false,
            // which becomes 0 (View.VISIBLE).
            statusFlag = (intSizeVisibility) == (3);
            if ((dirtyFlags & 0x3L) != 0) {
                if (statusFlag) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            intSizeVisibility = statusFlag ? 8 : 0;
        }
        // With flags of 0 the visibilities are left as they were, because intSizeVisibility would
        // still hold its default of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            // All three views always share one visibility, so they hide and show together.
            this.neworderdetailsRlEnd.setVisibility(intSizeVisibility);
            this.neworderdetailsViewEndline.setVisibility(intSizeVisibility);
            this.neworderdetialsTvWaitdoctor.setVisibility(intSizeVisibility);
        }
    }

    public static OrderDetailIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailIndicatorBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (OrderDetailIndicatorBinding) DataBindingUtil.<OrderDetailIndicatorBinding>inflate(inflater, R.layout.order_detail_indicator, root, attachToRoot, bindingComponent);
    }

    public static OrderDetailIndicatorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailIndicatorBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds through the tag-checked path.
        return bind(inflater.inflate(R.layout.order_detail_indicator, null, false), bindingComponent);
    }

    public static OrderDetailIndicatorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static OrderDetailIndicatorBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view throws before construction.
        if (!"layout/order_detail_indicator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OrderDetailIndicatorBinding(bindingComponent, view);
    }
}
