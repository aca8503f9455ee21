// Stand-in for the trust badge library: one element (a kind of data or permission) of the badge.
package com.orange.essentials.otb.model;

import com.orange.essentials.otb.model.type.AppUsesPermission;
import com.orange.essentials.otb.model.type.ElementType;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.essentials.otb.model.type.UserPermissionStatus;

import java.util.Locale;

public class TrustBadgeElement {
    private final String name;
    private final GroupType groupType;
    private final ElementType elementType;
    private final AppUsesPermission appUsesPermission;
    private final boolean toggable;
    public UserPermissionStatus userPermissionStatus;
    /** When set, TrustBadgeManager.initialize takes the status from the group's Android permission. */
    public boolean shouldBeAutoConfigured;

    public TrustBadgeElement(String name, GroupType groupType, ElementType elementType, AppUsesPermission appUsesPermission, boolean toggable) {
        this.name = name;
        this.groupType = groupType;
        this.elementType = elementType;
        this.appUsesPermission = appUsesPermission;
        this.toggable = toggable;
        userPermissionStatus = appUsesPermission == AppUsesPermission.TRUE ? UserPermissionStatus.GRANTED : UserPermissionStatus.NOT_GRANTED;
    }

    public String getName() {
        return name;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public AppUsesPermission getAppUsesPermission() {
        return appUsesPermission;
    }

    public boolean isToggable() {
        return toggable;
    }

    /** Stable key of the element, e.g. for storing its status. */
    public String getNameKey() {
        return ("otb_" + elementType + "_" + groupType).toLowerCase(Locale.ROOT);
    }
}
