/*
 * Fills in the setup wizard step binding: each setter stores its variable, sets one bit in
 * mDirtyFlags under the object's lock and requests a rebind. executeBindings takes and clears the
 * bits in one step, then reads from the step, and from the key type where the image needs it, only
 * the values whose inputs changed. It writes the image, text resources, secondary-text visibility
 * and the footer's data and listener, then runs the footer binding's own pending work.
 * invalidateAll marks everything, including the footer, for a full rebind.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.data.KeyTypeEnum;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStep;
import com.orange.tvkey.ui.setup.wizard.SetupWizardStepFragment;

public class FragmentSetupwizardstepBindingImpl extends FragmentSetupwizardstepBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six slots; slot 0, the root ConstraintLayout, holds the include, whose footer binding is
    // stored in slot 5.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
            new String[] {"layout_setupwizardstepfooter"},
            new int[] {5},
            new int[] {com.orange.tvkey.R.layout.layout_setupwizardstepfooter});
    // Each view the constructor reads is reached through a binding expression or the include, so
    // no id-only map is built.
    sViewsWithIds = null;
  }
  @NonNull
  private final android.support.constraint.ConstraintLayout mboundView0;

  public FragmentSetupwizardstepBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private FragmentSetupwizardstepBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from parameter order: image 3, footer 5, primary text 2, secondary text
    // 4, title 1.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[3]
        , (com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.imageview.setTag(null);
    this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.textviewPrimarytext.setTag(null);
    this.textviewSecondarytext.setTag(null);
    this.textviewTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x10 replaces pending bits with the invalidate-all bit, which every mask in
        // executeBindings includes.
        mDirtyFlags = 0x10L;
    }
    layoutFooter.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (layoutFooter.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // The ids 47, 59 and 24 are the ones each setter passes to notifyPropertyChanged; an unknown
      // id changes nothing and returns false.
      if (47 == variableId) {
          setKeyType((KeyTypeEnum) variable);
      }
      else if (59 == variableId) {
          setStep((SetupWizardStep) variable);
      }
      else if (24 == variableId) {
          setOnClickListener((SetupWizardStepFragment.OnClickListener) variable);
      }
      else {
          variableSet = false;
      }
      return variableSet;
  }

  @Override
  public void setKeyType(@Nullable KeyTypeEnum KeyType) {
    this.mKeyType = KeyType;
    synchronized(this) {
        // keyType only affects the image: bit 0x2 is inside mask 0x16 but not inside 0x14 or 0x18.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(47);
    super.requestRebind();
  }

  @Override
  public void setStep(@Nullable SetupWizardStep Step) {
    this.mStep = Step;
    synchronized(this) {
        // Bit 0x4 is in masks 0x16 and 0x14, so a new step redoes the image, the texts and the
        // footer data.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public void setOnClickListener(@Nullable SetupWizardStepFragment.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
        // Bit 0x8 only matches mask 0x18, so a new listener is resent to the footer and nothing
        // else is recomputed.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutFooter.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutFooter((com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutFooter(com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBinding LayoutFooter, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // A change in field 0 of the footer marks bit 0x1, which makes hasPendingBindings
            // report true; no branch in executeBindings tests it.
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
        dirtyFlags = mDirtyFlags;
        // Taking and clearing the bits under the lock leaves any bit set by a setter during the
        // pass for a later pass.
        mDirtyFlags = 0;
    }
    com.orange.tvkey.data.KeyTypeEnum keyType = mKeyType;
    com.orange.tvkey.ui.setup.wizard.SetupWizardStep step = mStep;
    SetupWizardStepFragment.OnClickListener onClickListener = mOnClickListener;
    boolean stepSecondarytextResourceNotNull = false;
    android.graphics.drawable.Drawable stepImageImageviewGetContextKeyType = null;
    int stepImageConstraintMaxHeightImageviewGetContextKeyType = 0;
    java.lang.Integer stepSecondarytextResource = null;
    com.orange.tvkey.ui.setup.wizard.SetupWizardStep.Footer stepFooter = null;
    int integerStepTitleResource = 0;
    int integerStepPrimarytextResource = 0;

    // Mask 0x16 covers keyType, step and invalidate-all. Example: after setKeyType alone the flags
    // are 0x2, so this block runs but the inner 0x14 block is skipped, and only the image and its
    // maximum height are recomputed.
    if ((dirtyFlags & 0x16L) != 0) {

        // Texts and footer depend on step alone, so they are read only when bit 0x4 or 0x10 is
        // set.
        if ((dirtyFlags & 0x14L) != 0) {

                // With a null step every value keeps its default: null secondary resource and
                // footer, and 0 for the title and primary text resources.
                if (step != null) {
                    // read step.secondaryTextResource
                    stepSecondarytextResource = step.getSecondaryTextResource();
                    // read step.footer
                    stepFooter = step.getFooter();
                }


                // read step.secondaryTextResource != null
                stepSecondarytextResourceNotNull = (stepSecondarytextResource) != (null);
                if (step != null) {
                    // read step.titleResource
                    integerStepTitleResource = step.getTitleResource();
                    // read step.primaryTextResource
                    integerStepPrimarytextResource = step.getPrimaryTextResource();
                }
        }

            // The image and its height limit use the root view's context and the current keyType;
            // with a null step they stay null and 0.
            if (step != null) {
                // read step.getImage(getRoot().getContext(), keyType)
                stepImageImageviewGetContextKeyType = step.getImage(getRoot().getContext(), keyType);
                // read step.getImageConstraintMaxHeight(getRoot().getContext(), keyType)
                stepImageConstraintMaxHeightImageviewGetContextKeyType = step.getImageConstraintMaxHeight(getRoot().getContext(), keyType);
            }
    }

    if ((dirtyFlags & 0x16L) != 0) {

        // The drawable and the max-height constraint are applied together, so a new step or key
        // type always sets both.
        ImageViewBindingAdapter.setImageDrawable(this.imageview, stepImageImageviewGetContextKeyType);
        com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setLayoutConstraintMaxHeight(this.imageview, stepImageConstraintMaxHeightImageviewGetContextKeyType);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // The footer binding receives the step's footer and updates its own views in the
        // executeBindingsOn call at the end.
        this.layoutFooter.setFooter(stepFooter);

        com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.textviewPrimarytext, integerStepPrimarytextResource);
        // The secondary resource is an Integer that may be null, unlike the int title and primary
        // text resources.
        com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.textviewSecondarytext, stepSecondarytextResource);
        ViewBindingAdapters.setVisibleGone(this.textviewSecondarytext, stepSecondarytextResourceNotNull);
        com.orange.tvkey.ui.common.binding.TextViewBindingAdapters.setNullableTextResource(this.textviewTitle, integerStepTitleResource);
    }
    // A change of step or keyType does not resend the listener; only bit 0x8 or invalidate-all
    // does.
    if ((dirtyFlags & 0x18L) != 0) {

        this.layoutFooter.setOnClickListener(onClickListener);
    }
    // Runs the footer binding's pending work after its data and listener were set in this pass.
    executeBindingsOn(layoutFooter);
  }
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
   * any pass runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutFooter
      flag 1 (0x2L): keyType
      flag 2 (0x4L): step
      flag 3 (0x8L): onClickListener
      flag 4 (0x10L): invalidate all
    flag mapping end*/
}
