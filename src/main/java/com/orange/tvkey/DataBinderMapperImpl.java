/*
 * Turns layout resource ids and root-view tags into data binding objects, and turns binding-field
 * ids and tags back into names and layout ids, by subclassing the library's DataBinderMapper. A
 * static SparseIntArray maps each R.layout id to a small internal number from 1 to 41.
 * getDataBinder switches on that number, checks that the root view's tag is exactly the matching
 * "layout/<name>_0" string, and constructs the matching *BindingImpl. getLayoutId runs the other
 * way, from a tag string to an R.layout id, through a nested HashMap, and convertBrIdToString
 * reads a nested table of property names. All state is static and is filled once in static
 * initializers, so instances carry nothing of their own and need no call order.
 */
package com.orange.tvkey;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.orange.tvkey.databinding.ActivityAddremoteBindingImpl;
import com.orange.tvkey.databinding.ActivityAddremoteerrorBindingImpl;
import com.orange.tvkey.databinding.ActivityBluetoothpairingBindingImpl;
import com.orange.tvkey.databinding.ActivityChoosekeytypeBindingImpl;
import com.orange.tvkey.databinding.ActivityExpertBindingImpl;
import com.orange.tvkey.databinding.ActivityInfokeyBindingImpl;
import com.orange.tvkey.databinding.ActivityInfopowersupplyBindingImpl;
import com.orange.tvkey.databinding.ActivityInforemoteBindingImpl;
import com.orange.tvkey.databinding.ActivityInfowifipowerBindingImpl;
import com.orange.tvkey.databinding.ActivityMainBindingImpl;
import com.orange.tvkey.databinding.ActivityRemotemanagementBindingImpl;
import com.orange.tvkey.databinding.ActivitySetupcompleteBindingImpl;
import com.orange.tvkey.databinding.ActivitySetupwizardBindingImpl;
import com.orange.tvkey.databinding.ActivityUpdatekeyBindingImpl;
import com.orange.tvkey.databinding.ActivityWifipairingBindingImpl;
import com.orange.tvkey.databinding.FragmentHelpBindingImpl;
import com.orange.tvkey.databinding.FragmentSettingsBindingImpl;
import com.orange.tvkey.databinding.FragmentSetupcompleteconnectedBindingImpl;
import com.orange.tvkey.databinding.FragmentSetupcompletereadyBindingImpl;
import com.orange.tvkey.databinding.FragmentSetupwizardstepBindingImpl;
import com.orange.tvkey.databinding.FragmentWifipairingappasswordBindingImpl;
import com.orange.tvkey.databinding.FragmentWifipairingpincodeBindingImpl;
import com.orange.tvkey.databinding.FragmentWifipairingscanapBindingImpl;
import com.orange.tvkey.databinding.FragmentWifipairingscanhotspotBindingImpl;
import com.orange.tvkey.databinding.ItemApinfoBindingImpl;
import com.orange.tvkey.databinding.ItemBluetoothdeviceBindingImpl;
import com.orange.tvkey.databinding.ItemRemotedeviceBindingImpl;
import com.orange.tvkey.databinding.ItemSettingskeyBindingImpl;
import com.orange.tvkey.databinding.LayoutAddkeybuttonBindingImpl;
import com.orange.tvkey.databinding.LayoutChoosekeytypeBindingImpl;
import com.orange.tvkey.databinding.LayoutChoosekeytypebuttonBindingImpl;
import com.orange.tvkey.databinding.LayoutCirclepageindicatorBindingImpl;
import com.orange.tvkey.databinding.LayoutInfoheaderBindingImpl;
import com.orange.tvkey.databinding.LayoutInfokeyrowBindingImpl;
import com.orange.tvkey.databinding.LayoutOrangeappBindingImpl;
import com.orange.tvkey.databinding.LayoutPincodeBindingImpl;
import com.orange.tvkey.databinding.LayoutSettingsemptyBindingImpl;
import com.orange.tvkey.databinding.LayoutSettingsloadingBindingImpl;
import com.orange.tvkey.databinding.LayoutSettingsrootBindingImpl;
import com.orange.tvkey.databinding.LayoutSetupwizardstepfooterBindingImpl;
import com.orange.tvkey.databinding.LayoutWifipasswordBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless mapper: every table is static, so any number of instances behave identically and
 * getDataBinder can be called for any layout without prior setup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout numbers run from 1 to 41, one per layout, and appear only as switch labels in
   * getDataBinder. None is 0 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYADDREMOTE = 1;

  private static final int LAYOUT_ACTIVITYADDREMOTEERROR = 2;

  private static final int LAYOUT_ACTIVITYBLUETOOTHPAIRING = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEKEYTYPE = 4;

  private static final int LAYOUT_ACTIVITYEXPERT = 5;

  private static final int LAYOUT_ACTIVITYINFOKEY = 6;

  private static final int LAYOUT_ACTIVITYINFOPOWERSUPPLY = 7;

  private static final int LAYOUT_ACTIVITYINFOREMOTE = 8;

  private static final int LAYOUT_ACTIVITYINFOWIFIPOWER = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYREMOTEMANAGEMENT = 11;

  private static final int LAYOUT_ACTIVITYSETUPCOMPLETE = 12;

  private static final int LAYOUT_ACTIVITYSETUPWIZARD = 13;

  private static final int LAYOUT_ACTIVITYUPDATEKEY = 14;

  private static final int LAYOUT_ACTIVITYWIFIPAIRING = 15;

  private static final int LAYOUT_FRAGMENTHELP = 16;

  private static final int LAYOUT_FRAGMENTSETTINGS = 17;

  private static final int LAYOUT_FRAGMENTSETUPCOMPLETECONNECTED = 18;

  private static final int LAYOUT_FRAGMENTSETUPCOMPLETEREADY = 19;

  private static final int LAYOUT_FRAGMENTSETUPWIZARDSTEP = 20;

  private static final int LAYOUT_FRAGMENTWIFIPAIRINGAPPASSWORD = 21;

  private static final int LAYOUT_FRAGMENTWIFIPAIRINGPINCODE = 22;

  private static final int LAYOUT_FRAGMENTWIFIPAIRINGSCANAP = 23;

  private static final int LAYOUT_FRAGMENTWIFIPAIRINGSCANHOTSPOT = 24;

  private static final int LAYOUT_ITEMAPINFO = 25;

  private static final int LAYOUT_ITEMBLUETOOTHDEVICE = 26;

  private static final int LAYOUT_ITEMREMOTEDEVICE = 27;

  private static final int LAYOUT_ITEMSETTINGSKEY = 28;

  private static final int LAYOUT_LAYOUTADDKEYBUTTON = 29;

  private static final int LAYOUT_LAYOUTCHOOSEKEYTYPE = 30;

  private static final int LAYOUT_LAYOUTCHOOSEKEYTYPEBUTTON = 31;

  private static final int LAYOUT_LAYOUTCIRCLEPAGEINDICATOR = 32;

  private static final int LAYOUT_LAYOUTINFOHEADER = 33;

  private static final int LAYOUT_LAYOUTINFOKEYROW = 34;

  private static final int LAYOUT_LAYOUTORANGEAPP = 35;

  private static final int LAYOUT_LAYOUTPINCODE = 36;

  private static final int LAYOUT_LAYOUTSETTINGSEMPTY = 37;

  private static final int LAYOUT_LAYOUTSETTINGSLOADING = 38;

  private static final int LAYOUT_LAYOUTSETTINGSROOT = 39;

  private static final int LAYOUT_LAYOUTSETUPWIZARDSTEPFOOTER = 40;

  /**
   * Highest internal number; 41 layouts in all, matching the initial capacity of
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup so neither table starts too small.
   */
  private static final int LAYOUT_LAYOUTWIFIPASSWORD = 41;

  /**
   * Keyed by R.layout resource id, whose values are large and scattered, so a SparseIntArray is
   * used instead of an array indexed by id; it also stores int keys and values without boxing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(41);

  static {
    // Fills the id table when the class is first loaded. Adding a layout needs four matching
    // edits: a LAYOUT_ constant, a put here, a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup. Example: R.layout.activity_main is stored against 10, so getDataBinder
    // later reaches the LAYOUT_ACTIVITYMAIN case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addremote, LAYOUT_ACTIVITYADDREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_addremoteerror, LAYOUT_ACTIVITYADDREMOTEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bluetoothpairing, LAYOUT_ACTIVITYBLUETOOTHPAIRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choosekeytype, LAYOUT_ACTIVITYCHOOSEKEYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expert, LAYOUT_ACTIVITYEXPERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infokey, LAYOUT_ACTIVITYINFOKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infopowersupply, LAYOUT_ACTIVITYINFOPOWERSUPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_inforemote, LAYOUT_ACTIVITYINFOREMOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_infowifipower, LAYOUT_ACTIVITYINFOWIFIPOWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remotemanagement, LAYOUT_ACTIVITYREMOTEMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setupcomplete, LAYOUT_ACTIVITYSETUPCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setupwizard, LAYOUT_ACTIVITYSETUPWIZARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_updatekey, LAYOUT_ACTIVITYUPDATEKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifipairing, LAYOUT_ACTIVITYWIFIPAIRING);
    // Fragment layouts continue the same numbering at 16; the order of these puts has no effect on
    // lookups, only the pairing of each id with its constant matters.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_help, LAYOUT_FRAGMENTHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setupcompleteconnected, LAYOUT_FRAGMENTSETUPCOMPLETECONNECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setupcompleteready, LAYOUT_FRAGMENTSETUPCOMPLETEREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_setupwizardstep, LAYOUT_FRAGMENTSETUPWIZARDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifipairingappassword, LAYOUT_FRAGMENTWIFIPAIRINGAPPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifipairingpincode, LAYOUT_FRAGMENTWIFIPAIRINGPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifipairingscanap, LAYOUT_FRAGMENTWIFIPAIRINGSCANAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_wifipairingscanhotspot, LAYOUT_FRAGMENTWIFIPAIRINGSCANHOTSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_apinfo, LAYOUT_ITEMAPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bluetoothdevice, LAYOUT_ITEMBLUETOOTHDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_remotedevice, LAYOUT_ITEMREMOTEDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_settingskey, LAYOUT_ITEMSETTINGSKEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_addkeybutton, LAYOUT_LAYOUTADDKEYBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choosekeytype, LAYOUT_LAYOUTCHOOSEKEYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_choosekeytypebutton, LAYOUT_LAYOUTCHOOSEKEYTYPEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_circlepageindicator, LAYOUT_LAYOUTCIRCLEPAGEINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infoheader, LAYOUT_LAYOUTINFOHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_infokeyrow, LAYOUT_LAYOUTINFOKEYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_orangeapp, LAYOUT_LAYOUTORANGEAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pincode, LAYOUT_LAYOUTPINCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settingsempty, LAYOUT_LAYOUTSETTINGSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settingsloading, LAYOUT_LAYOUTSETTINGSLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_settingsroot, LAYOUT_LAYOUTSETTINGSROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_setupwizardstepfooter, LAYOUT_LAYOUTSETUPWIZARDSTEPFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_wifipassword, LAYOUT_LAYOUTWIFIPASSWORD);
  }

  /**
   * Builds the binding for one inflated root view. The layout id is translated through
   * INTERNAL_LAYOUT_ID_LOOKUP. An unknown id yields null without touching the view. A known id
   * requires a non-null tag, and that tag must equal the layout's expected string exactly,
   * otherwise an exception is thrown. On success, a new binding object is created from the
   * component and the view, so each call returns a fresh binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_help gives 16 and leads to the LAYOUT_FRAGMENTHELP case; an id
    // that was never put in the table gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are handled, which relies on the constants starting at 1.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be handled here, so views of other layouts
      // are never required to carry a tag by this method.
      final Object tag = view.getTag();
      // A null tag fails with a plain RuntimeException before any case is tried; a tag of the
      // wrong value fails later with IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case block either returns a binding or throws, so there is no fall-through between
      // cases, and no default is needed: every value the table can produce, 1 through 41, has its
      // own case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDREMOTE: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and reaches the throw, rather than causing a cast error or a null
          // dereference.
          if ("layout/activity_addremote_0".equals(tag)) {
            // The binding is created with the caller's component, which may be null if the caller
            // passed null; the view is the same root whose tag was just checked.
            return new ActivityAddremoteBindingImpl(component, view);
          }
          // The message concatenates the tag, so its toString appears in the error. Example: a
          // view tagged "layout/activity_main_0" passed with R.layout.activity_addremote ends up
          // here, naming activity_addremote and showing the received tag.
          throw new IllegalArgumentException("The tag for activity_addremote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDREMOTEERROR: {
          if ("layout/activity_addremoteerror_0".equals(tag)) {
            return new ActivityAddremoteerrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_addremoteerror is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBLUETOOTHPAIRING: {
          if ("layout/activity_bluetoothpairing_0".equals(tag)) {
            return new ActivityBluetoothpairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bluetoothpairing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEKEYTYPE: {
          if ("layout/activity_choosekeytype_0".equals(tag)) {
            return new ActivityChoosekeytypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choosekeytype is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPERT: {
          if ("layout/activity_expert_0".equals(tag)) {
            return new ActivityExpertBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expert is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOKEY: {
          if ("layout/activity_infokey_0".equals(tag)) {
            return new ActivityInfokeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infokey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOPOWERSUPPLY: {
          if ("layout/activity_infopowersupply_0".equals(tag)) {
            return new ActivityInfopowersupplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infopowersupply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOREMOTE: {
          if ("layout/activity_inforemote_0".equals(tag)) {
            return new ActivityInforemoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_inforemote is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFOWIFIPOWER: {
          if ("layout/activity_infowifipower_0".equals(tag)) {
            return new ActivityInfowifipowerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_infowifipower is invalid. Received: " + tag);
        }
        // Same pattern as every other case: the expected tag is "layout/" plus the resource name
        // plus "_0", and it must match the string registered for this layout in
        // InnerLayoutIdLookup.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMOTEMANAGEMENT: {
          if ("layout/activity_remotemanagement_0".equals(tag)) {
            return new ActivityRemotemanagementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_remotemanagement is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPCOMPLETE: {
          if ("layout/activity_setupcomplete_0".equals(tag)) {
            return new ActivitySetupcompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setupcomplete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETUPWIZARD: {
          if ("layout/activity_setupwizard_0".equals(tag)) {
            return new ActivitySetupwizardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setupwizard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATEKEY: {
          if ("layout/activity_updatekey_0".equals(tag)) {
            return new ActivityUpdatekeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_updatekey is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFIPAIRING: {
          if ("layout/activity_wifipairing_0".equals(tag)) {
            return new ActivityWifipairingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifipairing is invalid. Received: " + tag);
        }
        // First fragment layout; it is handled exactly like the activity layouts above, with
        // nothing special about fragments in this mapper.
        case  LAYOUT_FRAGMENTHELP: {
          if ("layout/fragment_help_0".equals(tag)) {
            return new FragmentHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_help is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPCOMPLETECONNECTED: {
          if ("layout/fragment_setupcompleteconnected_0".equals(tag)) {
            return new FragmentSetupcompleteconnectedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setupcompleteconnected is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPCOMPLETEREADY: {
          if ("layout/fragment_setupcompleteready_0".equals(tag)) {
            return new FragmentSetupcompletereadyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setupcompleteready is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETUPWIZARDSTEP: {
          if ("layout/fragment_setupwizardstep_0".equals(tag)) {
            return new FragmentSetupwizardstepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setupwizardstep is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIPAIRINGAPPASSWORD: {
          if ("layout/fragment_wifipairingappassword_0".equals(tag)) {
            return new FragmentWifipairingappasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifipairingappassword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIPAIRINGPINCODE: {
          if ("layout/fragment_wifipairingpincode_0".equals(tag)) {
            return new FragmentWifipairingpincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifipairingpincode is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIPAIRINGSCANAP: {
          if ("layout/fragment_wifipairingscanap_0".equals(tag)) {
            return new FragmentWifipairingscanapBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifipairingscanap is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWIFIPAIRINGSCANHOTSPOT: {
          if ("layout/fragment_wifipairingscanhotspot_0".equals(tag)) {
            return new FragmentWifipairingscanhotspotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wifipairingscanhotspot is invalid. Received: " + tag);
        }
        // Item layouts take the same single-view path, so each call builds a new
        // ItemApinfoBindingImpl for whatever root view is passed in.
        case  LAYOUT_ITEMAPINFO: {
          if ("layout/item_apinfo_0".equals(tag)) {
            return new ItemApinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBLUETOOTHDEVICE: {
          if ("layout/item_bluetoothdevice_0".equals(tag)) {
            return new ItemBluetoothdeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bluetoothdevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOTEDEVICE: {
          if ("layout/item_remotedevice_0".equals(tag)) {
            return new ItemRemotedeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_remotedevice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGSKEY: {
          if ("layout/item_settingskey_0".equals(tag)) {
            return new ItemSettingskeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_settingskey is invalid. Received: " + tag);
        }
        // Layout-prefixed entries follow; their names repeat "layout" both in the tag prefix and
        // the resource name, as in "layout/layout_addkeybutton_0".
        case  LAYOUT_LAYOUTADDKEYBUTTON: {
          if ("layout/layout_addkeybutton_0".equals(tag)) {
            return new LayoutAddkeybuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_addkeybutton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEKEYTYPE: {
          if ("layout/layout_choosekeytype_0".equals(tag)) {
            return new LayoutChoosekeytypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choosekeytype is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCHOOSEKEYTYPEBUTTON: {
          if ("layout/layout_choosekeytypebutton_0".equals(tag)) {
            return new LayoutChoosekeytypebuttonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_choosekeytypebutton is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCIRCLEPAGEINDICATOR: {
          if ("layout/layout_circlepageindicator_0".equals(tag)) {
            return new LayoutCirclepageindicatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_circlepageindicator is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFOHEADER: {
          if ("layout/layout_infoheader_0".equals(tag)) {
            return new LayoutInfoheaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_infoheader is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTINFOKEYROW: {
          if ("layout/layout_infokeyrow_0".equals(tag)) {
            return new LayoutInfokeyrowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_infokeyrow is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORANGEAPP: {
          if ("layout/layout_orangeapp_0".equals(tag)) {
            return new LayoutOrangeappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_orangeapp is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPINCODE: {
          if ("layout/layout_pincode_0".equals(tag)) {
            return new LayoutPincodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pincode is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSEMPTY: {
          if ("layout/layout_settingsempty_0".equals(tag)) {
            return new LayoutSettingsemptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settingsempty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSLOADING: {
          if ("layout/layout_settingsloading_0".equals(tag)) {
            return new LayoutSettingsloadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settingsloading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETTINGSROOT: {
          if ("layout/layout_settingsroot_0".equals(tag)) {
            return new LayoutSettingsrootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_settingsroot is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSETUPWIZARDSTEPFOOTER: {
          if ("layout/layout_setupwizardstepfooter_0".equals(tag)) {
            return new LayoutSetupwizardstepfooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_setupwizardstepfooter is invalid. Received: " + tag);
        }
        // Last case, for internal number 41; after it every positive value from the table has been
        // covered.
        case  LAYOUT_LAYOUTWIFIPASSWORD: {
          if ("layout/layout_wifipassword_0".equals(tag)) {
            return new LayoutWifipasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wifipassword is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP, letting the caller
    // try another mapper.
    return null;
  }

  /**
   * Multi-root overload. It returns null for a null or empty array, and for an id not in the
   * table. For a known id, it throws only when the first view has no tag. In every other case it
   * also returns null, so no binding object is ever built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This guard must come before views[0] is read, since an empty array would otherwise throw
    // ArrayIndexOutOfBoundsException and a null one NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the remaining elements of the array are not read
      // at all.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Shared exit for both the unknown-id path and a known id whose first view has a tag.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id, with 0 meaning "not found", matching
   * the SparseIntArray convention used above. Example: "layout/fragment_settings_0" returns
   * R.layout.fragment_settings, while "layout/fragment_settings_1" or any other unlisted string
   * returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched. A null tag therefore returns 0 and does not trigger
    // loading of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys initializes InnerLayoutIdLookup and runs its static block, so the
    // HashMap is built on the first call with a non-null tag. The JVM runs that class
    // initialization only once, even under concurrent first calls.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check is needed because unboxing a missing entry would throw NullPointerException;
    // absent tags become 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric binding-field id into its property name. SparseArray.get returns null for a
   * key that was never put, so 43 gives "title", while 60 or -1 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Accessing sKeys loads InnerBrLookup on the first call, filling all 60 names at once.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the other mapper this one depends on. A new list holding a new mapper instance is
   * built on every call; the capacity of 1 matches the single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Fully qualified because the simple name DataBinderMapperImpl would refer to this class
    // itself; the added mapper is the one from the library's baseAdapters package.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from numeric binding-field id to property name. Its keys are dense, from 0 to 59 with no
   * gaps, but a SparseArray still returns null for any id outside that range.
   */
  private static class InnerBrLookup {
    /**
     * The 61 passed to the constructor is only the initial size of the SparseArray; the table
     * holds 60 keys, 0 through 59.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(61);

    static {
      // Id 0 is "_all", the name the data binding library gives to a notification covering every
      // property; named fields start at 1.
      sKeys.put(0, "_all");
      sKeys.put(1, "chooseKeyVisible");
      sKeys.put(2, "onClick");
      sKeys.put(3, "listener");
      sKeys.put(4, "isRemoteConnected");
      sKeys.put(5, "ocastManager");
      sKeys.put(6, "powerSupplyAlert");
      sKeys.put(7, "password");
      sKeys.put(8, "showError");
      sKeys.put(9, "remoteDisplayName");
      sKeys.put(10, "showpwd");
      sKeys.put(11, "wifiSignalLevel");
      sKeys.put(12, "contentType");
      sKeys.put(13, "isValueBold");
      sKeys.put(14, "btDevice");
      sKeys.put(15, "paramValue");
      sKeys.put(16, "paramColor");
      sKeys.put(17, "showbt");
      sKeys.put(18, "scanInProgress");
      sKeys.put(19, "bluetoothDevice");
      sKeys.put(20, "numberOfNetworks");
      sKeys.put(21, "customName");
      sKeys.put(22, "versionInfo");
      sKeys.put(23, "numberOfKeys");
      sKeys.put(24, "onClickListener");
      sKeys.put(25, "orangeApp");
      sKeys.put(26, "deviceInfo");
      sKeys.put(27, "apInfo");
      sKeys.put(28, "gone");
      // Names are case-sensitive, so "showwait" here and "showWait" at 49 are two separate ids
      // with two separate names.
      sKeys.put(29, "showwait");
      sKeys.put(30, "important");
      sKeys.put(31, "mergedKeyInfo");
      sKeys.put(32, "detailedDescription");
      sKeys.put(33, "isPinCodeValid");
      sKeys.put(34, "isPasswordValid");
      sKeys.put(35, "customDescription");
      sKeys.put(36, "pinCode");
      sKeys.put(37, "showpin");
      sKeys.put(38, "waiting");
      sKeys.put(39, "footer");
      sKeys.put(40, "showap");
      sKeys.put(41, "isReady");
      sKeys.put(42, "paramName");
      sKeys.put(43, "title");
      sKeys.put(44, "isKeyV1");
      sKeys.put(45, "ssid");
      sKeys.put(46, "valueColor");
      sKeys.put(47, "keyType");
      sKeys.put(48, "isRenameInProgress");
      // Distinct from "showwait" at 29 only by letter case; convertBrIdToString returns exactly
      // the string stored for each id.
      sKeys.put(49, "showWait");
      sKeys.put(50, "headerContentType");
      sKeys.put(51, "batteryLevel");
      sKeys.put(52, "keyName");
      sKeys.put(53, "connectionInProgress");
      sKeys.put(54, "showState");
      sKeys.put(55, "wifiInfo");
      sKeys.put(56, "visibleGone");
      sKeys.put(57, "updateStatus");
      sKeys.put(58, "isHomeSsid");
      // Highest id is 59; convertBrIdToString returns null for 60 and above.
      sKeys.put(59, "step");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId. It holds 41 entries with boxed Integer values, which is
   * why getLayoutId checks for null before unboxing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(41);

    static {
      // Each key is "layout/" plus the resource name plus "_0", and must be
      // character-for-character the same as the string tested in the getDataBinder case for that
      // layout. A mismatch makes a tag resolve to an id whose binding case then throws
      // IllegalArgumentException.
      sKeys.put("layout/activity_addremote_0", R.layout.activity_addremote);
      sKeys.put("layout/activity_addremoteerror_0", R.layout.activity_addremoteerror);
      sKeys.put("layout/activity_bluetoothpairing_0", R.layout.activity_bluetoothpairing);
      sKeys.put("layout/activity_choosekeytype_0", R.layout.activity_choosekeytype);
      sKeys.put("layout/activity_expert_0", R.layout.activity_expert);
      sKeys.put("layout/activity_infokey_0", R.layout.activity_infokey);
      sKeys.put("layout/activity_infopowersupply_0", R.layout.activity_infopowersupply);
      sKeys.put("layout/activity_inforemote_0", R.layout.activity_inforemote);
      sKeys.put("layout/activity_infowifipower_0", R.layout.activity_infowifipower);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_remotemanagement_0", R.layout.activity_remotemanagement);
      sKeys.put("layout/activity_setupcomplete_0", R.layout.activity_setupcomplete);
      sKeys.put("layout/activity_setupwizard_0", R.layout.activity_setupwizard);
      sKeys.put("layout/activity_updatekey_0", R.layout.activity_updatekey);
      sKeys.put("layout/activity_wifipairing_0", R.layout.activity_wifipairing);
      // Fragment tags continue in the same order as the id table; order does not affect HashMap
      // lookups, only the exact key strings and their paired ids.
      sKeys.put("layout/fragment_help_0", R.layout.fragment_help);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_setupcompleteconnected_0", R.layout.fragment_setupcompleteconnected);
      sKeys.put("layout/fragment_setupcompleteready_0", R.layout.fragment_setupcompleteready);
      sKeys.put("layout/fragment_setupwizardstep_0", R.layout.fragment_setupwizardstep);
      sKeys.put("layout/fragment_wifipairingappassword_0", R.layout.fragment_wifipairingappassword);
      sKeys.put("layout/fragment_wifipairingpincode_0", R.layout.fragment_wifipairingpincode);
      sKeys.put("layout/fragment_wifipairingscanap_0", R.layout.fragment_wifipairingscanap);
      sKeys.put("layout/fragment_wifipairingscanhotspot_0", R.layout.fragment_wifipairingscanhotspot);
      sKeys.put("layout/item_apinfo_0", R.layout.item_apinfo);
      sKeys.put("layout/item_bluetoothdevice_0", R.layout.item_bluetoothdevice);
      sKeys.put("layout/item_remotedevice_0", R.layout.item_remotedevice);
      sKeys.put("layout/item_settingskey_0", R.layout.item_settingskey);
      sKeys.put("layout/layout_addkeybutton_0", R.layout.layout_addkeybutton);
      sKeys.put("layout/layout_choosekeytype_0", R.layout.layout_choosekeytype);
      sKeys.put("layout/layout_choosekeytypebutton_0", R.layout.layout_choosekeytypebutton);
      sKeys.put("layout/layout_circlepageindicator_0", R.layout.layout_circlepageindicator);
      sKeys.put("layout/layout_infoheader_0", R.layout.layout_infoheader);
      sKeys.put("layout/layout_infokeyrow_0", R.layout.layout_infokeyrow);
      sKeys.put("layout/layout_orangeapp_0", R.layout.layout_orangeapp);
      sKeys.put("layout/layout_pincode_0", R.layout.layout_pincode);
      sKeys.put("layout/layout_settingsempty_0", R.layout.layout_settingsempty);
      sKeys.put("layout/layout_settingsloading_0", R.layout.layout_settingsloading);
      sKeys.put("layout/layout_settingsroot_0", R.layout.layout_settingsroot);
      sKeys.put("layout/layout_setupwizardstepfooter_0", R.layout.layout_setupwizardstepfooter);
      // Last of the 41 entries, mirroring the final put in the id table and the last case of
      // getDataBinder.
      sKeys.put("layout/layout_wifipassword_0", R.layout.layout_wifipassword);
    }
  }
}
