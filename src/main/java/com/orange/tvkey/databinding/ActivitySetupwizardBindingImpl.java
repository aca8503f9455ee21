/*
 * Binds a SetupWizardStep to the wizard screen. The step's footer is pushed into the included
 * footer binding, and the three included child bindings are refreshed on each pass. mapBindings
 * fills a seven-slot array using sIncludes for the included layouts and sViewsWithIds for the
 * toolbar, and the constructor casts those slots into fields before calling invalidateAll. Dirty
 * bits track the two observed children (0x1, 0x2), the step (0x4) and a full refresh (0x8).
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the same
 * three children.
 */
package com.orange.tvkey.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStep;

public class ActivitySetupwizardBindingImpl extends ActivitySetupwizardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root, 1 the inner linear layout, 2 the pager, 3 the
        // footer include, 4 and 5 the two page-indicator includes, and 6 the toolbar.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The pager in slot 2 holds one indicator include, which goes into slot 5.
        sIncludes.setIncludes(2, 
            new String[] {"layout_circlepageindicator"},
            new int[] {5},
            new int[] {com.orange.tvkey.R.layout.layout_circlepageindicator});
        // The linear layout in slot 1 holds the footer (slot 3) and a second indicator (slot 4).
        // The name, slot and layout arrays line up by position.
        sIncludes.setIncludes(1, 
            new String[] {"layout_setupwizardstepfooter", "layout_circlepageindicator"},
            new int[] {3,4},
            new int[] {com.orange.tvkey.R.layout.layout_setupwizardstepfooter,
                com.orange.tvkey.R.layout.layout_circlepageindicator});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 6);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutCirclepageindicatorBinding mboundView11;

    public ActivitySetupwizardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySetupwizardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 2 matches the two local field ids, 0 for the footer child and 1 for the
        // first indicator child, that onFieldChange handles.
        super(bindingComponent, root, 2
            , (com.orange.tvkey.databinding.LayoutCirclepageindicatorBinding) bindings[5]
            , (com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding) bindings[3]
            , (Toolbar) bindings[6]
            , (ViewPager) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This second indicator is not a field of the base class, so it is kept here, and every
        // fan-out method handles it separately.
        this.mboundView11 = (com.orange.tvkey.databinding.LayoutCirclepageindicatorBinding) bindings[4];
        setContainedBinding(this.mboundView11);
        this.viewpager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x8 before the children are invalidated, so the next pass
                // re-reads the step and rebinds each child.
                mDirtyFlags = 0x8L;
        }
        layoutFixedFooter.invalidateAll();
        mboundView11.invalidateAll();
        layoutCirclepageindicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding has no bits of its own. Any single
        // pending child is enough to return true.
        if (layoutFixedFooter.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (layoutCirclepageindicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 59 is the binding id of step
        if (59 == variableId) {
            // A value that is not a SetupWizardStep fails in this cast, while null is accepted.
            setStep((com.orange.tvkey.ui.setup.wizard.SetupWizardStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStep(@Nullable com.orange.tvkey.ui.setup.wizard.SetupWizardStep Step) {
        this.mStep = Step;
        synchronized(this) {
            // Example: flags of 0x0 become 0x4, which the 0xc mask in executeBindings picks up.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is handed to all three children, including mboundView11, which the base
        // class does not expose.
        layoutFixedFooter.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        layoutCirclepageindicator.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Any id other than 0 or 1 falls through and reports no change.
                return onChangeLayoutFixedFooter((com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding) object, fieldId);
            case 1 :
                return onChangeLayoutCirclepageindicator((com.orange.tvkey.databinding.LayoutCirclepageindicatorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFixedFooter(com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding LayoutFixedFooter, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 0x1, which makes hasPendingBindings true
        // but does not match the 0xc mask, so the next pass runs only the children's bindings and
        // does not set the footer again.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutCirclepageindicator(com.orange.tvkey.databinding.LayoutCirclepageindicatorBinding LayoutCirclepageindicator, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        com.orange.tvkey.ui.setup.wizard.SetupWizardStep step = mStep;
        com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer stepFooter = null;

        // The 0xc mask is bit 0x4 (step set) or bit 0x8 (full refresh). Example: after setStep(s)
        // the flags are 0x4, so s.getFooter() is read. With a null step, the footer stays null and
        // null is passed on.
        if ((dirtyFlags & 0xcL) != 0) {



                if (step != null) {
                    // read step.footer
                    stepFooter = step.getFooter();
                }
        }
        // Uses the same mask as the read above, so the footer is written only when it was freshly
        // computed.
        if ((dirtyFlags & 0xcL) != 0) {

            this.layoutFixedFooter.setFooter(stepFooter);
        }
        // These calls come after the footer is set, so the footer binding can apply the new value
        // in this same pass. The children are processed even when this binding had no bits of its
        // own.
        executeBindingsOn(layoutFixedFooter);
        executeBindingsOn(mboundView11);
        executeBindingsOn(layoutCirclepageindicator);
    }
    /**
     * invalidateAll in the constructor replaces this with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
