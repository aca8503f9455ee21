/*
 * Connects the help layout's views to two flags and decides which of three regions is shown. Each
 * setter stores a value, sets a dirty bit and requests a rebind; executeBindings later takes and
 * clears the bits under the lock and updates only the views whose inputs changed. The chooser
 * include shows when chooseKeyVisible is true, mboundView2 only when showWait is true and the
 * chooser is hidden, and the web view only when both are false. invalidateAll and
 * hasPendingBindings forward to the include so both refresh together.
 */
package com.orange.tvkey.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

public class FragmentHelpBindingImpl extends FragmentHelpBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Index 0, the root, holds one include, the chooser layout, which goes into bindings slot
        // 3 out of 5 slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_choosekeytype"},
            new int[] {3},
            new int[] {R.layout.layout_choosekeytype});
        sViewsWithIds = new SparseIntArray();
        // The toolbar is found by id rather than by binding tag and goes into slot 4.
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;

    public FragmentHelpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentHelpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the include, which onFieldChange handles as field 0.
        super(bindingComponent, root, 1
            , (com.orange.tvkey.databinding.LayoutChoosekeytypeBinding) bindings[3]
            , (Toolbar) bindings[4]
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.webViewHelp.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone marks every expression dirty because each
                // mask in executeBindings includes that bit. This also replaces the field's
                // all-ones start value, since the constructor calls this after field initialisers
                // run.
                mDirtyFlags = 0x8L;
        }
        layoutChoosekeytype.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutChoosekeytype.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 49 and 1 are the ids the setters pass to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, and null throws NullPointerException when unboxed to
        // boolean.
        if (49 == variableId) {
            setShowWait((Boolean) variable);
        }
        else if (1 == variableId) {
            setChooseKeyVisible((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowWait(boolean ShowWait) {
        this.mShowWait = ShowWait;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }
    @Override
    public void setChooseKeyVisible(boolean ChooseKeyVisible) {
        this.mChooseKeyVisible = ChooseKeyVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutChoosekeytype.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutChoosekeytype((com.orange.tvkey.databinding.LayoutChoosekeytypeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutChoosekeytype(com.orange.tvkey.databinding.LayoutChoosekeytypeBinding LayoutChoosekeytype, int fieldId) {
        // Only a whole-object change of the include, field id 0, marks it dirty and is reported as
        // handled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets under the lock, so setter calls made during the pass leave
            // their bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showWait = mShowWait;
        boolean chooseKeyVisible = mChooseKeyVisible;
        boolean notShowWait = false;
        boolean notChooseKeyVisible = false;
        boolean showWaitNotChooseKeyVisible = false;
        boolean notShowWaitNotChooseKeyVisible = false;

        // 0xe covers showWait, chooseKeyVisible and full invalidation, and bits 0x10 to 0x80
        // record which branch of each ternary applies. Example: with showWait true, 0x20 and 0x40
        // are set, so 0xa0 matches and notChooseKeyVisible is computed. With chooseKeyVisible
        // false, mboundView2 is then shown and webViewHelp is hidden.
        if ((dirtyFlags & 0xeL) != 0) {
            if (showWait) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            notShowWait = !showWait;
            if (notShowWait) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        // the negated key choice is only needed by the ternaries whose condition holds
        if ((dirtyFlags & 0xa0L) != 0) {
            notChooseKeyVisible = !chooseKeyVisible;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            showWaitNotChooseKeyVisible = showWait ? notChooseKeyVisible : false;
            notShowWaitNotChooseKeyVisible = notShowWait ? notChooseKeyVisible : false;
        }

        if ((dirtyFlags & 0x8L) != 0) {
            // The title is a fixed string, so it is set only on full invalidation.
            layoutChoosekeytype.setTitle(getRoot().getResources().getString(R.string.help_key_choice_subtitle));
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Depends only on chooseKeyVisible, so the mask 0xc leaves out the showWait bit.
            layoutChoosekeytype.setVisibleGone(chooseKeyVisible);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdapters.setVisibleGone(this.mboundView2, showWaitNotChooseKeyVisible);
            ViewBindingAdapters.setVisibleGone(this.webViewHelp, notShowWaitNotChooseKeyVisible);
        }
        // Runs the include's pending bindings after its title and visibility were set above.
        executeBindingsOn(layoutChoosekeytype);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutChoosekeytype
        flag 1 (0x2L): showWait
        flag 2 (0x4L): chooseKeyVisible
        flag 3 (0x8L): null
        flag 4 (0x10L): showWait false
        flag 5 (0x20L): showWait true
        flag 6 (0x40L): !showWait false
        flag 7 (0x80L): !showWait true
    flag mapping end*/
}
