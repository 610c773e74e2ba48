package com.ixvera.pinkparty.mine.utils

import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixvera.pinkparty.base.app.BaseRequestApi
import com.ixvera.pinkparty.mine.MineRequestApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Exchanges a one-tap login token for the phone number behind it, through the one-tap sign-in
 * endpoint. Blocking, so it must run off the main thread (see ExecutorManager).
 */
object MockRequest {
    private val client by lazy { OkHttpClient() }

    /** The number, or null when the service refuses the token or cannot be reached. */
    fun getPhoneNumber(token: String?): String? {
        val body = Gson().toJson(mapOf("loginType" to "ONE_KEY_SMS", "token" to token))
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(BaseRequestApi.getUrl(MineRequestApi.URL_LOGIN_ONEKEY)).post(body).build()
        return try {
            client.newCall(request).execute().use { response ->
                val json = JsonParser.parseString(response.body?.string() ?: "").asJsonObject
                if (json.get("code")?.asString != "1") return null
                json.getAsJsonObject("data")?.getAsJsonObject("userinfo")?.get("_mobile")?.asString
            }
        } catch (e: Exception) {
            null
        }
    }
}
