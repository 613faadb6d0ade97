/*
 * Binds the activity_evaluate layout: the constructor maps the inflated view tree once into a
 * 21-slot array and casts each slot into a public view field, including a nested
 * LayoutTitleBinding for the title bar. The only bound value is a title string. setTitle or
 * setVariable stores it, sets a dirty bit and requests a rebind, and executeBindings later clears
 * the bits and pushes the title into the nested binding. Dirty bits are only read or written under
 * this object's lock. Instances are created through inflate or bind, which all end in the
 * constructor.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.ratingbar.CustomRatingBar;

public class ActivityEvaluateBinding extends ViewDataBinding {
    /**
     * One slot per mapped view: slot 0 is the root, slot 1 the included title bar, and slots 2 to
     * 20 the views listed in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(
            21);
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view in slot 0 contains an include tagged layout_title, which is bound as its own
        // binding and stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_title"},
                new int[]{1}, new int[]{R.layout.layout_title});
        // Maps each view id to its slot in the bindings array, and these slot numbers must match
        // the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_top_desc, 2);
        sViewsWithIds.put(R.id.tv_total_evaluate, 3);
        sViewsWithIds.put(R.id.rating_total_evaluate, 4);
        sViewsWithIds.put(R.id.tv_desc1, 5);
        sViewsWithIds.put(R.id.ll_classification, 6);
        sViewsWithIds.put(R.id.tv_service_attitude, 7);
        sViewsWithIds.put(R.id.rating_service_attitude, 8);
        sViewsWithIds.put(R.id.tv_desc2, 9);
        sViewsWithIds.put(R.id.tv_service_quality, 10);
        sViewsWithIds.put(R.id.rating_service_quality, 11);
        sViewsWithIds.put(R.id.tv_desc3, 12);
        sViewsWithIds.put(R.id.tv_service_prescription, 13);
        sViewsWithIds.put(R.id.rating_service_prescription, 14);
        sViewsWithIds.put(R.id.tv_desc4, 15);
        sViewsWithIds.put(R.id.et_comment, 16);
        sViewsWithIds.put(R.id.line, 17);
        sViewsWithIds.put(R.id.ll, 18);
        sViewsWithIds.put(R.id.tv_desc, 19);
        sViewsWithIds.put(R.id.tv_submit, 20);
    }

    public final EditText etComment;
    public final View line;
    public final LinearLayout ll;
    public final LinearLayout llClassification;
    public final CustomRatingBar ratingServiceAttitude;
    public final CustomRatingBar ratingServicePrescription;
    public final CustomRatingBar ratingServiceQuality;
    public final CustomRatingBar ratingTotalEvaluate;
    public final LayoutTitleBinding titlebar;
    public final TextView tvDesc;
    public final TextView tvDesc1;
    public final TextView tvDesc2;
    public final TextView tvDesc3;
    public final TextView tvDesc4;
    public final TextView tvServiceAttitude;
    public final TextView tvServicePrescription;
    public final TextView tvServiceQuality;
    public final TextView tvSubmit;
    public final TextView tvTopDesc;
    public final TextView tvTotalEvaluate;
    private String mTitle;
    /**
     * Bit 0x1 marks a title bar field change, 0x2 a new title, and 0x4 a full invalidation. It
     * starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x4.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout rootLayout;

    public ActivityEvaluateBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field, the id 0 that onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.etComment = (EditText) bindings[16];
        this.line = (View) bindings[17];
        this.ll = (LinearLayout) bindings[18];
        this.llClassification = (LinearLayout) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root, and setRootTag below then attaches this
        // binding to the root.
        this.rootLayout.setTag(null);
        this.ratingServiceAttitude = (CustomRatingBar) bindings[8];
        this.ratingServicePrescription = (CustomRatingBar) bindings[14];
        this.ratingServiceQuality = (CustomRatingBar) bindings[11];
        this.ratingTotalEvaluate = (CustomRatingBar) bindings[4];
        this.titlebar = (LayoutTitleBinding) bindings[1];
        // Registers the included binding as a child so its pending work runs along with this
        // binding's.
        setContainedBinding(this.titlebar);
        this.tvDesc = (TextView) bindings[19];
        this.tvDesc1 = (TextView) bindings[5];
        this.tvDesc2 = (TextView) bindings[9];
        this.tvDesc3 = (TextView) bindings[12];
        this.tvDesc4 = (TextView) bindings[15];
        this.tvServiceAttitude = (TextView) bindings[7];
        this.tvServicePrescription = (TextView) bindings[13];
        this.tvServiceQuality = (TextView) bindings[10];
        this.tvSubmit = (TextView) bindings[20];
        this.tvTopDesc = (TextView) bindings[2];
        this.tvTotalEvaluate = (TextView) bindings[3];
        setRootTag(root);
        // Marks everything dirty, so the first rebind pushes the current title, which stays null
        // until setTitle is called.
        invalidateAll();
    }

    public static ActivityEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflating with a parent lets the container's layout params apply, and DataBindingUtil builds
     * the binding from the result.
     */
    public static ActivityEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityEvaluateBinding) DataBindingUtil.<ActivityEvaluateBinding>inflate(inflater, R.layout.activity_evaluate, root, attachToRoot, bindingComponent);
    }

    public static ActivityEvaluateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvaluateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_evaluate, null, false), bindingComponent);
    }

    public static ActivityEvaluateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view that does not carry this layout's root tag makes the call throw.
        if (!"layout/activity_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityEvaluateBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, since 0x4 alone already covers every binding.
            mDirtyFlags = 0x4L;
        }
        // The included title bar keeps its own dirty flags, so it has to be invalidated
        // separately.
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work waiting in the included binding also counts as pending here.
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 8 is the title variable, the same id setTitle reports to notifyPropertyChanged.
            // Any other id returns false so the caller learns the variable doesn't belong to this
            // layout.
            case 8:
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value, sets bit 0x2 and schedules a rebind. The title bar only receives it when
     * executeBindings runs.
     */
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the title bar binding, and only its field 0 sets a dirty bit.
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebar(LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 lies outside the 0x6 mask in executeBindings, so this change alone
                    // does not re-push the title, though it still makes hasPendingBindings return
                    // true.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock means a setTitle during this pass
            // leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // For example, flags 0x1 give 0x1 & 0x6 = 0 and skip this step, while 0x4 or 0x2 pass and
        // push the title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titlebar.setTitle(title);
        }
        // Runs the title bar's own pending bindings now, so the title just set shows in this same
        // pass.
        executeBindingsOn(titlebar);
    }
}
