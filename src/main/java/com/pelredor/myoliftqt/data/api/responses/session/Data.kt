/*
 * Groups the basic, intermediate and advance microcurrent responses, any of which may be null,
 * with a required focus area.
 */
package com.pelredor.myoliftqt.data.api.responses.session

import com.pelredor.myoliftqt.data.api.responses.profile.FocusArea
import com.pelredor.myoliftqt.data.api.responses.profile.MicroCurrentResponse

data class Data(
    val intermediate: MicroCurrentResponse?,
    val basic: MicroCurrentResponse?,
    val advance: MicroCurrentResponse?,
    val focusArea: FocusArea
)
