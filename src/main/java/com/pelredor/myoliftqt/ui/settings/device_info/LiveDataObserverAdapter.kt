/*
 * Wraps a plain function as a LiveData Observer that passes each value to it. Through
 * FunctionAdapter, equals and hashCode compare the wrapped function, so two adapters around one
 * function count as the same observer.
 */
package com.pelredor.myoliftqt.ui.settings.device_info

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            this.functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode() = functionDelegate.hashCode()
}
