/*
 * Concrete row binding. It maps three views: the root container in slot 0, the name text view in
 * slot 1 and the value text view in slot 2. It keeps one dirty bit per variable and pushes the
 * values to those views in executeBindings. Bits 0x1 to 0x40 stand for the seven variables and
 * 0x80 for a full invalidate. Bits 0x100 to 0x8000 are only set inside executeBindings, to record
 * which branch of each null or flag test was taken. Each view property is written only when its
 * mask overlaps the snapshot, so properties whose inputs did not change keep their current values.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;

public class LayoutInfokeyrowBindingImpl extends LayoutInfokeyrowBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LayoutInfokeyrowBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots and no id table: the root, the name text view and the value text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutInfokeyrowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags on all three bound views are cleared once they are captured.
        this.textviewText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is part of every mask that executeBindings tests (0x82, 0x84, 0x88, 0x90,
                // 0xa0, 0xc0, 0x81), so this single bit refreshes every view property.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unboxing with (boolean) on a null variable throws a NullPointerException for ids 13 and
        // 28. The other ids accept null.
        if (13 == variableId) {
            setIsValueBold((boolean) variable);
        }
        else if (16 == variableId) {
            setParamColor((Integer) variable);
        }
        else if (15 == variableId) {
            setParamValue((String) variable);
        }
        else if (28 == variableId) {
            setGone((boolean) variable);
        }
        else if (46 == variableId) {
            setValueColor((Integer) variable);
        }
        else if (42 == variableId) {
            setParamName((String) variable);
        }
        else if (2 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsValueBold(boolean IsValueBold) {
        this.mIsValueBold = IsValueBold;
        synchronized(this) {
            // Each setter ORs its own bit (0x1 to 0x40) so that several changes made before the
            // next pass are applied together.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setParamColor(@Nullable Integer ParamColor) {
        this.mParamColor = ParamColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setParamValue(@Nullable String ParamValue) {
        this.mParamValue = ParamValue;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setGone(boolean Gone) {
        this.mGone = Gone;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setValueColor(@Nullable Integer ValueColor) {
        this.mValueColor = ValueColor;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public void setParamName(@Nullable String ParamName) {
        this.mParamName = ParamName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isValueBold = mIsValueBold;
        java.lang.Integer paramColor = mParamColor;
        java.lang.String paramValue = mParamValue;
        boolean gone = mGone;
        java.lang.Integer valueColor = mValueColor;
        java.lang.String paramName = mParamName;
        android.view.View.OnClickListener onClick = mOnClick;
        boolean paramColorNotNull = false;
        boolean paramValueIsNull = false;
        java.lang.String paramValueText = null;
        int paramColorInt = 0;
        int goneViewGONEViewVISIBLE = 0;
        boolean valueColorNotNull = false;
        int valueColorInt = 0;
        int paramColorUnboxed = 0;
        int valueColorUnboxed = 0;

        // 0x82 means the paramColor bit or the invalidate bit is set.
        if ((dirtyFlags & 0x82L) != 0) {

                // read paramColor != null
                paramColorNotNull = (paramColor) != (null);
            // Records the outcome of the null test as a branch bit: 0x200 for non-null, 0x100 for
            // null. Later steps use that bit to decide whether to unbox.
            if((dirtyFlags & 0x82L) != 0) {
                if(paramColorNotNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {

                // read paramValue == null
                paramValueIsNull = (paramValue) == (null);
            if((dirtyFlags & 0x84L) != 0) {
                if(paramValueIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // The gone flag maps to visibility: true gives View.GONE, which hides the whole row, and
        // false gives View.VISIBLE.
        if ((dirtyFlags & 0x88L) != 0) {

            if((dirtyFlags & 0x88L) != 0) {
                if(gone) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // read gone ? View.GONE : View.VISIBLE
            goneViewGONEViewVISIBLE = (gone) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Same pattern for the value colour: 0x2000 marks non-null and 0x1000 marks null.
        if ((dirtyFlags & 0x90L) != 0) {

                // read valueColor != null
                valueColorNotNull = (valueColor) != (null);
            if((dirtyFlags & 0x90L) != 0) {
                if(valueColorNotNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // A null value is shown as an empty string, so the value view is cleared rather than
        // keeping its old text.
        if ((dirtyFlags & 0x84L) != 0) {
            // read paramValue == null ? "" : paramValue
            paramValueText = (paramValueIsNull) ? ("") : (paramValue);
        }
        // 0x200 is set only when paramColor was non-null in this pass, so safeUnbox never sees
        // null here.
        if ((dirtyFlags & 0x200L) != 0) {
            paramColorUnboxed = ViewDataBinding.safeUnbox(paramColor);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            valueColorUnboxed = ViewDataBinding.safeUnbox(valueColor);
        }
        // Trace for setParamColor(null): the flags become 0x2, which matches 0x82, so 0x100 is set
        // and 0x200 is not. The unbox is skipped and the colour resolves to R.color.black through
        // textviewText's resources. A non-null Integer is used as a colour int, not as a resource
        // id.
        if ((dirtyFlags & 0x82L) != 0) {
            // read paramColor != null ? paramColor : R.color.black
            paramColorInt = (paramColorNotNull) ? (paramColorUnboxed) : (getColorFromResource(textviewText, R.color.black));
        }
        // Uses the same fallback, but resolves black through the value view's resources.
        if ((dirtyFlags & 0x90L) != 0) {
            // read valueColor != null ? valueColor : R.color.black
            valueColorInt = (valueColorNotNull) ? (valueColorUnboxed) : (getColorFromResource(mboundView2, R.color.black));
        }

        // 0xc0 covers the onClick bit and the invalidate bit. The listener goes on the whole row
        // container, and null removes it.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mboundView0.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            this.mboundView0.setVisibility(goneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            // The value string goes to the view in slot 2, while paramName goes to textviewText
            // below.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, paramValueText);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.mboundView2.setTextColor(valueColorInt);
        }
        // Boldness is applied to the value text only, through an adapter.
        if ((dirtyFlags & 0x81L) != 0) {

            com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setTextBold(this.mboundView2, isValueBold);
        }
        // paramName is set without a null fallback, unlike paramValue above.
        if ((dirtyFlags & 0xa0L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewText, paramName);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.textviewText.setTextColor(paramColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isValueBold
        flag 1 (0x2L): paramColor
        flag 2 (0x4L): paramValue
        flag 3 (0x8L): gone
        flag 4 (0x10L): valueColor
        flag 5 (0x20L): paramName
        flag 6 (0x40L): onClick
        flag 7 (0x80L): null
        flag 8 (0x100L): paramColor != null false
        flag 9 (0x200L): paramColor != null true
        flag 10 (0x400L): paramValue == null false
        flag 11 (0x800L): paramValue == null true
        flag 12 (0x1000L): valueColor != null false
        flag 13 (0x2000L): valueColor != null true
        flag 14 (0x4000L): gone false
        flag 15 (0x8000L): gone true
    flag mapping end*/
}
