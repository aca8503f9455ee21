/*
 * Renders a setup-wizard footer and passes its two button clicks back to a listener. The
 * constructor maps the root LinearLayout, the text view and the two buttons from tagged views,
 * creates one click callback per button with source ids 1 and 2, and calls invalidateAll. The
 * setters store the listener or Footer, set a dirty bit, notify observers and request a rebind.
 * executeBindings then reads the Footer's resources and updates text and visibility, attaching the
 * click callbacks only on a full refresh. Clicks arrive in _internalCallbackOnClick, which reads
 * the listener and Footer as they are at that moment.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LayoutSetupwizardstepfooterBindingImpl extends LayoutSetupwizardstepfooterBinding implements com.orange.tvkey.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With both tables null, mapBindings finds the four views by their binding tags: slot 0 is
        // the root, 1 the text view, 2 the primary button and 3 the secondary button.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public LayoutSetupwizardstepfooterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSetupwizardstepfooterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.buttonPrimary.setTag(null);
        this.buttonSecondary.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.orange.tvkey.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.orange.tvkey.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 by itself drives both the listener attachment and, through the 0x6 mask,
                // the Footer read, so a full refresh updates every view.
                mDirtyFlags = 0x4L;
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
        // 24: onClickListener
        if (24 == variableId) {
            setOnClickListener((com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener) variable);
        }
        // 39: footer
        else if (39 == variableId) {
            setFooter((com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 has no block in executeBindings, because the click path reads
            // mOnClickListener directly. The flag only keeps hasPendingBindings returning true
            // until the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of id 39 are notified at once, while the view updates wait for the rebind
        // requested next.
        notifyPropertyChanged(39);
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
        com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener onClickListener = mOnClickListener;
        com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer footer = mFooter;

        // These defaults apply when no footer is set: null resources, a primary title of 0, and
        // both not-null flags false.
        boolean footerTextResourceNotNull = false;
        int footerPrimaryButtonTitle = 0;
        java.lang.Integer footerSecondaryButtonTitle = null;
        java.lang.Integer footerTextResource = null;
        boolean footerSecondaryButtonTitleNotNull = false;

        // The 0x6 mask matches a Footer change (0x2) or a full refresh (0x4). For example,
        // setFooter gives 0x2 & 0x6 = 0x2, so the Footer is read, while setOnClickListener alone
        // gives 0x1 and skips this block.
        if ((dirtyFlags & 0x6L) != 0) {


            if (footer != null) {
                // read footer.textResource
                footerTextResource = footer.getTextResource();
                // read footer.primaryButtonTitle
                footerPrimaryButtonTitle = footer.getPrimaryButtonTitle();
                // read footer.secondaryButtonTitle
                footerSecondaryButtonTitle = footer.getSecondaryButtonTitle();
            }


            // read footer.textResource != null
            footerTextResourceNotNull = footerTextResource != null;
            // read footer.secondaryButtonTitle != null
            footerSecondaryButtonTitleNotNull = footerSecondaryButtonTitle != null;
        }
        // The listeners are set once per full refresh. A Footer change (0x2 & 0x4 = 0) leaves them
        // attached as they were.
        if ((dirtyFlags & 0x4L) != 0) {

                this.buttonPrimary.setOnClickListener(mCallback3);
                this.buttonSecondary.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x6L) != 0) {

                com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.buttonPrimary, footerPrimaryButtonTitle);
                // The secondary title and its visibility come from the same value, so a Footer
                // with no secondary title passes null to both calls, and false to setVisibleGone.
                com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.buttonSecondary, footerSecondaryButtonTitle);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.buttonSecondary, footerSecondaryButtonTitleNotNull);
                com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.textview, footerTextResource);
                com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.textview, footerTextResourceNotNull);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // onClickListener != null
        boolean onClickListenerJavaLangObjectNull = false;
        // The listener is copied first, so the null check and the call below use the same instance
        // even if a setter runs in between.
        com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener onClickListener = mOnClickListener;
        // footer
        com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer footer = mFooter;
        // onClickListener != null
        onClickListenerJavaLangObjectNull = (onClickListener) != (null);

        // The source ids come from the callbacks built in the constructor. An unknown id does
        // nothing, a null listener drops the click, and the Footer is passed as it is, even when
        // null.
        switch(sourceId) {
            case 2: {
                // onClickListener.onSecondaryFooterButtonClick(footer)


                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onSecondaryFooterButtonClick(footer);
                }
                break;
            }
            case 1: {
                // onClickListener.onPrimaryFooterButtonClick(footer)


                if (onClickListenerJavaLangObjectNull) {


                    onClickListener.onPrimaryFooterButtonClick(footer);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): footer
        flag 2 (0x4L): null
    flag mapping end*/
}
