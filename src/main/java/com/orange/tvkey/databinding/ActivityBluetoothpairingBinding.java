/*
 * Declares the binding for the activity_bluetoothpairing layout. It has five bindable booleans,
 * showwait, showpin, showbt, showpwd and showap, each backed by a protected field and a getter.
 * The setters are left to a subclass, which maps each flag to the visibility of one layout. It
 * also exposes twenty-one views as final fields: buttons, text inputs, lists inside swipe-refresh
 * containers, and error and info texts. The inflate and bind overloads mirror each other, and the
 * shorter ones forward DataBindingUtil's default component.
 */
package com.orange.tvkey.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.orange.tvkey.R;

public abstract class ActivityBluetoothpairingBinding extends ViewDataBinding {

    /**
     * Defaults to false, like the other four flags. Only the subclass setters, not direct writes,
     * schedule the matching view update.
     */
    @Bindable
    protected boolean mShowwait;
    public abstract void setShowwait(boolean value);
    public boolean getShowwait() {
        return mShowwait;
    }
    /**
     * In the subclass this flag drives mboundView2, a layout that has no field in this class.
     */
    @Bindable
    protected boolean mShowpin;
    public abstract void setShowpin(boolean value);
    public boolean getShowpin() {
        return mShowpin;
    }
    /**
     * In the subclass this flag drives viewBt.
     */
    @Bindable
    protected boolean mShowbt;
    public abstract void setShowbt(boolean value);
    public boolean getShowbt() {
        return mShowbt;
    }
    /**
     * In the subclass this flag drives mboundView1, which, like the layout behind showpin, has no
     * field here.
     */
    @Bindable
    protected boolean mShowpwd;
    public abstract void setShowpwd(boolean value);
    public boolean getShowpwd() {
        return mShowpwd;
    }
    /**
     * In the subclass this flag drives viewAp.
     */
    @Bindable
    protected boolean mShowap;
    public abstract void setShowap(boolean value);
    public boolean getShowap() {
        return mShowap;
    }

    //views
    @NonNull
    public final Button buttonPasswordCancel;
    @NonNull
    public final Button buttonPasswordOk;
    @NonNull
    public final Button buttonPinCodeCancel;
    @NonNull
    public final Button buttonPinCodeOk;
    @NonNull
    public final Button buttonRefreshAplist;
    @NonNull
    public final Button buttonRefreshBtlist;
    /**
     * The text of password and pinCode is not bound, so callers read and clear it through these
     * references directly.
     */
    @NonNull
    public final TextInputEditText password;
    @NonNull
    public final TextInputEditText pinCode;
    @NonNull
    public final TextView pinCodeError;
    /**
     * Each list sits in its own SwipeRefreshLayout (swipeRefreshAplist, swipeRefreshBtlist).
     * Neither the lists nor the refresh buttons are touched by any flag.
     */
    @NonNull
    public final RecyclerView recyclerviewAplist;
    @NonNull
    public final RecyclerView recyclerviewBtlist;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshAplist;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshBtlist;
    @NonNull
    public final Toolbar toolbar;
    /**
     * viewAp, viewBt and viewWait are switched by the show flags in the subclass. A visibility set
     * on them directly can be overwritten by a later pass in which their flag's bit or the
     * invalidate bit is dirty.
     */
    @NonNull
    public final LinearLayout viewAp;
    @NonNull
    public final LinearLayout viewBt;
    @NonNull
    public final LinearLayout viewWait;
    @NonNull
    public final TextView waitText;
    @NonNull
    public final TextView wifiEnterPassword;
    @NonNull
    public final TextView wifiError;
    @NonNull
    public final TextView wifiInfoBssidPassword;

    /**
     * Parameters follow field names in alphabetical order, not layout order. The subclass must
     * cast each slot of its binding array to match; for example, slot 11 becomes
     * buttonPasswordCancel and slot 7 becomes wifiInfoBssidPassword.
     */
    protected ActivityBluetoothpairingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
                , Button _buttonPasswordCancel
            , Button _buttonPasswordOk
            , Button _buttonPinCodeCancel
            , Button _buttonPinCodeOk
            , Button _buttonRefreshAplist
            , Button _buttonRefreshBtlist
            , TextInputEditText _password
            , TextInputEditText _pinCode
            , TextView _pinCodeError
            , RecyclerView _recyclerviewAplist
            , RecyclerView _recyclerviewBtlist
            , SwipeRefreshLayout _swipeRefreshAplist
            , SwipeRefreshLayout _swipeRefreshBtlist
            , Toolbar _toolbar
            , LinearLayout _viewAp
            , LinearLayout _viewBt
            , LinearLayout _viewWait
            , TextView _waitText
            , TextView _wifiEnterPassword
            , TextView _wifiError
            , TextView _wifiInfoBssidPassword
    ) {
        // The local field count passed here is the number of observable objects tracked; the
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonPasswordCancel = _buttonPasswordCancel;
        this.buttonPasswordOk = _buttonPasswordOk;
        this.buttonPinCodeCancel = _buttonPinCodeCancel;
        this.buttonPinCodeOk = _buttonPinCodeOk;
        this.buttonRefreshAplist = _buttonRefreshAplist;
        this.buttonRefreshBtlist = _buttonRefreshBtlist;
        this.password = _password;
        this.pinCode = _pinCode;
        this.pinCodeError = _pinCodeError;
        this.recyclerviewAplist = _recyclerviewAplist;
        this.recyclerviewBtlist = _recyclerviewBtlist;
        this.swipeRefreshAplist = _swipeRefreshAplist;
        this.swipeRefreshBtlist = _swipeRefreshBtlist;
        this.toolbar = _toolbar;
        this.viewAp = _viewAp;
        this.viewBt = _viewBt;
        this.viewWait = _viewWait;
        this.waitText = _waitText;
        this.wifiEnterPassword = _wifiEnterPassword;
        this.wifiError = _wifiError;
        this.wifiInfoBssidPassword = _wifiInfoBssidPassword;
    }

    @NonNull
    public static ActivityBluetoothpairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBluetoothpairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityBluetoothpairingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bluetoothpairing, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityBluetoothpairingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBluetoothpairingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with no parent and no attachment, so the caller must attach the returned
        // root.
        return (ActivityBluetoothpairingBinding)DataBindingUtil.inflate(inflater, R.layout.activity_bluetoothpairing, null, false, bindingComponent);
    }

    public static ActivityBluetoothpairingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBluetoothpairingBinding bind(@NonNull View view,
                                                @Nullable DataBindingComponent bindingComponent) {
        // Wraps a view already inflated from activity_bluetoothpairing.
        return (ActivityBluetoothpairingBinding)bind(bindingComponent, view, R.layout.activity_bluetoothpairing);
    }
}
