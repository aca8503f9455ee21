/*
 * Gives typed access to the fragment_setupwizardstep layout: an image, title, primary and
 * secondary text views, and the binding of the included footer layout, all as final fields. It
 * also holds three bindable values, a key type, a wizard step and a click listener, whose abstract
 * setters a subclass implements and whose getters only read the stored fields. The inflate
 * overloads create the view tree from the layout id through DataBindingUtil, and the bind
 * overloads wrap an already inflated view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.tvkey.R;
import com.orange.tvkey.data.KeyTypeEnum;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStep;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment;

public abstract class FragmentSetupwizardstepBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageview;

  @NonNull
  public final LayoutSetupwizardstepfooterBinding layoutFooter;

  @NonNull
  public final TextView textviewPrimarytext;

  @NonNull
  public final TextView textviewSecondarytext;

  @NonNull
  public final TextView textviewTitle;

  @Bindable
  protected KeyTypeEnum mKeyType;

  @Bindable
  protected SetupWizardStep mStep;

  @Bindable
  protected SetupWizardStepFragment.OnClickListener mOnClickListener;

  protected FragmentSetupwizardstepBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageview, LayoutSetupwizardstepfooterBinding layoutFooter,
      TextView textviewPrimarytext, TextView textviewSecondarytext, TextView textviewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageview = imageview;
    this.layoutFooter = layoutFooter;
    // Makes this binding the footer binding's parent, so the footer's rebind requests go through
    // this binding.
    setContainedBinding(this.layoutFooter);
    this.textviewPrimarytext = textviewPrimarytext;
    this.textviewSecondarytext = textviewSecondarytext;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Implementations store the value, mark its dirty bit and request a rebind; the views change on
   * the next binding pass, not during this call.
   */
  public abstract void setKeyType(@Nullable KeyTypeEnum keyType);

  /**
   * The step supplies the texts, footer and image that the implementation binds; a null step
   * leaves those views at default values.
   */
  public abstract void setStep(@Nullable SetupWizardStep step);

  /**
   * The implementation hands the listener to the footer binding rather than to a view of this
   * layout.
   */
  public abstract void setOnClickListener(
      @Nullable SetupWizardStepFragment.OnClickListener onClickListener);

  @Nullable
  public KeyTypeEnum getKeyType() {
    return mKeyType;
  }

  @Nullable
  public SetupWizardStep getStep() {
    return mStep;
  }

  @Nullable
  public SetupWizardStepFragment.OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentSetupwizardstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupwizardstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentSetupwizardstepBinding>inflate(inflater, R.layout.fragment_setupwizardstep, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSetupwizardstepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSetupwizardstepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With a null parent and attachToRoot false, the returned root is not attached; the caller
    // must add it to a container.
    return DataBindingUtil.<FragmentSetupwizardstepBinding>inflate(inflater, R.layout.fragment_setupwizardstep, null, false, component);
  }

  public static FragmentSetupwizardstepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentSetupwizardstepBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast relies on the view having been inflated from fragment_setupwizardstep, the layout
    // id passed to bind.
    return (FragmentSetupwizardstepBinding)bind(component, view, R.layout.fragment_setupwizardstep);
  }
}
