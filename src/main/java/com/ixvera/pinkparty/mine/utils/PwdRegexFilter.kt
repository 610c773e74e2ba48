/*
 * Password input filter: an edit is dropped (replaced by "") when it holds a character that is
 * neither letter nor digit and the whole inserted text fails to fully match s; returning null
 * keeps it.
 */
package com.ixvera.pinkparty.mine.utils

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

/**
 * Rejects input containing characters that are neither letters/digits nor allowed by the given pattern.
 */
class PwdRegexFilter @JvmOverloads constructor(private val s: String = "[a-zA-Z|@#%*+=￥&~？！.]+"):
    InputFilter {
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val matcher = Pattern.compile(s).matcher(source.toString())
        for (i in start until end) {
            if (source != null) {
                // The pattern is tested on the whole inserted text, not on this character, so "a@"
                // is kept but "1@" is dropped.
                if (!Character.isLetterOrDigit(source[i]) && !matcher.matches()) {
                    return ""
                }
            }
        }
        return null
    }

}
