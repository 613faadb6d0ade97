/*
 * Binds the activity_my_evaluate layout, which shows one evaluation: four CustomRatingBar views
 * for the total, manner, quality and time scores, a TextView for the comment, an included title
 * layout and eight id-only TextViews. Two variables feed it, an evaluation bean and a title
 * String, and each has its own dirty bit. A full invalidate sets a third bit that covers both.
 * executeBindings snapshots and clears the bits under the object lock, reads the bean's five
 * values when the bean or everything is dirty, sets the comment text and the rating bar counts,
 * forwards the title to the included binding and then runs that binding's own pass.
 */
package com.pj.myregistermain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pj.myregistermain.R;

public class ActivityMyEvaluateBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen bound views: the root LinearLayout is index 0, the four rating bars are 1 to 4,
        // the comment TextView is 5 and the included title layout is 6.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {6},
            new int[] {com.pj.myregistermain.R.layout.layout_title});
        // The eight TextViews listed here have ids but no expressions, so they take indexes 7 to
        // 14 and are looked up but never updated by executeBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_evaluate, 7);
        sViewsWithIds.put(R.id.tv_desc1, 8);
        sViewsWithIds.put(R.id.tv_service_attitude, 9);
        sViewsWithIds.put(R.id.tv_desc2, 10);
        sViewsWithIds.put(R.id.tv_service_quality, 11);
        sViewsWithIds.put(R.id.tv_desc3, 12);
        sViewsWithIds.put(R.id.tv_service_prescription, 13);
        sViewsWithIds.put(R.id.tv_desc4, 14);
    }
    // views
    public final com.pj.myregistermain.ui.ratingbar.CustomRatingBar ratingServiceAttitude;
    public final com.pj.myregistermain.ui.ratingbar.CustomRatingBar ratingServicePrescription;
    public final com.pj.myregistermain.ui.ratingbar.CustomRatingBar ratingServiceQuality;
    public final com.pj.myregistermain.ui.ratingbar.CustomRatingBar ratingTotalEvaluate;
    public final android.widget.TextView tvDesc1;
    public final android.widget.TextView tvDesc2;
    public final android.widget.TextView tvDesc3;
    public final android.widget.TextView tvDesc4;
    public final android.widget.TextView tvServiceAttitude;
    public final android.widget.TextView tvServicePrescription;
    public final android.widget.TextView tvServiceQuality;
    public final android.widget.TextView tvTotalEvaluate;
    /**
     * mboundView0 is the included title binding while mboundView01 is the root layout; the names
     * do not follow their array indexes, which are 6 and 0.
     */
    private final com.pj.myregistermain.databinding.LayoutTitleBinding mboundView0;
    private final android.widget.LinearLayout mboundView01;
    private final android.widget.TextView mboundView5;
    // variables
    private com.pj.myregistermain.bean.MyEvaluateBean.ObjectBean mEvaluate;
    private String mTitle;

    public ActivityMyEvaluateBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // No observed fields, so onFieldChange returns false and the bean's own changes are never
        // observed.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.mboundView0 = (com.pj.myregistermain.databinding.LayoutTitleBinding) bindings[6];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        this.mboundView01.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.ratingServiceAttitude = (com.pj.myregistermain.ui.ratingbar.CustomRatingBar) bindings[2];
        this.ratingServiceAttitude.setTag(null);
        this.ratingServicePrescription = (com.pj.myregistermain.ui.ratingbar.CustomRatingBar) bindings[4];
        this.ratingServicePrescription.setTag(null);
        this.ratingServiceQuality = (com.pj.myregistermain.ui.ratingbar.CustomRatingBar) bindings[3];
        this.ratingServiceQuality.setTag(null);
        this.ratingTotalEvaluate = (com.pj.myregistermain.ui.ratingbar.CustomRatingBar) bindings[1];
        this.ratingTotalEvaluate.setTag(null);
        this.tvDesc1 = (android.widget.TextView) bindings[8];
        this.tvDesc2 = (android.widget.TextView) bindings[10];
        this.tvDesc3 = (android.widget.TextView) bindings[12];
        this.tvDesc4 = (android.widget.TextView) bindings[14];
        this.tvServiceAttitude = (android.widget.TextView) bindings[9];
        this.tvServicePrescription = (android.widget.TextView) bindings[13];
        this.tvServiceQuality = (android.widget.TextView) bindings[11];
        this.tvTotalEvaluate = (android.widget.TextView) bindings[7];
        setRootTag(root);
        // Overwrites the all-ones initial flags with the full-invalidate bit 0x4, so the first
        // pass reads the bean and pushes the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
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
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 2 takes the evaluation bean and id 8 the title, the same ids the setters pass to
            // notifyPropertyChanged; a value of the wrong type throws ClassCastException.
            case 2 :
                setEvaluate((com.pj.myregistermain.bean.MyEvaluateBean.ObjectBean) variable);
                break;
            case 8 :
                setTitle((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvaluate(@android.support.annotation.Nullable com.pj.myregistermain.bean.MyEvaluateBean.ObjectBean Evaluate) {
        this.mEvaluate = Evaluate;
        synchronized(this) {
            // Bit 0x1 only causes the bean to be re-read; the title is pushed only when 0x2 or 0x4
            // is also set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        // Only the bean reference is stored, and its getters are read during the pass, so later
        // changes to its fields reach the views only on a pass started by a setter or
        // invalidateAll.
        super.requestRebind();
    }
    public com.pj.myregistermain.bean.MyEvaluateBean.ObjectBean getEvaluate() {
        return mEvaluate;
    }
    public void setTitle(@android.support.annotation.Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // These defaults stay 0 and null when the bean is null, so a null bean clears the comment
        // and sets every rating bar to a count of 0.
        int evaluateTimeEvaluation = 0;
        java.lang.String evaluateComment = null;
        int evaluateTotalEvaluation = 0;
        int evaluateQualityEvaluation = 0;
        int evaluateMannerEvaluation = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step; a setter that runs after this
            // sets its bit again and requests another pass.
            mDirtyFlags = 0;
        }
        com.pj.myregistermain.bean.MyEvaluateBean.ObjectBean evaluate = mEvaluate;
        java.lang.String title = mTitle;

        // Mask 0x5 is the Evaluate bit plus the full-invalidate bit: after setEvaluate the flags
        // are 0x1 and 0x1 & 0x5 = 0x1, so the five values are read; after setTitle alone, 0x2 &
        // 0x5 = 0 and the bean is not touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (evaluate != null) {
                    // read Evaluate.timeEvaluation
                    evaluateTimeEvaluation = evaluate.getTimeEvaluation();
                    // read Evaluate.comment
                    evaluateComment = evaluate.getComment();
                    // read Evaluate.totalEvaluation
                    evaluateTotalEvaluation = evaluate.getTotalEvaluation();
                    // read Evaluate.qualityEvaluation
                    evaluateQualityEvaluation = evaluate.getQualityEvaluation();
                    // read Evaluate.mannerEvaluation
                    evaluateMannerEvaluation = evaluate.getMannerEvaluation();
                }
        }
        // Same mask as above, so the views are updated exactly when the values were read, or reset
        // to the defaults when the bean is null.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, evaluateComment);
            // Manner goes to the attitude bar and time to the prescription bar; quality and total
            // go to the bars of the same name.
            this.ratingServiceAttitude.setCountSelected(evaluateMannerEvaluation);
            this.ratingServicePrescription.setCountSelected(evaluateTimeEvaluation);
            this.ratingServiceQuality.setCountSelected(evaluateQualityEvaluation);
            this.ratingTotalEvaluate.setCountSelected(evaluateTotalEvaluation);
        }
        // Mask 0x6 is the Title bit plus the full-invalidate bit, so setEvaluate alone does not
        // re-send the title.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView0.setTitle(title);
        }
        // Runs the title binding's pending work in this same pass, so a newly pushed title shows
        // together with the ratings.
        executeBindingsOn(mboundView0);
    }

    public static ActivityMyEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyEvaluateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMyEvaluateBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_evaluate, root, attachToRoot, bindingComponent);
    }

    public static ActivityMyEvaluateBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyEvaluateBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.activity_my_evaluate, null, false), bindingComponent);
    }

    public static ActivityMyEvaluateBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyEvaluateBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is null or belongs to another layout is rejected with a
        // RuntimeException before any lookup.
        if (!"layout/activity_my_evaluate_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyEvaluateBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Evaluate
        flag 1 (0x2L): Title
        flag 2 (0x4L): null
    flag mapping end*/
}
