/*
 * Declares a view model that takes an ApiRepository and a FragmentActivity but passes only the
 * repository to BaseViewModel.
 */
package com.pelredor.myoliftqt.ui.main.name

import androidx.fragment.app.FragmentActivity
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseViewModel

class NameViewModel(apiRepository: ApiRepository, context: FragmentActivity) : BaseViewModel(apiRepository) {
}
