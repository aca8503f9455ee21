/*
 * Fills in the setup-complete binding: it maps the inflated view tree into fields, records what
 * changed as bits in mDirtyFlags, and on each binding pass writes the subtitle and sets up the
 * included layout_orangeapp child. Setters and invalidateAll set bits under the object's lock and
 * request a rebind. executeBindings later takes and clears the bits in one step, runs only the
 * branches whose bits are set, then runs the child's own pending work. hasPendingBindings reports
 * work pending in either this binding or the child.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.R;

public class FragmentSetupcompletereadyBindingImpl extends FragmentSetupcompletereadyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots in the view tree; slot 1, the ConstraintLayout, holds the include, whose binding
    // is stored in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(1, 
            new String[] {"layout_orangeapp"},
            new int[] {3},
            new int[] {com.orange.tvkey.R.layout.layout_orangeapp});
    // Views that have ids but no binding expression go to slots 4 and 5, which the constructor
    // reads back as title and image.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.orange.lacletv.R.id.textview_title, 4);
    sViewsWithIds.put(com.orange.tvkey.R.id.imageview, 5);
  }
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView1;

  public FragmentSetupcompletereadyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a six-element array from the view tree; the private constructor takes
    // views and the child binding out of it by slot index.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSetupcompletereadyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[5]
        , (com.orange.tvkey.databinding.LayoutOrangeappBinding) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.textviewSubtitle.setTag(null);
    setRootTag(root);
    // The first invalidateAll makes the first pass write the subtitle and set the child's app.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so any pending bits are replaced by the invalidate-all bit,
        // which every branch in executeBindings tests.
        mDirtyFlags = 0x4L;
    }
    layoutOrangeTvApp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutOrangeTvApp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 52 is the id this binding also passes to notifyPropertyChanged for keyName; any other id
      // changes nothing and returns false.
      if (52 == variableId) {
          setKeyName((String) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setKeyName(@Nullable String KeyName) {
    this.mKeyName = KeyName;
    synchronized(this) {
        // Sets only the keyName bit: with flags 0x2 the next pass redoes the subtitle (0x2 & 0x6
        // is nonzero) but skips the child's setOrangeApp (0x2 & 0x4 is 0).
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutOrangeTvApp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutOrangeTvApp((com.orange.tvkey.databinding.LayoutOrangeappBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutOrangeTvApp(com.orange.tvkey.databinding.LayoutOrangeappBinding LayoutOrangeTvApp, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A change in field 0 of the child marks bit 0x1, which makes hasPendingBindings
            // report true; executeBindings has no branch that tests that bit.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing in one synchronized block means a setter that runs during the pass
        // leaves its bit for a later pass instead of losing it.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String keyName = mKeyName;
    java.lang.String textviewSubtitleResourcesGetStringTextviewSubtitleAndroidStringSetupCompleteReadySubtitleKeyName = null;

    if ((dirtyFlags & 0x6L) != 0) {

      // keyName is the format argument of the setup_complete_ready_subtitle string, so the
      // subtitle changes whenever keyName is set.
      textviewSubtitleResourcesGetStringTextviewSubtitleAndroidStringSetupCompleteReadySubtitleKeyName = textviewSubtitle.getResources().getString(R.string.setup_complete_ready_subtitle, keyName);
    }
    if ((dirtyFlags & 0x4L) != 0) {

      // The child's app is the constant OrangeApp.TV, so it is only set on a full invalidation; no
      // variable feeds it.
      this.layoutOrangeTvApp.setOrangeApp(com.orange.tvkey.data.OrangeApp.TV);
    }
    if ((dirtyFlags & 0x6L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewSubtitle, textviewSubtitleResourcesGetStringTextviewSubtitleAndroidStringSetupCompleteReadySubtitleKeyName);
    }
    // The included binding runs its pending work in the same pass, after this binding's own
    // updates.
    executeBindingsOn(layoutOrangeTvApp);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before any
   * pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutOrangeTvApp
      flag 1 (0x2L): keyName
      flag 2 (0x4L): invalidate all
    flag mapping end*/
}
