/*
 * Result callback with one success method and two error overloads, one taking an Int code and one
 * a nullable String code.
 */
package com.ixvera.housemore.settings.interfaces

interface CommonBack<T> {
    fun getSucc(data: T)
    fun getError(code: Int, error: String?)

    fun getError(code: String?, error: String?)
}
