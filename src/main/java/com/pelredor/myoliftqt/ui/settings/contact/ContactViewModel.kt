/*
 * Adds no behaviour of its own to BaseSessionViewModel, forwarding the application, the API
 * repository and the nullable DB repository to it and exposing them as properties.
 */
package com.pelredor.myoliftqt.ui.settings.contact

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel

class ContactViewModel(
    @get:JvmName("getApplication_2") val appApplication: AppApplication,
    val apiRepository: ApiRepository,
    val dbRepository: DBRepository?
) : BaseSessionViewModel(appApplication, apiRepository, dbRepository) {

}
