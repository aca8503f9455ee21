// Stand-in for the trust badge library: the types of its elements and terms.
package com.orange.essentials.otb.model.type

import android.Manifest
import android.support.annotation.StringRes
import com.orange.tvkey.R

/** What an element is about; [permission] is the Android permission that goes with it, if any. */
enum class GroupType(@StringRes val title: Int, val permission: String? = null) {
    ACCOUNT_CREDENTIALS(R.string.otb_group_account_credentials),
    ACCOUNT_INFO(R.string.otb_group_account_info),
    LOCATION(R.string.otb_group_location, Manifest.permission.ACCESS_FINE_LOCATION),
    STORAGE(R.string.otb_group_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE),
    NOTIFICATIONS(R.string.otb_group_notifications),
    IMPROVEMENT_PROGRAM(R.string.otb_group_improvement_program),
    CONTACTS(R.string.otb_group_contacts, Manifest.permission.READ_CONTACTS),
    ADVERTISE(R.string.otb_group_advertise),
    CAMERA(R.string.otb_group_camera, Manifest.permission.CAMERA),
    CALENDAR(R.string.otb_group_calendar, Manifest.permission.READ_CALENDAR),
    SMS(R.string.otb_group_sms, Manifest.permission.READ_SMS),
    MICROPHONE(R.string.otb_group_microphone, Manifest.permission.RECORD_AUDIO),
    PHONE(R.string.otb_group_phone, Manifest.permission.READ_PHONE_STATE),
    SENSORS(R.string.otb_group_sensors, Manifest.permission.BODY_SENSORS)
}

/** APP_DATA: data the app itself handles; PERMISSION: an Android permission the manifest requests. */
enum class ElementType { APP_DATA, PERMISSION }

enum class AppUsesPermission { TRUE, FALSE }

enum class UserPermissionStatus { GRANTED, NOT_GRANTED }

enum class TermType { TEXT }
