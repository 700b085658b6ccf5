/*
 * Wraps an operation's outcome as either Success with data or an error, with or without an integer
 * code. toString's when is exhaustive over the sealed subclasses, so adding one will not compile
 * until it is handled there.
 */
package com.pelredor.myoliftqt.data.api.base

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: Exception) : Result<Nothing>()
   data class ErrorWithCode(val exception: Exception, val errorCode: Int) : Result<Nothing>()

    override fun toString(): String {
        return when (this) {
            is Success<*> -> "Success[data=$data]"
            is Error -> "Error[exception=$exception]"
            is ErrorWithCode -> "Error[Error Code $errorCode exception=$exception]"
        }
    }
}
