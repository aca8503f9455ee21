/*
 * Declares the typed binding for the help screen layout. It holds three view fields filled in by a
 * subclass constructor, two bindable booleans that subclasses store and react to, and static
 * factories that inflate or bind R.layout.fragment_help. Callers get an instance from inflate or
 * bind, then call setShowWait and setChooseKeyVisible. The getters only read back the last values
 * those setters stored.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.orange.tvkey.R;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  /**
   * Binding for the included key-type chooser layout. The constructor registers it as a contained
   * binding so it follows this binding's refresh and lifecycle.
   */
  @NonNull
  public final LayoutChoosekeytypeBinding layoutChoosekeytype;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webViewHelp;

  /**
   * Read by getShowWait and written only by the subclass setter, so it stays false until
   * setShowWait is called.
   */
  @Bindable
  protected boolean mShowWait;

  @Bindable
  protected boolean mChooseKeyVisible;

  protected FragmentHelpBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
      LayoutChoosekeytypeBinding layoutChoosekeytype, Toolbar toolbar, WebView webViewHelp) {
    // localFieldCount tells the base class how many observed fields the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.layoutChoosekeytype = layoutChoosekeytype;
    // Registers the include with the base class so it is treated as a child of this binding.
    setContainedBinding(this.layoutChoosekeytype);
    this.toolbar = toolbar;
    this.webViewHelp = webViewHelp;
  }

  public abstract void setShowWait(boolean showWait);

  public boolean getShowWait() {
    return mShowWait;
  }

  public abstract void setChooseKeyVisible(boolean chooseKeyVisible);

  public boolean getChooseKeyVisible() {
    return mChooseKeyVisible;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (FragmentHelpBinding)DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return (FragmentHelpBinding)DataBindingUtil.<FragmentHelpBinding>inflate(inflater, R.layout.fragment_help, null, false, bindingComponent);
  }

  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentHelpBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds a view that is already inflated, checked against the R.layout.fragment_help id.
    return (FragmentHelpBinding)bind(bindingComponent, view, R.layout.fragment_help);
  }
}
