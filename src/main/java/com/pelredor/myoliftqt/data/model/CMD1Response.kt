/*
 * Mutable holder for a CMD1code, null until set, and Long values.
 */
package com.pelredor.myoliftqt.data.model

import com.pelredor.myoliftqt.service.CMD1code

class CMD1Response {
    var code: CMD1code? = null
    val data = ArrayList<Long>()
}
