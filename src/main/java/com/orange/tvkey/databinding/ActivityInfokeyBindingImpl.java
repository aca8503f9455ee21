/*
 * Fills in a settings-and-status screen from eight variables: device, version, Wi-Fi and
 * update-status objects, a name string, two booleans and a click listener. It drives thirteen
 * included row bindings, a TextView and a toolbar. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock, then pushes only the affected values into the rows, showing an error string in
 * place of any null. Row clicks come back through numbered OnClickListener instances into
 * _internalCallbackOnClick, which calls whatever listener is set at click time.
 */
package com.orange.tvkey.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.orange.tvkey.R;
import com.orange.tvkey.extension.UpdateStatusExtKt;
import com.orange.tvkey.extension.VersionInfoExtKt;
import com.orange.tvkey.extension.WifiInfoExtKt;
import com.orange.tvkey.generated.callback.OnClickListener;
import com.orange.tvkey.ui.common.binding.ViewBindingAdapters;

/**
 * Implements OnClickListener.Listener so the nine click callbacks built in the constructor can
 * call back into this object, each carrying its own source id.
 */
public class ActivityInfokeyBindingImpl extends ActivityInfokeyBinding implements OnClickListener.Listener {

    /**
     * Tells mapBindings which slots hold included layouts; it is read only while the constructor
     * builds the bindings array.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 17 is the size of the bindings array, slots 0 to 16, and must match the count passed to
        // mapBindings.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
        // All thirteen includes sit inside the view at slot 1 and land in slots 3 through 15, each
        // inflated from the same row layout; the three arrays must stay equal in length and in
        // step, entry by entry.
        sIncludes.setIncludes(1, 
            new String[] {"layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow", "layout_infokeyrow"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
            new int[] {R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow, R.layout.layout_infokeyrow});
        // The toolbar has no binding expression, so it is located by its id and placed in slot 16,
        // the last slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.orange.lacletv.R.id.toolbar, 16);
    }
    // views
    @NonNull
    private final com.orange.tvkey.ui.info.InfoKeyLayout mboundView0;
    /**
     * Slot 1, the container that holds every included row.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * The row fields hold the row bindings from slots 4 to 15. Which row is which shows only in
     * executeBindings, through the label resource each one receives. For example, mboundView110
     * gets the serial-number label and mboundView112 the reset label.
     */
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView11;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView110;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView111;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView112;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView12;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView13;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView14;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView15;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView16;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView17;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView18;
    @Nullable
    private final com.orange.tvkey.databinding.LayoutInfokeyrowBinding mboundView19;
    /**
     * Slot 2. Its visibility follows the negation of isKeyV1.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    /**
     * Each callback field is built with a source id from 1 to 9, and _internalCallbackOnClick maps
     * that id to one listener method. Field names and ids do not line up: mCallback7 has id 1 and
     * mCallback15 has id 9.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // View Dirty Flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the view tree under root and fills the 17-slot array using the include and
     * id tables. The private constructor then unpacks that array.
     */
    public ActivityInfokeyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInfokeyBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observed local field, whose changes arrive in
        // onFieldChange as localFieldId 0. Slot 3, a row binding, and slot 16, the toolbar, are
        // handed to the base class rather than kept in fields here.
        super(bindingComponent, root, 1
            , (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[3]
            , (android.support.v7.widget.Toolbar) bindings[16]
            );
        this.mboundView0 = (com.orange.tvkey.ui.info.InfoKeyLayout) bindings[0];
        // The tag only served mapBindings in finding this view, so clearing it leaves the view
        // without that marker once mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[4];
        // Registering each row as contained in this binding means a rebind requested by the row
        // goes through this parent.
        setContainedBinding(this.mboundView11);
        this.mboundView110 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[13];
        setContainedBinding(this.mboundView110);
        this.mboundView111 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[14];
        setContainedBinding(this.mboundView111);
        this.mboundView112 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[15];
        setContainedBinding(this.mboundView112);
        this.mboundView12 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[5];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[6];
        setContainedBinding(this.mboundView13);
        this.mboundView14 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[7];
        setContainedBinding(this.mboundView14);
        this.mboundView15 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[8];
        setContainedBinding(this.mboundView15);
        this.mboundView16 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[9];
        setContainedBinding(this.mboundView16);
        this.mboundView17 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[10];
        setContainedBinding(this.mboundView17);
        this.mboundView18 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[11];
        setContainedBinding(this.mboundView18);
        this.mboundView19 = (com.orange.tvkey.databinding.LayoutInfokeyrowBinding) bindings[12];
        setContainedBinding(this.mboundView19);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 9);
        mCallback9 = new OnClickListener(this, 3);
        mCallback13 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 2);
        mCallback14 = new OnClickListener(this, 8);
        mCallback7 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 5);
        mCallback12 = new OnClickListener(this, 6);
        mCallback10 = new OnClickListener(this, 4);
        // Runs last, after every field is assigned. invalidateAll calls into every row binding and
        // schedules the first pass, so it would fail on a row that is not yet set.
        invalidateAll();
    }

    /**
     * Forces a full pass of this binding and of every row, then schedules it with requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x200 is included in every mask that executeBindings
                // tests, so a full pass covers any finer bits that are dropped. Bit layout: 0x1
                // row field change, 0x2 deviceInfo, 0x4 isRenameInProgress, 0x8 versionInfo, 0x10
                // listener, 0x20 keyName, 0x40 updateStatus, 0x80 wifiInfo, 0x100 isKeyV1, 0x200
                // everything. Bits from 0x400 up are set only on the local copy inside
                // executeBindings, where they record which branch a value took.
                mDirtyFlags = 0x200L;
        }
        // The base-class row buttonEditName is invalidated along with the twelve field rows, so
        // all thirteen included rows redraw.
        buttonEditName.invalidateAll();
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        mboundView14.invalidateAll();
        mboundView15.invalidateAll();
        mboundView16.invalidateAll();
        mboundView17.invalidateAll();
        mboundView18.invalidateAll();
        mboundView19.invalidateAll();
        mboundView110.invalidateAll();
        mboundView111.invalidateAll();
        mboundView112.invalidateAll();
        requestRebind();
    }

    /**
     * Reports true as soon as this binding has any bit set or any of the thirteen rows has pending
     * work. Rows are checked in order and the first hit ends the search.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only the read of mDirtyFlags; each row guards its own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (buttonEditName.hasPendingBindings()) {
            return true;
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        if (mboundView14.hasPendingBindings()) {
            return true;
        }
        if (mboundView15.hasPendingBindings()) {
            return true;
        }
        if (mboundView16.hasPendingBindings()) {
            return true;
        }
        if (mboundView17.hasPendingBindings()) {
            return true;
        }
        if (mboundView18.hasPendingBindings()) {
            return true;
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        if (mboundView110.hasPendingBindings()) {
            return true;
        }
        if (mboundView111.hasPendingBindings()) {
            return true;
        }
        if (mboundView112.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on the numeric variable id. Each id equals the one its setter passes to
     * notifyPropertyChanged; for example, 26 goes with deviceInfo. Any other id returns false and
     * leaves state untouched. A value of the wrong type for a known id fails with
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (26 == variableId) {
            setDeviceInfo((org.ocast.core.setting.DeviceInfo) variable);
        }
        else if (48 == variableId) {
            // The two Boolean variables are unboxed into boolean setters, so only non-null values
            // can be passed for ids 48 and 44.
            setIsRenameInProgress((java.lang.Boolean) variable);
        }
        else if (22 == variableId) {
            setVersionInfo((org.ocast.core.setting.VersionInfo) variable);
        }
        else if (3 == variableId) {
            setListener((com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener) variable);
        }
        else if (52 == variableId) {
            setKeyName((java.lang.String) variable);
        }
        else if (57 == variableId) {
            setUpdateStatus((org.ocast.core.setting.UpdateStatus) variable);
        }
        else if (55 == variableId) {
            setWifiInfo((org.ocast.core.setting.WifiInfo) variable);
        }
        else if (44 == variableId) {
            setIsKeyV1((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, OR in its bit under the lock, notify
     * observers with its id, then request a rebind. The field itself is written outside the lock,
     * so the pass uses whatever value was stored last before it read the field.
     */
    @Override
    public void setDeviceInfo(@Nullable org.ocast.core.setting.DeviceInfo deviceInfo) {
        this.mDeviceInfo = deviceInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setIsRenameInProgress(boolean isRenameInProgress) {
        // Bit 0x4 reaches the name row through the 0x224 mask, together with keyName's bit.
        this.mIsRenameInProgress = isRenameInProgress;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setVersionInfo(@Nullable org.ocast.core.setting.VersionInfo versionInfo) {
        // Bit 0x8 drives the power-alert, software-version and hardware-version rows through the
        // 0x208 mask.
        this.mVersionInfo = versionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    /**
     * Bit 0x10 appears in no mask tested by executeBindings, so a new listener changes nothing on
     * screen. Clicks read mListener at the moment they happen.
     */
    @Override
    public void setListener(@Nullable com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener) {
        this.mListener = listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setKeyName(@Nullable java.lang.String keyName) {
        // Bit 0x20 reaches the name row through the 0x224 mask.
        this.mKeyName = keyName;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setUpdateStatus(@Nullable org.ocast.core.setting.UpdateStatus updateStatus) {
        // Bit 0x40 drives the update-status row through the 0x240 mask.
        this.mUpdateStatus = updateStatus;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setWifiInfo(@Nullable org.ocast.core.setting.WifiInfo wifiInfo) {
        // Bit 0x80 drives the Wi-Fi power, IP, SSID and MAC rows through the 0x280 mask.
        this.mWifiInfo = wifiInfo;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setIsKeyV1(boolean isKeyV1) {
        // Bit 0x100 drives row visibility and the TextView through the 0x300 mask.
        this.mIsKeyV1 = isKeyV1;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    /**
     * After the base class takes the owner, it is passed to every included row, so all rows
     * observe with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buttonEditName.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
        mboundView14.setLifecycleOwner(lifecycleOwner);
        mboundView15.setLifecycleOwner(lifecycleOwner);
        mboundView16.setLifecycleOwner(lifecycleOwner);
        mboundView17.setLifecycleOwner(lifecycleOwner);
        mboundView18.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
        mboundView110.setLifecycleOwner(lifecycleOwner);
        mboundView111.setLifecycleOwner(lifecycleOwner);
        mboundView112.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId 0 is the only observed field registered through the constructor's count of 1.
     * Any other id returns false, meaning no change was recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtonEditName((com.orange.tvkey.databinding.LayoutInfokeyrowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts: it sets bit 0x1 and returns true. Every other fieldId returns false
     * and sets no bit.
     */
    private boolean onChangeButtonEditName(com.orange.tvkey.databinding.LayoutInfokeyrowBinding buttonEditName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing happen in one locked step. A setter that runs during the pass sets
        // its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is copied into a local once, so the whole pass works from one set of values
        // even if a setter runs meanwhile.
        org.ocast.core.setting.DeviceInfo deviceInfo = mDeviceInfo;
        boolean isRenameInProgress = mIsRenameInProgress;
        org.ocast.core.setting.VersionInfo versionInfo = mVersionInfo;
        java.lang.String keyName = mKeyName;
        org.ocast.core.setting.UpdateStatus updateStatus = mUpdateStatus;
        org.ocast.core.setting.WifiInfo wifiInfo = mWifiInfo;
        boolean isKeyV1 = mIsKeyV1;

        java.lang.String deviceInfoSerialNumber = null;
        boolean deviceInfoSerialNumberIsNull = false;
        // Runs when deviceInfo changed or on a full pass. A null deviceInfo leaves the serial
        // number null, which marks bit 0x2000000; the serial row then shows the error string.
        if ((dirtyFlags & 0x202L) != 0) {
            // read deviceInfo.getSerialNumber()
            if (deviceInfo != null) {
                deviceInfoSerialNumber = deviceInfo.getSerialNumber();
            }
            deviceInfoSerialNumberIsNull = deviceInfoSerialNumber == null;
            if (deviceInfoSerialNumberIsNull) {
                dirtyFlags |= 0x2000000L;
            }
            else {
                dirtyFlags |= 0x1000000L;
            }
        }
        // The mask 0x224 includes keyName's bit as well as isRenameInProgress's because the name
        // row shows one or the other. Bit 0x1000000000 marks "not renaming" and gates the keyName
        // null check further down.
        if ((dirtyFlags & 0x224L) != 0) {
            if (isRenameInProgress) {
                dirtyFlags |= 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x1000000000L;
            }
        }

        java.lang.String versionInfoHwVersion = null;
        java.lang.String shortSwVersion = null;
        boolean versionInfoIsNotNull = false;
        boolean versionInfoHwVersionIsNull = false;
        boolean shortSwVersionIsNull = false;
        // Null or non-null versionInfo sets 0x800 and 0x8000000 together, or 0x400 and 0x4000000
        // together. The hardware and short software versions each record their own null state.
        // getShortSwVersion is called even when versionInfo is null.
        if ((dirtyFlags & 0x208L) != 0) {
            // read versionInfo.gethWVersion()
            if (versionInfo != null) {
                versionInfoHwVersion = versionInfo.gethWVersion();
            }
            shortSwVersion = VersionInfoExtKt.getShortSwVersion(versionInfo);
            versionInfoIsNotNull = versionInfo != null;
            if (versionInfoIsNotNull) {
                dirtyFlags |= 0x800L | 0x8000000L;
            }
            else {
                dirtyFlags |= 0x400L | 0x4000000L;
            }
            versionInfoHwVersionIsNull = versionInfoHwVersion == null;
            shortSwVersionIsNull = shortSwVersion == null;
            if (versionInfoHwVersionIsNull) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
            if (shortSwVersionIsNull) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }

        java.lang.String updateStatusParamValue = null;
        java.lang.Integer updateStatusValueColor = null;
        boolean updateStatusParamValueIsNull = false;
        // Both the text and the color come from UpdateStatusExtKt using the root's context, and
        // both are called even when updateStatus is null. A null text is replaced with the error
        // string further down.
        if ((dirtyFlags & 0x240L) != 0) {
            updateStatusParamValue = UpdateStatusExtKt.getUpdateStatusParamValue(updateStatus, getRoot().getContext());
            updateStatusValueColor = UpdateStatusExtKt.getUpdateStatusValueColor(updateStatus, getRoot().getContext());
            updateStatusParamValueIsNull = updateStatusParamValue == null;
            if (updateStatusParamValueIsNull) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }

        java.lang.String wifiInfoMac = null;
        java.lang.String wifiInfoSsid = null;
        java.lang.String wifiInfoIp = null;
        java.lang.String infoWifiPowerParamValue = null;
        java.lang.Integer infoWifiPowerValueColor = null;
        boolean wifiInfoMacIsNull = false;
        boolean wifiInfoSsidIsNull = false;
        boolean wifiInfoIpIsNull = false;
        boolean infoWifiPowerParamValueIsNull = false;
        // With a null wifiInfo, the three getters are skipped and MAC, SSID and IP stay null. The
        // power text and color still come from WifiInfoExtKt, called with the null object.
        if ((dirtyFlags & 0x280L) != 0) {
            // read wifiInfo.getMac(), getSsid(), getIp()
            if (wifiInfo != null) {
                wifiInfoMac = wifiInfo.getMac();
                wifiInfoSsid = wifiInfo.getSsid();
                wifiInfoIp = wifiInfo.getIp();
            }
            infoWifiPowerValueColor = WifiInfoExtKt.getInfoWifiPowerValueColor(wifiInfo, getRoot().getContext());
            infoWifiPowerParamValue = WifiInfoExtKt.getInfoWifiPowerParamValue(wifiInfo, getRoot().getContext());
            wifiInfoMacIsNull = wifiInfoMac == null;
            wifiInfoSsidIsNull = wifiInfoSsid == null;
            wifiInfoIpIsNull = wifiInfoIp == null;
            infoWifiPowerParamValueIsNull = infoWifiPowerParamValue == null;
            if (wifiInfoMacIsNull) {
                dirtyFlags |= 0x20000000L;
            }
            else {
                dirtyFlags |= 0x10000000L;
            }
            if (wifiInfoSsidIsNull) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            if (wifiInfoIpIsNull) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
            if (infoWifiPowerParamValueIsNull) {
                dirtyFlags |= 0x80000000L;
            }
            else {
                dirtyFlags |= 0x40000000L;
            }
        }

        // read !isKeyV1
        boolean notIsKeyV1 = false;
        // The negation is computed for the TextView, which must react opposite to the two rows
        // that take isKeyV1 directly.
        if ((dirtyFlags & 0x300L) != 0) {
            notIsKeyV1 = !isKeyV1;
        }

        boolean keyNameIsNull = false;
        // Only reached when not renaming, since bit 0x1000000000 is set on that branch alone.
        if ((dirtyFlags & 0x1000000000L) != 0) {
            keyNameIsNull = keyName == null;
            if (keyNameIsNull) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }

        // read wifiInfo values, falling back to the error label
        if ((dirtyFlags & 0x280L) != 0) {
            if (wifiInfoSsidIsNull) {
                wifiInfoSsid = getRoot().getResources().getString(R.string.info_key_error_value);
            }
            if (wifiInfoIpIsNull) {
                wifiInfoIp = getRoot().getResources().getString(R.string.info_key_error_value);
            }
            if (wifiInfoMacIsNull) {
                wifiInfoMac = getRoot().getResources().getString(R.string.info_key_error_value);
            }
            if (infoWifiPowerParamValueIsNull) {
                infoWifiPowerParamValue = getRoot().getResources().getString(R.string.info_key_error_value);
            }
        }
        else {
            wifiInfoSsid = null;
            wifiInfoIp = null;
            infoWifiPowerParamValue = null;
            wifiInfoMac = null;
        }
        // A null update-status text becomes the error string. Outside 0x240 the value is nulled
        // and no row reads it.
        if ((dirtyFlags & 0x240L) != 0) {
            if (updateStatusParamValueIsNull) {
                updateStatusParamValue = getRoot().getResources().getString(R.string.info_key_error_value);
            }
        }
        else {
            updateStatusParamValue = null;
        }
        java.lang.String serialNumberValue = null;
        if ((dirtyFlags & 0x202L) != 0) {
            // Example: a deviceInfo whose serial number is null shows the error string. A non-null
            // serial is shown as it is.
            serialNumberValue = deviceInfoSerialNumberIsNull ? getRoot().getResources().getString(R.string.info_key_error_value) : deviceInfoSerialNumber;
        }

        // read versionInfo.havePowerAlert() ? error : ok
        int powerAlertColor = 0;
        java.lang.String powerAlertLabel = null;
        // Both bits are set together when versionInfo is non-null. havePowerAlert then picks the
        // label, error or ok string, and the color, func_red or func_green. When versionInfo is
        // null, both keep their defaults, 0 and null.
        if ((dirtyFlags & 0x8000800L) != 0) {
            boolean versionInfoHavePowerAlert = false;
            if (versionInfo != null) {
                versionInfoHavePowerAlert = versionInfo.havePowerAlert();
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (versionInfoHavePowerAlert) {
                    dirtyFlags |= 0x8000L;
                }
                else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {
                if (versionInfoHavePowerAlert) {
                    dirtyFlags |= 0x80000L;
                }
                else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                powerAlertLabel = getRoot().getResources().getString(versionInfoHavePowerAlert ? R.string.info_key_power_alert_error : R.string.info_key_power_alert_ok);
            }
            if ((dirtyFlags & 0x800L) != 0) {
                powerAlertColor = getColorFromResource(getRoot(), versionInfoHavePowerAlert ? R.color.func_red : R.color.func_green);
            }
        }

        java.lang.String hwVersionValue = null;
        java.lang.String powerAlertValue = null;
        int powerAlertValueColor = 0;
        // Example: with versionInfo null, the power row shows the error string in R.color.black.
        // With a non-null versionInfo whose havePowerAlert is true, it shows the power-alert error
        // label in func_red. Null hardware or software versions each fall back to the error
        // string.
        if ((dirtyFlags & 0x208L) != 0) {
            if (shortSwVersionIsNull) {
                shortSwVersion = getRoot().getResources().getString(R.string.info_key_error_value);
            }
            hwVersionValue = versionInfoHwVersionIsNull ? getRoot().getResources().getString(R.string.info_key_error_value) : versionInfoHwVersion;
            if (versionInfoIsNotNull) {
                powerAlertValueColor = powerAlertColor;
            }
            else {
                powerAlertValueColor = getColorFromResource(getRoot(), R.color.black);
            }
            powerAlertValue = versionInfoIsNotNull ? powerAlertLabel : getRoot().getResources().getString(R.string.info_key_error_value);
        }
        else {
            shortSwVersion = null;
        }

        // read isRenameInProgress ? rename in progress : (keyName ?? error)
        if ((dirtyFlags & 0x1000000000L) != 0) {
            if (keyNameIsNull) {
                keyName = getRoot().getResources().getString(R.string.info_key_error_value);
            }
        }
        else {
            keyName = null;
        }
        if ((dirtyFlags & 0x224L) != 0) {
            if (isRenameInProgress) {
                keyName = getRoot().getResources().getString(R.string.info_key_rename_in_progress);
            }
        }
        else {
            keyName = null;
        }

        // Constant labels, bold values, label colors and click handlers are applied only on a full
        // pass (0x200). The rows holding mboundView15, mboundView16, mboundView17 and mboundView19
        // get no handler. The onDiagClick callback is attached to the hardware-version row, and
        // the reboot and reset rows get func_red label colors.
        if ((dirtyFlags & 0x200L) != 0) {
            this.buttonEditName.setOnClick(mCallback7);
            this.buttonEditName.setParamName(getRoot().getResources().getString(R.string.info_key_name));
            this.mboundView11.setOnClick(mCallback8);
            this.mboundView11.setParamName(getRoot().getResources().getString(R.string.info_key_bluetooth_remote));
            this.mboundView110.setOnClick(mCallback13);
            this.mboundView110.setParamName(getRoot().getResources().getString(R.string.info_key_serial_number));
            this.mboundView111.setOnClick(mCallback14);
            this.mboundView111.setParamColor(getColorFromResource(getRoot(), R.color.func_red));
            this.mboundView111.setParamName(getRoot().getResources().getString(R.string.info_key_reboot));
            this.mboundView112.setOnClick(mCallback15);
            this.mboundView112.setParamColor(getColorFromResource(getRoot(), R.color.func_red));
            this.mboundView112.setParamName(getRoot().getResources().getString(R.string.info_key_reset));
            this.mboundView12.setIsValueBold(true);
            this.mboundView12.setOnClick(mCallback9);
            this.mboundView12.setParamName(getRoot().getResources().getString(R.string.info_key_power_alert));
            this.mboundView13.setIsValueBold(true);
            this.mboundView13.setOnClick(mCallback10);
            this.mboundView13.setParamName(getRoot().getResources().getString(R.string.info_key_wifi_power));
            this.mboundView14.setIsValueBold(true);
            this.mboundView14.setOnClick(mCallback11);
            this.mboundView14.setParamName(getRoot().getResources().getString(R.string.info_key_update_status));
            this.mboundView15.setParamName(getRoot().getResources().getString(R.string.info_key_ip_address));
            this.mboundView16.setParamName(getRoot().getResources().getString(R.string.info_key_ssid));
            this.mboundView17.setParamName(getRoot().getResources().getString(R.string.info_key_sw_version));
            this.mboundView18.setOnClick(mCallback12);
            this.mboundView18.setParamName(getRoot().getResources().getString(R.string.info_key_hw_version));
            this.mboundView19.setParamName(getRoot().getResources().getString(R.string.info_key_mac_address));
        }
        // The name row's value follows the 0x224 mask, so a change to either the name or the
        // rename flag refreshes it.
        if ((dirtyFlags & 0x224L) != 0) {
            this.buttonEditName.setParamValue(keyName);
        }
        // Both rows receive isKeyV1 through setGone, while the TextView receives notIsKeyV1, so
        // they react in opposite directions.
        if ((dirtyFlags & 0x300L) != 0) {
            this.mboundView11.setGone(isKeyV1);
            this.mboundView112.setGone(isKeyV1);
            ViewBindingAdapters.setVisibleGone(this.mboundView2, notIsKeyV1);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            this.mboundView110.setParamValue(serialNumberValue);
        }
        // Power alert text and color, software version and hardware version are refreshed together
        // whenever versionInfo changes.
        if ((dirtyFlags & 0x208L) != 0) {
            this.mboundView12.setParamValue(powerAlertValue);
            this.mboundView12.setValueColor(powerAlertValueColor);
            this.mboundView17.setParamValue(shortSwVersion);
            this.mboundView18.setParamValue(hwVersionValue);
        }
        // The Wi-Fi power value and color, IP, SSID and MAC are refreshed together whenever
        // wifiInfo changes.
        if ((dirtyFlags & 0x280L) != 0) {
            this.mboundView13.setParamValue(infoWifiPowerParamValue);
            this.mboundView13.setValueColor(infoWifiPowerValueColor);
            this.mboundView15.setParamValue(wifiInfoIp);
            this.mboundView16.setParamValue(wifiInfoSsid);
            this.mboundView19.setParamValue(wifiInfoMac);
        }
        // The update-status color may be null when the extension returns none; it is passed on
        // unchanged.
        if ((dirtyFlags & 0x240L) != 0) {
            this.mboundView14.setParamValue(updateStatusParamValue);
            this.mboundView14.setValueColor(updateStatusValueColor);
        }
        // Each row's pending work runs right now, so the values set above are drawn in this same
        // pass rather than waiting for a later one.
        executeBindingsOn(buttonEditName);
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
        executeBindingsOn(mboundView14);
        executeBindingsOn(mboundView15);
        executeBindingsOn(mboundView16);
        executeBindingsOn(mboundView17);
        executeBindingsOn(mboundView18);
        executeBindingsOn(mboundView19);
        executeBindingsOn(mboundView110);
        executeBindingsOn(mboundView111);
        executeBindingsOn(mboundView112);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mListener once into a local, checks it for null and calls one method.
        // With no listener set, a click does nothing. A sourceId outside 1 to 9 matches no case
        // and is ignored. The clicked view argument is never passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 1 comes from mCallback7, which is attached to the base-class name
                    // row.
                    listener.onNameClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 2 comes from mCallback8 on mboundView11, one of the rows hidden
                    // through setGone when isKeyV1 is set.
                    listener.onBluetoothRemoteClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 3 comes from mCallback9 on the power-alert row, mboundView12.
                    listener.onPowerSupplyClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 4 comes from mCallback10 on the Wi-Fi power row, mboundView13.
                    listener.onWifiPowerClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 5 comes from mCallback11 on the update-status row, mboundView14.
                    listener.onUpdateStatusClick();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 6 comes from mCallback12, attached to mboundView18, the
                    // hardware-version row.
                    listener.onDiagClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 7 comes from mCallback13, attached to mboundView110, the
                    // serial-number row.
                    listener.onExpertClick();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 8 comes from mCallback14 on the reboot row, mboundView111.
                    listener.onRebootClick();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // listener
                com.orange.tvkey.ui.info.InfoKeyLayout.OnClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;



                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {


                    // Source id 9 comes from mCallback15 on the reset row, mboundView112, which is
                    // hidden through setGone when isKeyV1 is set.
                    listener.onResetClick();
                }
                break;
            }
        }
    }
}
