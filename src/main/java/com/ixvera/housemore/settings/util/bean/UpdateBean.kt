/*
 * A serializable holder for update info. is_force starts as "0", and every other field starts
 * null.
 */
package com.ixvera.housemore.settings.util.bean

import java.io.Serializable

class UpdateBean : Serializable {
    var type: String? = null
    var url: String? = null
    var version_name: String? = null
    var version: String? = null
    var is_force: String = "0"
    var ios_url: String? = null
    var is_take: Int? = null
    var readme: String? = null

}
