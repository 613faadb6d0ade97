/*
 * Binds the activity_veryneworder layout. The constructor walks the inflated tree once, keeps the
 * root RelativeLayout private, and exposes nineteen views that have ids plus the included
 * layout_title binding as public fields. A title String set through setTitle or setVariable is
 * forwarded to the included binding in executeBindings. This binding also watches the included
 * binding as local field 0, so a change that the include reports marks this binding dirty through
 * onFieldChange. Three bits of mDirtyFlags, guarded by the instance lock, track that include
 * change, the title and a full invalidation.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityVeryneworderBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Twenty-one slots: slot 0 is the root, slot 1 the included title layout, and slots 2 to
        // 20 the views that have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // The include sits directly under the root view in slot 0, and its binding is placed in
        // slot 1.
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {1},
            new int[] {R.layout.layout_title});
        // Slot numbers here must match the indexes cast in the constructor, or a field would
        // receive the wrong view or fail its cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myreceiveorder_ad_line, 2);
        sViewsWithIds.put(R.id.myreceiveorder_iv_paifa, 3);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_type, 4);
        sViewsWithIds.put(R.id.myreceiveorder_tv_reservationnum, 5);
        sViewsWithIds.put(R.id.myreceiveorder_oneline, 6);
        sViewsWithIds.put(R.id.myreceiveorder_tv_hosptialname, 7);
        sViewsWithIds.put(R.id.myreceiveorder_tv_hosptialvalue, 8);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_departmentname, 9);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_departmentvalue, 10);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_timename, 11);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_timevalue, 12);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_outpatientsname, 13);
        sViewsWithIds.put(R.id.myreceiveorder_ad_tv_outpatientsvalue, 14);
        sViewsWithIds.put(R.id.myreceiveorder_ad_rl_bot, 15);
        sViewsWithIds.put(R.id.myreceiveorder_ad_twoline, 16);
        sViewsWithIds.put(R.id.myreceiveorder_tv_countdownstate, 17);
        sViewsWithIds.put(R.id.veryvieworder_rl_clock, 18);
        sViewsWithIds.put(R.id.veryvieworder_iv_clock, 19);
        sViewsWithIds.put(R.id.veryvieworder_tv_time, 20);
    }
    // views
    public final View myreceiveorderAdLine;
    public final RelativeLayout myreceiveorderAdRlBot;
    public final TextView myreceiveorderAdTvDepartmentname;
    public final TextView myreceiveorderAdTvDepartmentvalue;
    public final TextView myreceiveorderAdTvOutpatientsname;
    public final TextView myreceiveorderAdTvOutpatientsvalue;
    public final TextView myreceiveorderAdTvTimename;
    public final TextView myreceiveorderAdTvTimevalue;
    public final TextView myreceiveorderAdTvType;
    public final View myreceiveorderAdTwoline;
    public final ImageView myreceiveorderIvPaifa;
    public final View myreceiveorderOneline;
    public final TextView myreceiveorderTvCountdownstate;
    public final TextView myreceiveorderTvHosptialname;
    public final TextView myreceiveorderTvHosptialvalue;
    public final TextView myreceiveorderTvReservationnum;
    public final ImageView veryvieworderIvClock;
    public final RelativeLayout veryvieworderRlClock;
    public final TextView veryvieworderTvTime;
    public final LayoutTitleBinding veryneworderTitle;
    // variables
    private String mTitle;
    private final RelativeLayout mboundView0;

    public ActivityVeryneworderBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed local field; id 0 is the included title binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root tag removes the layout marker that bind() verified.
        this.mboundView0.setTag(null);
        this.myreceiveorderAdLine = (View) bindings[2];
        this.myreceiveorderAdRlBot = (RelativeLayout) bindings[15];
        this.myreceiveorderAdTvDepartmentname = (TextView) bindings[9];
        this.myreceiveorderAdTvDepartmentvalue = (TextView) bindings[10];
        this.myreceiveorderAdTvOutpatientsname = (TextView) bindings[13];
        this.myreceiveorderAdTvOutpatientsvalue = (TextView) bindings[14];
        this.myreceiveorderAdTvTimename = (TextView) bindings[11];
        this.myreceiveorderAdTvTimevalue = (TextView) bindings[12];
        this.myreceiveorderAdTvType = (TextView) bindings[4];
        this.myreceiveorderAdTwoline = (View) bindings[16];
        this.myreceiveorderIvPaifa = (ImageView) bindings[3];
        this.myreceiveorderOneline = (View) bindings[6];
        this.myreceiveorderTvCountdownstate = (TextView) bindings[17];
        this.myreceiveorderTvHosptialname = (TextView) bindings[7];
        this.myreceiveorderTvHosptialvalue = (TextView) bindings[8];
        this.myreceiveorderTvReservationnum = (TextView) bindings[5];
        this.veryneworderTitle = (LayoutTitleBinding) bindings[1];
        // Registers the include as a child binding; its bindings are also run explicitly at the
        // end of executeBindings.
        setContainedBinding(this.veryneworderTitle);
        this.veryvieworderIvClock = (ImageView) bindings[19];
        this.veryvieworderRlClock = (RelativeLayout) bindings[18];
        this.veryvieworderTvTime = (TextView) bindings[20];
        setRootTag(root);
        // Marks all bindings dirty so the first pass forwards the initial title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full invalidation. Assigning it drops the other bits, which are
                // not needed because 0x4 alone passes the 0x6 test in executeBindings.
                mDirtyFlags = 0x4L;
        }
        // The include keeps its own dirty state, so it is invalidated on its own.
        veryneworderTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because executeBindings runs it.
        if (veryneworderTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Only variable id 8, the title, is accepted; other ids return false and leave state
            // unchanged, while a non-String value throws ClassCastException on the cast.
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
            // Bit 0x2 marks the title as changed, kept apart from bit 0x1, which records changes
            // reported by the included binding.
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers under the same id 8 that setVariable uses.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included title binding; other ids are not observed and report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeVeryneworderTitle((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVeryneworderTitle(LayoutTitleBinding VeryneworderTitle, int fieldId) {
        switch (fieldId) {
            // A property change with id 0 on the include sets bit 0x1 and returns true so a rebind
            // is scheduled; any other field id is ignored and returns false.
            case 0: {
                synchronized(this) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets new bits, and a later pass handles it.
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        // Mask 0x6 covers the title bit 0x2 and the full-invalidation bit 0x4, but not 0x1. After
        // setTitle the flags are 0x2, and 0x2 & 0x6 = 0x2, so the title is pushed. After only an
        // include change the flags are 0x1, and 0x1 & 0x6 = 0, so the title is not pushed again.
        if ((dirtyFlags & 0x6L) != 0) {

            this.veryneworderTitle.setTitle(Title);
        }
        // Runs the include's pending bindings on every pass, whether or not the title was
        // forwarded.
        executeBindingsOn(veryneworderTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityVeryneworderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVeryneworderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflates with the given parent through DataBindingUtil, attaching to it only when
        // attachToRoot is true.
        return (ActivityVeryneworderBinding)DataBindingUtil.<ActivityVeryneworderBinding>inflate(inflater, com.pj.myregistermain.R.layout.activity_veryneworder, root, attachToRoot, bindingComponent);
    }
    public static ActivityVeryneworderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVeryneworderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then validates and binds the root.
        return bind(inflater.inflate(com.pj.myregistermain.R.layout.activity_veryneworder, null, false), bindingComponent);
    }
    public static ActivityVeryneworderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityVeryneworderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for variant 0 of this layout is bound; any other tag, or a missing
        // one, throws RuntimeException.
        if (!"layout/activity_veryneworder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVeryneworderBinding(bindingComponent, view);
    }
}
