/*
 * Base binding for the setup wizard screen layout. It holds the toolbar, the view pager, child
 * bindings for the page indicator and the fixed footer, and the current SetupWizardStep. The
 * static inflate and bind methods build an instance through DataBindingUtil; overloads without a
 * component use the default binding component. Subclasses supply setStep and do the actual binding
 * work.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.orange.tvkey.R;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStep;

public abstract class ActivitySetupwizardBinding extends ViewDataBinding {
    @NonNull
    public final LayoutCirclepageindicatorBinding layoutCirclepageindicator;
    @NonNull
    public final LayoutSetupwizardstepfooterBinding layoutFixedFooter;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ViewPager viewpager;
    /**
     * Written through setStep in a subclass. getStep returns whatever was last stored, which is
     * null before the first call.
     */
    @Bindable
    protected SetupWizardStep mStep;

    /**
     * Each child binding is registered with setContainedBinding right after it is assigned, which
     * ties it to this parent binding. The toolbar and pager are plain views and are only stored.
     */
    protected ActivitySetupwizardBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount, LayoutCirclepageindicatorBinding layoutCirclepageindicator, LayoutSetupwizardstepfooterBinding layoutFixedFooter, Toolbar toolbar, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCirclepageindicator = layoutCirclepageindicator;
        setContainedBinding(this.layoutCirclepageindicator);
        this.layoutFixedFooter = layoutFixedFooter;
        setContainedBinding(this.layoutFixedFooter);
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    /**
     * The implementation stores the step and requests a rebind. Null is accepted, and a null
     * footer is then passed to the footer binding.
     */
    public abstract void setStep(@Nullable SetupWizardStep step);

    @Nullable
    public SetupWizardStep getStep() {
        return mStep;
    }

    @NonNull
    public static ActivitySetupwizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetupwizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root, if given, only supplies layout parameters and the new
        // view is not added to it.
        return (ActivitySetupwizardBinding) DataBindingUtil.<ActivitySetupwizardBinding>inflate(inflater, R.layout.activity_setupwizard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySetupwizardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySetupwizardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is passed, so the returned view is detached and gets no parent layout
        // parameters.
        return (ActivitySetupwizardBinding)DataBindingUtil.<ActivitySetupwizardBinding>inflate(inflater, R.layout.activity_setupwizard, null, false, bindingComponent);
    }

    public static ActivitySetupwizardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetupwizardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must come from activity_setupwizard, because the cast relies on the binding
        // found for that layout being of this type.
        return (ActivitySetupwizardBinding)bind(bindingComponent, view, R.layout.activity_setupwizard);
    }
}
