/*
 * Binds the power-supply info screen: a header include, a body image and text, and an alert group,
 * all driven by three variables. Each setter stores its value, sets one bit in mDirtyFlags under
 * the object lock and calls requestRebind. executeBindings later snapshots and clears those bits
 * and updates only the views whose mask matches. invalidateAll sets bit 0x10, which is part of
 * every view-update mask, so the pass after construction refreshes everything. The included header
 * binding is observed as local field 0 and is invalidated, rebound and given the lifecycle owner
 * along with this binding.
 */
package com.orange.tvkey.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.R;

public class ActivityInfopowersupplyBindingImpl extends ActivityInfopowersupplyBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The array has 7 binding slots. The view in slot 1 holds the layout_infoheader include,
        // whose binding is placed in slot 5 and becomes layoutHeader.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"layout_infoheader"},
            new int[] {5},
            new int[] {R.layout.layout_infoheader});
        // The toolbar is found by id rather than by binding tag and lands in slot 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 6);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView1;
    @NonNull
    private final android.support.constraint.Group mboundView4;

    public ActivityInfopowersupplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array whose indices match the
        // casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityInfopowersupplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the header binding is the only observed field, with id 0
        // in onFieldChange. Slots 2, 5, 3 and 6 become the base class's image, header, text and
        // toolbar fields.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (com.orange.tvkey.databinding.LayoutInfoheaderBinding) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[6]
            );
        // Each bound view's tag is reset to null once it has been located in the bindings array.
        this.imageviewBody.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.support.constraint.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.support.constraint.Group) bindings[4];
        this.mboundView4.setTag(null);
        this.textviewBody.setTag(null);
        setRootTag(root);
        // Must come after the field assignments, since the first pass reads the mboundView fields
        // and layoutHeader.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bits are assigned rather than OR-ed: 0x10 already falls inside every mask
                // tested in executeBindings, so any pending variable bits add nothing.
                mDirtyFlags = 0x10L;
        }
        // Cascades to the header, so its own bindings rerun when executeBindingsOn is called at
        // the end of the pass.
        layoutHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending too, so a change inside it alone still reports true.
        if (layoutHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false and changes nothing, so callers can tell whether this layout
        // declares the variable. For example, setVariable(6, Boolean.TRUE) goes to
        // setPowerSupplyAlert and returns true.
        boolean variableSet = true;
        if (47 == variableId) {
            setKeyType((com.orange.tvkey.data.KeyTypeEnum) variable);
        }
        else if (6 == variableId) {
            setPowerSupplyAlert((java.lang.Boolean) variable);
        }
        else if (50 == variableId) {
            setHeaderContentType((com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKeyType(@Nullable com.orange.tvkey.data.KeyTypeEnum KeyType) {
        this.mKeyType = KeyType;
        synchronized(this) {
            // Bit 0x2 is tested through the 0x12 mask, together with the invalidate bit.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setPowerSupplyAlert(@Nullable java.lang.Boolean PowerSupplyAlert) {
        this.mPowerSupplyAlert = PowerSupplyAlert;
        synchronized(this) {
            // Bit 0x4 is tested through the 0x14 mask.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setHeaderContentType(@Nullable com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType HeaderContentType) {
        this.mHeaderContentType = HeaderContentType;
        synchronized(this) {
            // Bit 0x8 is tested through the 0x18 mask.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the header binding uses the same lifecycle owner as this one.
        layoutHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHeader((com.orange.tvkey.databinding.LayoutInfoheaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHeader(com.orange.tvkey.databinding.LayoutInfoheaderBinding LayoutHeader, int fieldId) {
        // Only fieldId 0 counts. The 0x1 bit is in none of the masks in executeBindings; it just
        // keeps hasPendingBindings true so that a pass runs and ends with
        // executeBindingsOn(layoutHeader).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.orange.tvkey.data.KeyTypeEnum keyType = mKeyType;
        java.lang.Boolean powerSupplyAlert = mPowerSupplyAlert;
        com.orange.tvkey.ui.info.InfoHeaderLayout.ContentType headerContentType = mHeaderContentType;
        android.graphics.drawable.Drawable keyTypeV1ImageviewBodyDrawable = null;
        float keyTypeV1ImageviewBodyMarginTop = 0f;
        float keyTypeV1TextviewBodyMarginTop = 0f;
        boolean powerSupplyAlertJavaLangObjectNotNull = false;
        boolean powerSupplyAlertUnboxed = false;
        boolean powerSupplyAlertVisible = false;
        boolean keyTypeV1 = false;

        // Runs when keyType changed or everything was invalidated. Any value other than V1,
        // including null, takes the v2 drawable and both v2 margins.
        if ((dirtyFlags & 0x12L) != 0) {

                // read keyType == com.orange.tvkey.data.KeyTypeEnum.V1
                keyTypeV1 = (keyType) == (com.orange.tvkey.data.KeyTypeEnum.V1);
            if((dirtyFlags & 0x12L) != 0) {
                if(keyTypeV1) {
                        // These branch bits are only added to the local copy, and no later test in
                        // this method reads them.
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read keyTypeV1 ? info_power_supply_body_image_v1_margin_top : info_power_supply_body_image_v2_margin_top
                keyTypeV1ImageviewBodyMarginTop = (keyTypeV1) ? (imageviewBody.getResources().getDimension(R.dimen.info_power_supply_body_image_v1_margin_top)) : (imageviewBody.getResources().getDimension(R.dimen.info_power_supply_body_image_v2_margin_top));
                // read keyTypeV1 ? setupwizardstep_connectusbtowallv1 : setupwizardstep_connectusbtowallv2
                keyTypeV1ImageviewBodyDrawable = (keyTypeV1) ? (getDrawableFromResource(imageviewBody, R.drawable.setupwizardstep_connectusbtowallv1)) : (getDrawableFromResource(imageviewBody, R.drawable.setupwizardstep_connectusbtowallv2));
                // read keyTypeV1 ? info_power_supply_body_text_v1_margin_top : info_power_supply_body_text_v2_margin_top
                keyTypeV1TextviewBodyMarginTop = (keyTypeV1) ? (textviewBody.getResources().getDimension(R.dimen.info_power_supply_body_text_v1_margin_top)) : (textviewBody.getResources().getDimension(R.dimen.info_power_supply_body_text_v2_margin_top));
        }

        // If powerSupplyAlert is null, 0x80 is set and 0x100 is not, so no unboxing happens and
        // the visibility becomes false. If it is Boolean.TRUE, 0x100 is set and the unboxed true
        // is used.
        if ((dirtyFlags & 0x14L) != 0) {

                // read powerSupplyAlert != null
                powerSupplyAlertJavaLangObjectNotNull = (powerSupplyAlert) != (null);
            if((dirtyFlags & 0x14L) != 0) {
                if(powerSupplyAlertJavaLangObjectNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
        }
        // safeUnbox is reached only for a non-null value, since only that branch set 0x100.
        if ((dirtyFlags & 0x100L) != 0) {

                // read powerSupplyAlert
                powerSupplyAlertUnboxed = safeUnbox(powerSupplyAlert);
        }

        if ((dirtyFlags & 0x14L) != 0) {

                // read powerSupplyAlert != null ? powerSupplyAlert : false
                powerSupplyAlertVisible = (powerSupplyAlertJavaLangObjectNotNull) ? (powerSupplyAlertUnboxed) : (false);
        }
        // The drawable and both margins are applied together, so they always come from the same
        // keyType.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageviewBody, keyTypeV1ImageviewBodyDrawable);
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setLayoutMargins(this.imageviewBody, keyTypeV1ImageviewBodyMarginTop, null, null, null, null, null);
            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setLayoutMargins(this.textviewBody, keyTypeV1TextviewBodyMarginTop, null, null, null, null, null);
        }
        // The content type is pushed to the header only when it changed or everything was
        // invalidated.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutHeader.setContentType(headerContentType);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            com.orange.tvkey.ui.common.binding.ViewBindingAdapters.setVisibleGone(this.mboundView4, powerSupplyAlertVisible);
        }
        // Runs on every pass, whatever bits are set, so the header flushes its own pending changes
        // here.
        executeBindingsOn(layoutHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: layoutHeader
        0x2L: keyType
        0x4L: powerSupplyAlert
        0x8L: headerContentType
        0x10L: invalidateAll
        0x20L - 0x1000L: branches of keyType == V1
        0x80L, 0x100L: branches of powerSupplyAlert != null
    flag mapping end*/
}
