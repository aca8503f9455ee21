/*
 * Declares the footer of a setup wizard step: two buttons and a text view, plus two bindable
 * variables, a click listener and a Footer model, which the subclass turns into view state. The
 * getters return the stored fields directly. The abstract setters leave storage, dirty tracking
 * and change notification to the subclass. The static inflate and bind overloads fill in the
 * default DataBindingComponent and a null parent where the caller leaves them out, call
 * DataBindingUtil with layout_setupwizardstepfooter, and cast the result.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class LayoutSetupwizardstepfooterBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.Button buttonPrimary;
    @NonNull
    public final android.widget.Button buttonSecondary;
    @NonNull
    public final android.widget.TextView textview;
    /**
     * The subclass reads this field when a click happens, so replacing it redirects clicks without
     * waiting for a rebind.
     */
    @Bindable
    protected com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener mOnClickListener;
    /**
     * This supplies the text and button title resources. When it is null, the subclass passes
     * false to setVisibleGone for both the secondary button and the text view.
     */
    @Bindable
    protected com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer mFooter;
    protected LayoutSetupwizardstepfooterBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonPrimary
        , android.widget.Button buttonSecondary
        , android.widget.TextView textview
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonPrimary = buttonPrimary;
        this.buttonSecondary = buttonSecondary;
        this.textview = textview;
    }
    //getters
    @Nullable public com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer getFooter() {
        return mFooter;
    }
    @Nullable public com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener getOnClickListener() {
        return mOnClickListener;
    }
    //setters
    public abstract void setFooter(@Nullable com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer Footer);
    /**
     * The subclass marks this dirty, but its pass never reads the flag, because clicks read the
     * field directly.
     */
    public abstract void setOnClickListener(@Nullable com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment.OnClickListener OnClickListener);

    @NonNull
    public static LayoutSetupwizardstepfooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSetupwizardstepfooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // When attachToRoot is true the inflated root is added to the given parent; otherwise the
        // parent only supplies layout params.
        return (LayoutSetupwizardstepfooterBinding)android.databinding.DataBindingUtil.<LayoutSetupwizardstepfooterBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_setupwizardstepfooter, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutSetupwizardstepfooterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutSetupwizardstepfooterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This inflates detached from any parent, so the caller must attach the root view itself.
        return (LayoutSetupwizardstepfooterBinding)android.databinding.DataBindingUtil.<LayoutSetupwizardstepfooterBinding>inflate(inflater, com.orange.tvkey.R.layout.layout_setupwizardstepfooter, null, false, bindingComponent);
    }
    public static LayoutSetupwizardstepfooterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LayoutSetupwizardstepfooterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (LayoutSetupwizardstepfooterBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.layout_setupwizardstepfooter);
    }
}
