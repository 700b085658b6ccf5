package com.pelredor.myoliftqt.data.api.responses.aestheticians

/**
 * One chip in an aesthetician's row: a field of expertise or the years of experience.
 */
class Expertise(val name: String?) {
    var isSelected: Boolean = false
}
