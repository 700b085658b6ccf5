/*
 * Wraps a lambda as a LiveData Observer: onChanged passes each value straight to it, and equality
 * and hash code come from the wrapped lambda.
 */
package com.pelredor.myoliftqt.ui.session

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/*
    Adapts a function to a LiveData Observer
 */

internal class FunctionObserver<T>(private val function: (T?) -> Unit) : Observer<T?>, FunctionAdapter {
    override fun onChanged(t: T?) {
        function(t)
    }

    override fun equals(other: Any?): Boolean {
        // Two wrappers around the same lambda compare equal, so collections matching observers by
        // equals treat them as one.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
