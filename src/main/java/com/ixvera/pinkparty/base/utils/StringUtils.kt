package com.ixvera.pinkparty.base.utils

import android.text.TextUtils

object StringUtils {

    fun Any.transitionValue(content: String?): String {
        if (TextUtils.isEmpty(content))
            return ""
        // A literal "null" string counts as no content and also yields "".
        if (content.equals("null")) {
            return ""
        } else {
            return content!!
        }
    }

    //判空
    fun <T> ArrayList<T>?.isEmpty(): Boolean {
        return this == null || size <= 0
    }

    fun <T> List<T>?.empty(): Boolean {
        return this == null || this.isEmpty()
    }

}
