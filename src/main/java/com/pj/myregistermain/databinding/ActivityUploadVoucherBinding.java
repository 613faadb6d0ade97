/*
 * Binds the activity_upload_voucher layout. The constructor walks the inflated tree once and
 * stores the root LinearLayout, ten views that have ids and the included layout_title binding in
 * final fields, then schedules a first rebind. The one variable is a title String: setTitle or
 * setVariable marks it dirty and requests a rebind, and executeBindings later forwards it to the
 * included title binding. All of these methods share the mDirtyFlags word and read and write it
 * under the instance lock.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityUploadVoucherBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twelve slots: slot 0 is the root, slot 1 the included title layout, and slots 2 to 11
        // the views listed below; mapBindings fills an array of this same size.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the view in slot 0 holds one include of layout_title, whose binding goes
        // into slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Maps each view id to its slot in the bindings array so mapBindings can place it while
        // walking the tree; these slot numbers must match the indexes cast in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_serial_num, 2);
        sViewsWithIds.put(R.id.et_serial_num, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_time_value, 5);
        sViewsWithIds.put(R.id.tv_number, 6);
        sViewsWithIds.put(R.id.et_number, 7);
        sViewsWithIds.put(R.id.tv_upload, 8);
        sViewsWithIds.put(R.id.iv_add, 9);
        sViewsWithIds.put(R.id.tv_cancel, 10);
        sViewsWithIds.put(R.id.tv_confirm, 11);
    }
    // views
    public final LinearLayout activityUploadVoucher;
    public final EditText etNumber;
    public final EditText etSerialNum;
    public final ImageView ivAdd;
    private String mTitle;
    private final LayoutTitleBinding mboundView0;
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvNumber;
    public final TextView tvSerialNum;
    public final TextView tvTime;
    public final TextView tvTimeValue;
    public final TextView tvUpload;

    public ActivityUploadVoucherBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 tells the base class that this binding observes no local fields, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.activityUploadVoucher = (LinearLayout) bindings[0];
        // Clears the root's tag, which bind() checked to confirm the layout before this object was
        // built.
        this.activityUploadVoucher.setTag(null);
        this.etNumber = (EditText) bindings[7];
        this.etSerialNum = (EditText) bindings[3];
        this.ivAdd = (ImageView) bindings[9];
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        // Registers the include as a child binding; executeBindings also runs its bindings
        // explicitly.
        setContainedBinding(this.mboundView0);
        this.tvCancel = (TextView) bindings[10];
        this.tvConfirm = (TextView) bindings[11];
        this.tvNumber = (TextView) bindings[6];
        this.tvSerialNum = (TextView) bindings[2];
        this.tvTime = (TextView) bindings[4];
        this.tvTimeValue = (TextView) bindings[5];
        this.tvUpload = (TextView) bindings[8];
        setRootTag(root);
        // Starts with every binding dirty so the first executeBindings pushes the initial title,
        // even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means rebind everything. It replaces any pending bits rather than adding
                // to them, because 0x2 alone already passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty flags, so it has to be invalidated separately.
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts too, because executeBindings runs it.
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 8 is the title, and any other id is rejected with false; a value that
            // isn't a String throws ClassCastException on the cast.
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // Bit 0x1 marks the title as changed; the OR keeps an already pending invalidate-all
            // bit.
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
        // No local fields are observed (the constructor passed 0), so no field change can dirty
        // this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setTitle that arrives while
            // bindings run sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String MTitle = mTitle;
        // Mask 0x3 covers both the title bit and the invalidate-all bit. For example, after
        // setTitle alone the flags are 0x1, and 0x1 & 0x3 is non-zero, so the title is forwarded.
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView0.setTitle(MTitle);
        }
        // Runs the include's own pending bindings on every pass, after any new title has been set
        // on it.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityUploadVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadVoucherBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent, which creates the binding from
        // the layout resource.
        return (ActivityUploadVoucherBinding)DataBindingUtil.<ActivityUploadVoucherBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_upload_voucher, root, attachToRoot, bindingComponent);
    }
    public static ActivityUploadVoucherBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadVoucherBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then checks and binds the resulting root
        // view.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_upload_voucher, null, false), bindingComponent);
    }
    public static ActivityUploadVoucherBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUploadVoucherBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag for variant 0 of this layout; any other tag, or none, throws
        // RuntimeException instead of binding the wrong tree.
        if (!"layout/activity_upload_voucher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUploadVoucherBinding(bindingComponent, view);
    }
}
