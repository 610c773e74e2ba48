/*
 * An input filter that drops a typed chunk when it holds a character that is neither a letter nor
 * a digit and the whole source does not match pattern s.
 */
package com.ixvera.housemore.settings.util

import android.text.InputFilter
import android.text.Spanned

import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * 密码正则过滤
 */
class PwdRegexFilter(private val s: String = "[a-zA-Z|@#%*+=￥&~？！.]+") : InputFilter {

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val pattern = Pattern.compile(s)
        val matcher: Matcher = pattern.matcher(source.toString())
        for (i in start until end) {
            // matches() tests the whole source string, not just start..end. Returning "" rejects
            // the insertion, and null keeps it. For example, "@" matches and is kept, while "1@"
            // is dropped.
            if (source != null && !Character.isLetterOrDigit(source[i]) && !matcher.matches()) {
                return ""
            }
        }
        return null
    }
}
