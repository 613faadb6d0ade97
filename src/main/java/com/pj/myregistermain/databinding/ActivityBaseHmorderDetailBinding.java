/*
 * Binds the order detail screen layout. The constructor maps a fixed array of twenty views from
 * the inflated tree into public fields. The only bindable value is a title string, which is
 * forwarded to the included title bar binding. Callers set the title through setTitle or
 * setVariable; each marks a dirty bit and requests a rebind. executeBindings later reads and
 * clears the bits and pushes the title into the title bar. The static inflate and bind factories
 * create instances, and bind refuses any view whose tag does not match this layout.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pj.myregistermain.R;

public class ActivityBaseHmorderDetailBinding extends ViewDataBinding {
    /**
     * Describes the single include: the root at slot 0 contains layout_title, and that binding
     * lands in slot 1 of the mapped array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots, 2 through 19, in the mapped array; mapBindings uses it to
     * place each plain view that has an id.
     */
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView01;
    public final TextView tv;
    public final TextView tvIdcard;
    public final TextView tvIdcardValue;
    public final TextView tvMobile;
    public final TextView tvMobileValue;
    public final TextView tvMonth;
    public final TextView tvMonthValue;
    public final TextView tvName;
    public final TextView tvNameValue;
    public final TextView tvPayType;
    public final TextView tvPayTypeValue;
    public final TextView tvPeople;
    public final TextView tvPeopleValue;
    public final TextView tvProjectType;
    public final TextView tvProjectTypeValue;
    public final TextView tvTotalMoney;
    public final TextView tvTotalMoneyValue;
    public final View view;
    private final LayoutTitleBinding mboundView0;
    private String mTitle;
    /**
     * Bit 1 means the title changed and bit 2 means a full invalidation; executeBindings tests
     * both with mask 3.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{1}, new int[]{R.layout.layout_title});

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_name_value, 3);
        sViewsWithIds.put(R.id.tv_idcard, 4);
        sViewsWithIds.put(R.id.tv_idcard_value, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.tv_mobile_value, 7);
        sViewsWithIds.put(R.id.tv_people, 8);
        sViewsWithIds.put(R.id.tv_people_value, 9);
        sViewsWithIds.put(R.id.tv_project_type, 10);
        sViewsWithIds.put(R.id.tv_project_type_value, 11);
        sViewsWithIds.put(R.id.tv_month, 12);
        sViewsWithIds.put(R.id.tv_month_value, 13);
        sViewsWithIds.put(R.id.tv, 14);
        sViewsWithIds.put(R.id.tv_total_money, 15);
        sViewsWithIds.put(R.id.tv_total_money_value, 16);
        sViewsWithIds.put(R.id.view, 17);
        sViewsWithIds.put(R.id.tv_pay_type, 18);
        sViewsWithIds.put(R.id.tv_pay_type_value, 19);
    }

    public ActivityBaseHmorderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Overwritten at once by invalidateAll at the end of the constructor, which sets the flags
        // to 2.
        this.mDirtyFlags = -1L;
        // Walks the root tree and fills a 20-slot array by index. Slot 0 is the root LinearLayout,
        // slot 1 is the included title bar binding, and slots 2 to 19 are the views listed in
        // sViewsWithIds. Every cast below depends on those indices matching the static tables.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.mboundView0 = (LayoutTitleBinding) bindings[1];
        // Links the title bar binding to this one as its container.
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (LinearLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks.
        this.mboundView01.setTag(null);
        this.tv = (TextView) bindings[14];
        this.tvIdcard = (TextView) bindings[4];
        this.tvIdcardValue = (TextView) bindings[5];
        this.tvMobile = (TextView) bindings[6];
        this.tvMobileValue = (TextView) bindings[7];
        this.tvMonth = (TextView) bindings[12];
        this.tvMonthValue = (TextView) bindings[13];
        this.tvName = (TextView) bindings[2];
        this.tvNameValue = (TextView) bindings[3];
        this.tvPayType = (TextView) bindings[18];
        this.tvPayTypeValue = (TextView) bindings[19];
        this.tvPeople = (TextView) bindings[8];
        this.tvPeopleValue = (TextView) bindings[9];
        this.tvProjectType = (TextView) bindings[10];
        this.tvProjectTypeValue = (TextView) bindings[11];
        this.tvTotalMoney = (TextView) bindings[15];
        this.tvTotalMoneyValue = (TextView) bindings[16];
        this.view = (View) bindings[17];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind, so the title bar receives the
        // current title even if setTitle is never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags. Bit 2 alone still passes the mask-3 test in
            // executeBindings, so the title is pushed again.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the title bar too, so its own bindings rerun on the next pass.
        this.mboundView0.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the title bar has its own. The own
     * flags are read under the same lock that setTitle and executeBindings use.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 8 is handled, and its value is cast to String, so a non-String value for
     * that id throws ClassCastException. Any other id returns false, telling the caller it was not
     * handled.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 8:
                setTitle((String) variable);
                return true;
            default:
                return false;
        }
    }

    public void setTitle(String Title) {
        // The value is stored before bit 1 is set, so the next executeBindings reads the new
        // title; null is stored and later forwarded as is.
        this.mTitle = Title;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners of id 8 and schedules a rebind instead of updating the view
        // immediately.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public String getTitle() {
        return this.mTitle;
    }

    /**
     * No observed fields are tracked, so no change notification can mark this binding dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        // Snapshots and clears the flags in one locked step. A setTitle during this pass therefore
        // sets a fresh bit and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;

        // Mask 3 covers the title bit and the invalidation bit; for example, after setTitle the
        // flags are 1, and 1 & 3 = 1, so the title is pushed.
        if ((dirtyFlags & 3L) != 0L) {
            this.mboundView0.setTitle(title);
        }
        // Runs the title bar's pending bindings in this same pass, whether or not the title was
        // pushed.
        executeBindingsOn(this.mboundView0);
    }

    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    public static ActivityBaseHmorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHmorderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds the
        // binding for it; the cast expects this layout to produce this class.
        return (ActivityBaseHmorderDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_base_hmorder_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityBaseHmorderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHmorderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_base_hmorder_detail, null, false), bindingComponent);
    }

    public static ActivityBaseHmorderDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBaseHmorderDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged with this layout's marker is accepted. Any other tag, including null,
        // throws a RuntimeException that names the tag it found.
        if ("layout/activity_base_hmorder_detail_0".equals(view.getTag())) {
            return new ActivityBaseHmorderDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
