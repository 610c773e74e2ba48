/*
 * Result callback whose success and error methods both also carry a loading flag and an extra
 * content value.
 */
package com.ixvera.housemore.settings.interfaces

interface CommonBackLoading<T> {
    fun getSucc(data: T, isLoading: Boolean, content: Any?)
    fun getError(code: Int, error: String?, isLoading: Boolean, content: Any?)
}
