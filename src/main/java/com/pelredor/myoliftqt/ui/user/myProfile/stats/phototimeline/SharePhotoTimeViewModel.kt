/*
 * A ViewModel with no members of its own. It passes the application and both repositories to
 * BaseSessionViewModel and exposes the application and API repository as public properties.
 */
package com.pelredor.myoliftqt.ui.user.myProfile.stats.phototimeline

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel

class SharePhotoTimeViewModel(val application: AppApplication, val apiRepository: ApiRepository, dbRepository: DBRepository?) : BaseSessionViewModel(application, apiRepository, dbRepository) {
}
