// Stand-in for the trust badge library: its badge listener, manager and element factory.
package com.orange.essentials.otb.manager

import android.content.Context
import android.content.pm.PackageManager
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.orange.essentials.otb.model.Term
import com.orange.essentials.otb.model.TrustBadgeElement
import com.orange.essentials.otb.model.type.AppUsesPermission
import com.orange.essentials.otb.model.type.ElementType
import com.orange.essentials.otb.model.type.GroupType
import com.orange.essentials.otb.model.type.UserPermissionStatus

interface BadgeListener {
    fun onBadgeChange(trustBadgeElement: TrustBadgeElement, newPermissionStatus: Boolean, callingActivity: AppCompatActivity)
}

/** Holds what OtbActivity shows and tells the listeners when the user toggles an element there. */
object TrustBadgeManager {
    private val badgeListeners = mutableListOf<BadgeListener>()
    var elements: List<TrustBadgeElement> = emptyList()
        private set
    var terms: List<Term> = emptyList()
        private set

    fun clearBadgeListeners() = badgeListeners.clear()

    fun addBadgeListener(badgeListener: BadgeListener) {
        badgeListeners.add(badgeListener)
    }

    fun initialize(context: Context, elements: List<TrustBadgeElement>, terms: List<Term>) {
        this.elements = elements
        this.terms = terms
        elements.filter { it.shouldBeAutoConfigured }.forEach {
            val permission = it.groupType.permission ?: return@forEach
            val granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            it.userPermissionStatus = if (granted) UserPermissionStatus.GRANTED else UserPermissionStatus.NOT_GRANTED
        }
    }

    fun badgeChanged(trustBadgeElement: TrustBadgeElement, newPermissionStatus: Boolean, callingActivity: AppCompatActivity) {
        badgeListeners.toList().forEach { it.onBadgeChange(trustBadgeElement, newPermissionStatus, callingActivity) }
    }
}

object TrustBadgeElementFactory {
    /** One PERMISSION element per group whose Android permission the app's manifest requests. */
    fun getDefaultPermissionElements(context: Context): List<TrustBadgeElement> {
        val requested = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        return GroupType.values().filter { it.permission != null && it.permission in requested }.map {
            build(context, it, ElementType.PERMISSION, AppUsesPermission.TRUE, false).apply { shouldBeAutoConfigured = true }
        }
    }

    fun build(context: Context, groupType: GroupType, elementType: ElementType, appUsesPermission: AppUsesPermission, toggable: Boolean) =
        TrustBadgeElement(context.getString(groupType.title), groupType, elementType, appUsesPermission, toggable)
}
