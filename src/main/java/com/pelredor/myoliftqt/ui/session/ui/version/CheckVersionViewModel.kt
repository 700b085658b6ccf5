/*
 * View model for the check-version screen, built on BaseBLEServiceViewModel. It exposes the
 * AppApplication it was built with and two LiveData flags that observers read.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import androidx.lifecycle.MutableLiveData
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseBLEServiceViewModel

class CheckVersionViewModel(
    private val application: AppApplication,
    override val apiRepository: ApiRepository,
    val dbRepo: DBRepository?) : BaseBLEServiceViewModel(application,
    apiRepository,dbRepo) {

    /**
     * Neither flag has an initial value, so each reads null until something sets it.
     */
    val isDeviceConnectedLD = MutableLiveData<Boolean>()
    val showProgressSpinnerLD = MutableLiveData<Boolean>()

    fun getApplication_2(): AppApplication = application

}
