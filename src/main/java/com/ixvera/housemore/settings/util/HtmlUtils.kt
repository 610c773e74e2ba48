/*
 * Wraps an HTML fragment into a full page for a web view, with a viewport meta tag and CSS that
 * fits images to the page width.
 */
package com.ixvera.housemore.settings.util

import android.text.TextUtils

class HtmlUtils {

    fun getHtmlData(bodyHTML: String): String {
        var bodyHTML = bodyHTML
        val head =
            "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                    "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>"
        // An empty body stays empty, and a body already holding <p> is not wrapped again, so "Hi"
        // becomes "<p>Hi</p>".
        if (!TextUtils.isEmpty(bodyHTML) && !bodyHTML.contains("<p>")) {
            bodyHTML = "<p>$bodyHTML</p>"
        }
        return "<html>$head<body>${webViewBreak(bodyHTML)}</body></html>"
    }

    companion object {
        fun webViewBreak(data: String): String {
            var data = data
            // "<p></p>" is exactly 7 characters, so an empty paragraph is left unstyled.
            if (data.length > 7 && data.contains("<p>") && data.contains("</p>")) {
                data = data.replace("<p>".toRegex(), "<p style=\"word-break:break-all\">")
            }
            return data
        }
    }
}
