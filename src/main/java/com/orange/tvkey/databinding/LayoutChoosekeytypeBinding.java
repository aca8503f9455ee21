/*
 * Gives typed access to the views of the layout_choosekeytype layout: two nested bindings of the
 * key-type button layout and a text view. It also holds two bindable inputs, a nullable visibility
 * flag and a title string, whose setters subclasses must implement. The constructor registers both
 * nested bindings as contained in this one. The static inflate and bind overloads create or wrap
 * the layout through DataBindingUtil, and any overload without a DataBindingComponent uses the
 * default component.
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
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class LayoutChoosekeytypeBinding extends ViewDataBinding {
  /**
   * A nested binding for the first button. Its own views are reached through this object, not
   * through this class.
   */
  @NonNull
  public final LayoutChoosekeytypebuttonBinding buttonV1;

  @NonNull
  public final LayoutChoosekeytypebuttonBinding buttonV2;

  @NonNull
  public final TextView textview;

  /**
   * A boxed Boolean, so besides true and false it can also hold null. Change it through
   * setVisibleGone so that a rebind is scheduled.
   */
  @Bindable
  protected Boolean mVisibleGone;

  /**
   * The title to show. The getter returns only the stored value, and refreshing the view depends
   * on the subclass setter.
   */
  @Bindable
  protected String mTitle;

  protected LayoutChoosekeytypeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, LayoutChoosekeytypebuttonBinding buttonV1,
      LayoutChoosekeytypebuttonBinding buttonV2, TextView textview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonV1 = buttonV1;
    // Registers the nested binding as contained in this one, so its rebinds run as part of this
    // binding's rebinds. This call must come after the field is assigned.
    setContainedBinding(this.buttonV1);
    this.buttonV2 = buttonV2;
    // The second button gets the same registration as the first.
    setContainedBinding(this.buttonV2);
    this.textview = textview;
  }

  public abstract void setVisibleGone(@Nullable Boolean visibleGone);

  @Nullable
  public Boolean getVisibleGone() {
    return mVisibleGone;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static LayoutChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_choosekeytype under root. When attachToRoot is false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutChoosekeytypeBinding>inflate(inflater, R.layout.layout_choosekeytype, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned hierarchy is detached.
   */
  @NonNull
  public static LayoutChoosekeytypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<LayoutChoosekeytypeBinding>inflate(inflater, R.layout.layout_choosekeytype, null, false, bindingComponent);
  }

  public static LayoutChoosekeytypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from layout_choosekeytype. The layout id selects the matching
   * binding class.
   */
  public static LayoutChoosekeytypeBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    return (LayoutChoosekeytypeBinding)bind(bindingComponent, view, R.layout.layout_choosekeytype);
  }
}
