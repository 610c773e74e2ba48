package com.ixvera.housemore.settings.bean

/**
 * One row of the permission screen: a group of runtime permissions checked together.
 */
class PermissionItem {
    var name: String? = null
    var description: String? = null
    var permissionGroup: Array<String> = arrayOf()
}
