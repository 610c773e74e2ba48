package com.ixvera.housemore.settings.bean

/**
 * A selectable UI language: display name and locale code.
 */
class LanguageBean {
    var name: String? = null
    var local: String? = null
    var isSelect: Boolean = false
}
