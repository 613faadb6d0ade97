/*
 * Binds a layout with an included title bar and a set of views located by id, exposed as public
 * fields for other code to fill and handle. Of its two variables only the title reaches a view.
 * setTitle sets bit 0x4 and requests a rebind, and invalidateAll sets bit 0x8. executeBindings
 * then reads and clears the bits and passes the title to titlebar when either bit is set.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;
import com.pj.myregistermain.ui.ToggleButton;
import com.pj.myregistermain.ui.roundProgressbar.RoundProgressBar;

public class ActivityPjbeansBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    // views
    private final LinearLayout rootLayout;

    private String mTitleRight;
    private String mTitle;
    private long mDirtyFlags = -1L;
    public final TextView haveSignedText;

    public final TextView myBeansNumber;

    public final RelativeLayout rlMyBeansBanner;

    public final RelativeLayout rlSignBtnContainer;

    public final RoundProgressBar roundProgressBar;

    public final GridView signDays;

    public final TextView signNoticeLabel;

    public final ToggleButton switchButton;

    public final LayoutTitleBinding titlebar;

    public final TextView tvExchange;

    public final TextView tvMoreSurprise;

    public final TextView tvMyBeansLabel;

    public final TextView tvRule;

    public final TextView tvSerialSignText;

    static {
        // Fifteen slots: 0 is the root, 1 holds the included layout_title binding, and 2 to 14 are
        // the views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(
                0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_my_beans_banner, 2);
        sViewsWithIds.put(R.id.tv_my_beans_label, 3);
        sViewsWithIds.put(R.id.my_beans_number, 4);
        sViewsWithIds.put(R.id.sign_notice_label, 5);
        sViewsWithIds.put(R.id.switch_button, 6);
        sViewsWithIds.put(R.id.have_signed_text, 7);
        sViewsWithIds.put(R.id.rl_sign_btn_container, 8);
        sViewsWithIds.put(R.id.roundProgressBar, 9);
        sViewsWithIds.put(R.id.tv_serial_sign_text, 10);
        sViewsWithIds.put(R.id.tv_more_surprise, 11);
        sViewsWithIds.put(R.id.sign_days, 12);
        sViewsWithIds.put(R.id.tv_exchange, 13);
        sViewsWithIds.put(R.id.tv_rule, 14);
    }

    public ActivityPjbeansBinding(
            final android.databinding.DataBindingComponent bindingComponent,
            final View root) {
        // Declares one watched slot, and changes reported for slot 0 are routed to
        // onChangeTitlebar.
        super(bindingComponent, root, 1);
        final Object[] bindings =
                ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.haveSignedText = (TextView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; none of the other views here is
        // tagged.
        this.rootLayout.setTag(null);
        this.myBeansNumber = (TextView) bindings[4];
        this.rlMyBeansBanner = (RelativeLayout) bindings[2];
        this.rlSignBtnContainer = (RelativeLayout) bindings[8];
        this.roundProgressBar = (RoundProgressBar) bindings[9];
        this.signDays = (GridView) bindings[12];
        this.signNoticeLabel = (TextView) bindings[5];
        this.switchButton = (ToggleButton) bindings[6];
        this.titlebar = (LayoutTitleBinding) bindings[1];
        // Registers titlebar as a child binding of this one.
        setContainedBinding(this.titlebar);
        this.tvExchange = (TextView) bindings[13];
        this.tvMoreSurprise = (TextView) bindings[11];
        this.tvMyBeansLabel = (TextView) bindings[3];
        this.tvRule = (TextView) bindings[14];
        this.tvSerialSignText = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the full-refresh bit; together with the title bit 0x4 it forms the 0xc mask
            // tested in executeBindings.
            mDirtyFlags = 0x8L;
        }
        titlebar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending while any bit of this binding is unapplied or titlebar still has work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titlebar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 8 and 9 map to the title and the right title; any other id returns false.
        switch (variableId) {
            case 8:
                setTitle((java.lang.String) variable);
                break;
            case 9:
                setTitleRight((java.lang.String) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setTitleRight(String TitleRight) {
        // Only stores the value for getTitleRight: it sets no dirty bit and requests no rebind,
        // and executeBindings never reads it, so no view changes.
        this.mTitleRight = TitleRight;
    }

    public String getTitleRight() {
        return mTitleRight;
    }

    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x4 marks the title for the 0xc test in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is handled; any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onChangeTitlebar((LayoutTitleBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitlebar(LayoutTitleBinding Titlebar, int fieldId) {
        switch (fieldId) {
            // A field-id-0 change sets bit 0x1 and returns true, asking for a rebind; 0x1 lies
            // outside the 0xc mask, so that pass runs executeBindingsOn but does not call setTitle
            // again, and any other field id returns false.
            case 0: {
                synchronized (this) {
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
        // Reads and clears the flags together under the lock, so a setTitle during this pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        // 0xc matches a title change (0x4) or a full refresh (0x8); with flags of 0x1 alone, 0x1 &
        // 0xc is 0 and the title is left as it is.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titlebar.setTitle(title);
        }
        // Runs the title bar's own pending bindings on every pass, whatever bits were set.
        executeBindingsOn(titlebar);
    }

    public static ActivityPjbeansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPjbeansBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_pjbeans and returns the binding created for it.
        return (ActivityPjbeansBinding) DataBindingUtil.<ActivityPjbeansBinding>inflate(inflater, R.layout.activity_pjbeans, root, attachToRoot, bindingComponent);
    }

    public static ActivityPjbeansBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPjbeansBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(R.layout.activity_pjbeans, null, false), bindingComponent);
    }

    public static ActivityPjbeansBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPjbeansBinding bind(View view, DataBindingComponent bindingComponent) {
        // Comparing from the literal makes a missing tag fail the check rather than throw
        // NullPointerException; any tag from another layout also throws.
        if (!"layout/activity_pjbeans_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPjbeansBinding(bindingComponent, view);
    }
}
