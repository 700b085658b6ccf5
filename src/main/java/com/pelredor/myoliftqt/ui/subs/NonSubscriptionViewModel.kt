/*
 * Holds the application, the API repository and an optional database repository for the
 * non-subscription screen; it has no logic of its own.
 */
package com.pelredor.myoliftqt.ui.subs

import androidx.lifecycle.ViewModel

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository

class NonSubscriptionViewModel(
    val appApplication: AppApplication,
    val apiRepository: ApiRepository,
    val dbRepo: DBRepository?
) : ViewModel()
