/*
 * Binds an app model and optional overrides to a row made of an icon, name, description, detailed
 * description, action button and a root view whose visibility can be switched. Each of the five
 * setters stores its value, sets one dirty bit under the lock, notifies observers and requests a
 * rebind. The later executeBindings pass takes and clears those bits, works out texts and flags,
 * and writes only the views whose inputs changed. Bits 0x1 to 0x10 stand for the five variables
 * and 0x20 for a full invalidation. Bits 0x40 to 0x2000 are set only within a pass, to record
 * which side of each conditional was taken, so that only the string resources actually needed get
 * read.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Barrier;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.orange.lacletv.R;
import com.orange.tvkey.data.OrangeApp;
import com.orange.tvkey.ui.common.OrangeAppLayout;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

public class LayoutOrangeappBindingImpl extends LayoutOrangeappBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Holds views that have no binding expression, mapped to array slots 6 (ripple image) and
        // 7 (barrier), so mapBindings can find them by id; slots 0 to 5 are the bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imageview_ripple, 6);
        sViewsWithIds.put(com.orange.tvkey.R.id.barrier, 7);
    }

    public LayoutOrangeappBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into an array of 8 slots; its indexes must match the
        // casts in the private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutOrangeappBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Barrier) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (OrangeAppLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        // Removes the tags mapBindings used to find each bound view.
        this.button.setTag(null);
        this.imageviewIcon.setTag(null);
        this.layoutRoot.setTag(null);
        this.textviewDescription.setTag(null);
        this.textviewDetaileddescription.setTag(null);
        this.textviewName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 is part of every per-view mask (0x21, 0x24, 0x26,
                // 0x2c, 0x30), so this one bit makes the next pass refresh all views.
                mDirtyFlags = 0x20L;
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
            // Returns false for any id not handled here, leaving the value unset.
            if (56 == variableId) {
                setVisibleGone((Boolean) variable);
            }
            else if (35 == variableId) {
                setCustomDescription((String) variable);
            }
            else if (25 == variableId) {
                setOrangeApp((com.orange.tvkey.data.OrangeApp) variable);
            }
            else if (21 == variableId) {
                setCustomName((String) variable);
            }
            else if (32 == variableId) {
                setDetailedDescription((android.text.SpannableString) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVisibleGone(@Nullable Boolean VisibleGone) {
        // Views change only when executeBindings next runs; bit 0x1 drives the root visibility
        // through mask 0x21.
        this.mVisibleGone = VisibleGone;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setCustomDescription(@Nullable String CustomDescription) {
        // Bit 0x2 feeds only the description text (mask 0x26).
        this.mCustomDescription = CustomDescription;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setOrangeApp(@Nullable com.orange.tvkey.data.OrangeApp OrangeApp) {
        // Bit 0x4 is part of the masks for the name, the description, the button and the icon,
        // since all of them can come from the app model.
        this.mOrangeApp = OrangeApp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setCustomName(@Nullable String CustomName) {
        // Bit 0x8 feeds only the name text (mask 0x2c).
        this.mCustomName = CustomName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setDetailedDescription(@Nullable android.text.SpannableString DetailedDescription) {
        // Bit 0x10 feeds the detailed description text and its visibility (mask 0x30).
        this.mDetailedDescription = DetailedDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields into locals so the whole pass works from one consistent set of values.
        Boolean visibleGone = mVisibleGone;
        String customDescription = mCustomDescription;
        OrangeApp orangeApp = mOrangeApp;
        String customName = mCustomName;
        SpannableString detailedDescription = mDetailedDescription;

        boolean visibleGoneNotNull = false;
        boolean customDescriptionIsNull = false;
        boolean orangeAppInstalled = false;
        int orangeAppIconRes = 0;
        boolean customNameIsNull = false;
        boolean detailedDescriptionNotNull = false;
        boolean visibleGoneUnboxed = false;
        String orangeAppDescription = null;
        String orangeAppName = null;
        String downloadButtonTitle = null;
        String launchButtonTitle = null;
        boolean rootVisible = false;
        String nameText = null;
        String descriptionText = null;
        String buttonText = null;

        // Mask 0x21 means the visibility flag or everything changed; 0x80 records that the flag is
        // non-null and must be unboxed, and 0x40 that it is null.
        if ((dirtyFlags & 0x21L) != 0) {
                // read visibleGone != null
                visibleGoneNotNull = (visibleGone) != (null);
            if((dirtyFlags & 0x21L) != 0) {
                if(visibleGoneNotNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // 0x800 records that the custom description is null, so the app's description string must
        // be loaded; 0x400 records that the custom text is used.
        if ((dirtyFlags & 0x26L) != 0) {
                // read customDescription == null
                customDescriptionIsNull = (customDescription) == (null);
            if((dirtyFlags & 0x26L) != 0) {
                if(customDescriptionIsNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // With a null app, the icon stays 0 and installed stays false, so the download branch
        // (0x1000) is chosen.
        if ((dirtyFlags & 0x24L) != 0) {
                if (orangeApp != null) {
                    // read orangeApp.iconRes
                    orangeAppIconRes = orangeApp.getIconRes();
                    // read orangeApp.isInstalled(context)
                    orangeAppInstalled = orangeApp.isInstalled(getRoot().getContext());
                }
            if((dirtyFlags & 0x24L) != 0) {
                if(orangeAppInstalled) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // 0x200 records that the custom name is null and the app name is needed; 0x100 records
        // that the custom name wins.
        if ((dirtyFlags & 0x2cL) != 0) {
                // read customName == null
                customNameIsNull = (customName) == (null);
            if((dirtyFlags & 0x2cL) != 0) {
                if(customNameIsNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                // read detailedDescription != null
                detailedDescriptionNotNull = (detailedDescription) != (null);
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // Runs only on the non-null branch (0x80), so a null flag is never unboxed.
                visibleGoneUnboxed = ViewDataBinding.safeUnbox(visibleGone);
        }
        // 0x3a00 joins every branch that needs an app string: 0x2000 launch, 0x1000 download,
        // 0x800 description and 0x200 name.
        if ((dirtyFlags & 0x3a00L) != 0) {
            if ((dirtyFlags & 0x800L) != 0) {
                    // read context.getString(orangeApp.descriptionRes)
                    int descriptionRes = orangeApp != null ? orangeApp.getDescriptionRes() : 0;
                    orangeAppDescription = getRoot().getContext().getString(descriptionRes);
            }
            // 0x3200 loads the app name if the name text needs it or either button title needs it.
            // Example: with an installed app and custom name "X", bits 0x2000 and 0x100 are set;
            // the name is still loaded for the launch title, while the name text uses "X".
            if ((dirtyFlags & 0x3200L) != 0) {
                    // read context.getString(orangeApp.nameRes)
                    int nameRes = orangeApp != null ? orangeApp.getNameRes() : 0;
                    orangeAppName = getRoot().getContext().getString(nameRes);
                    if ((dirtyFlags & 0x1000L) != 0) {
                        // Both titles are format strings that take the app name as their argument.
                        downloadButtonTitle = button.getResources().getString(com.orange.tvkey.R.string.orange_app_download_button_title, orangeAppName);
                    }
                    if ((dirtyFlags & 0x2000L) != 0) {
                        launchButtonTitle = button.getResources().getString(com.orange.tvkey.R.string.orange_app_launch_button_title, orangeAppName);
                    }
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
                // a missing visibleGone keeps the layout visible
                rootVisible = ((visibleGoneNotNull) ? (visibleGoneUnboxed) : (true));
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                // the custom name overrides the app name
                nameText = ((customNameIsNull) ? (orangeAppName) : (customName));
        }
        if ((dirtyFlags & 0x26L) != 0) {
                // the custom description overrides the app description
                descriptionText = ((customDescriptionIsNull) ? (orangeAppDescription) : (customDescription));
        }
        if ((dirtyFlags & 0x24L) != 0) {
                // Only one of the two titles is computed in a pass, and it matches the installed
                // state tested here.
                buttonText = ((orangeAppInstalled) ? (launchButtonTitle) : (downloadButtonTitle));
        }

        if ((dirtyFlags & 0x24L) != 0) {
            // The button and the icon depend only on the app model, so they share the mask 0x24.
            TextViewBindingAdapter.setText(this.button, buttonText);
            this.imageviewIcon.setImageResource(orangeAppIconRes);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            ViewBindingAdapters.setVisibleGone(this.layoutRoot, rootVisible);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDescription, descriptionText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewDetaileddescription, detailedDescription);
            // The detailed description's visibility follows whether that text is non-null.
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.textviewDetaileddescription, detailedDescriptionNotNull);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textviewName, nameText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
