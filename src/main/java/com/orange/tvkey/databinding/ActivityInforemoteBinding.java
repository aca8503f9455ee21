/*
 * Declares the public face of the remote-info screen binding. It holds four bound views handed in
 * by a subclass constructor, and five bindable variables with plain getters. The setters are
 * abstract, so an implementation must store the value and also schedule a view update. The inflate
 * overloads load the activity_inforemote layout through DataBindingUtil, and the bind overloads
 * attach to a view already built from it. Overloads without a component argument use
 * DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.ocast.core.setting.BtDevice;

/**
 * The view fields are final and set once in the constructor; subclasses pick them out of their
 * binding array.
 */
public abstract class ActivityInforemoteBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.Button buttonRemoveRemote;
    @NonNull
    public final android.widget.ProgressBar progressBatteryLevel;
    @NonNull
    public final android.widget.TextView textviewBatteryLevel;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    // variables
    @Bindable
    protected Integer mBatteryLevel;
    /**
     * The primitive booleans default to false until set, while the object fields start as null.
     */
    @Bindable
    protected boolean mIsRemoteConnected;
    /**
     * The implementation reads this through isLowLevelBattery to decide whether the low-battery
     * row is shown.
     */
    @Bindable
    protected BtDevice mBtDevice;
    @Bindable
    protected boolean mWaiting;
    @Bindable
    protected String mRemoteDisplayName;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and it is passed
     * straight to ViewDataBinding.
     */
    protected ActivityInforemoteBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.Button buttonRemoveRemote
        , android.widget.ProgressBar progressBatteryLevel
        , android.widget.TextView textviewBatteryLevel
        , android.support.v7.widget.Toolbar toolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.buttonRemoveRemote = buttonRemoveRemote;
        this.progressBatteryLevel = progressBatteryLevel;
        this.textviewBatteryLevel = textviewBatteryLevel;
        this.toolbar = toolbar;
    }
    /**
     * The level is boxed, so it can be null; the implementation then shows 0 percent.
     */
    public abstract void setBatteryLevel(@Nullable Integer BatteryLevel);
    @Nullable
    public Integer getBatteryLevel() {
        return mBatteryLevel;
    }
    /**
     * Every setter here is abstract because storing the value alone would not refresh the views.
     */
    public abstract void setIsRemoteConnected(boolean IsRemoteConnected);
    public boolean getIsRemoteConnected() {
        return mIsRemoteConnected;
    }
    public abstract void setBtDevice(@Nullable org.ocast.core.setting.BtDevice BtDevice);
    @Nullable
    public BtDevice getBtDevice() {
        return mBtDevice;
    }
    public abstract void setWaiting(boolean Waiting);
    public boolean getWaiting() {
        return mWaiting;
    }
    public abstract void setRemoteDisplayName(@Nullable String RemoteDisplayName);
    @Nullable
    public String getRemoteDisplayName() {
        return mRemoteDisplayName;
    }
    @NonNull
    public static ActivityInforemoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using the default component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInforemoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityInforemoteBinding)android.databinding.DataBindingUtil.<ActivityInforemoteBinding>inflate(inflater, com.orange.tvkey.R.layout.activity_inforemote, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInforemoteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInforemoteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return (ActivityInforemoteBinding)android.databinding.DataBindingUtil.<ActivityInforemoteBinding>inflate(inflater, com.orange.tvkey.R.layout.activity_inforemote, null, false, bindingComponent);
    }
    public static ActivityInforemoteBinding bind(@NonNull android.view.View view) {
        // Uses the default component for a view that was already inflated.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInforemoteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The layout id tells the library which binding to build for the given view; the result is
        // cast to this type.
        return (ActivityInforemoteBinding)bind(bindingComponent, view, com.orange.tvkey.R.layout.activity_inforemote);
    }
}
