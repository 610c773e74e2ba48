/*
 * Small string and list helpers: transitionValue turns null, empty or the literal text "null" into
 * an empty string and returns other content unchanged, while isEmpty and empty treat a null list
 * like one with no elements.
 */
package com.ixvera.pinkparty.base.utils

import android.text.TextUtils

object StringUtils {

    fun Any.transitionValue(content: String?): String {
        if (TextUtils.isEmpty(content))
            return ""
        if (content.equals("null")) {
            return ""
        } else {
            return content!!
        }
    }

    // Called as StringUtils.transitionValue(this, content); the extension above serves with(StringUtils).
    @JvmName("transitionValueOf")
    fun transitionValue(any: Any?, content: String?): String = (any ?: this).transitionValue(content)

    //判空
    fun <T> isEmpty(list: ArrayList<T>?): Boolean {
        return list == null || list.size <= 0
    }

    fun <T> empty(list: List<T>?): Boolean {
        return list == null || list.isEmpty()
    }

}
