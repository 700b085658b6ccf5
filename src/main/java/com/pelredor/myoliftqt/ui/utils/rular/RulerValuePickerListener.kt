package com.pelredor.myoliftqt.ui.utils.rular

/**
 * Told of the value under the centre of a RulerValuePicker: continuously while it moves, and once
 * when it settles on a whole value.
 */
interface RulerValuePickerListener {
    fun onValueChange(selectedValue: Int)
    fun onIntermediateValueChange(selectedValue: Int)
}
