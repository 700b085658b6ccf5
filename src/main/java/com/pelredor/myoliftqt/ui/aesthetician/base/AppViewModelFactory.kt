/*
 * Builds each screen's view model from the activity it is given, supplying a new ApiRepository and
 * the application's DBRepository. A ViewModelProvider calls create with the requested class. The
 * when block tests that class against each known view model in turn and constructs the first
 * match. Depending on the constructor, the extra argument is either the activity or the
 * AppApplication. An unknown class or a null activity ends in IllegalArgumentException instead of
 * a returned view model.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.ui.aesthetician.AestheticianViewModel
import com.pelredor.myoliftqt.ui.assesment.loader.LoaderViewModel
import com.pelredor.myoliftqt.ui.forgotPassword.ForgotPasswordViewModel
import com.pelredor.myoliftqt.ui.login.LoginViewModel
import com.pelredor.myoliftqt.ui.main.MainViewModel
import com.pelredor.myoliftqt.ui.main.name.NameViewModel
import com.pelredor.myoliftqt.ui.offline_treatment.OfflineTreatmentViewModel
import com.pelredor.myoliftqt.ui.register.RegisterViewModel
import com.pelredor.myoliftqt.ui.session.SessionViewModel
import com.pelredor.myoliftqt.ui.session.ui.all.AllSessionViewModel
import com.pelredor.myoliftqt.ui.session.ui.all.custom.CustomViewModel
import com.pelredor.myoliftqt.ui.session.ui.detail.SessionDetail2ViewModel
import com.pelredor.myoliftqt.ui.session.ui.postAssessment.PostAssessmentViewModel
import com.pelredor.myoliftqt.ui.session.ui.today.TodaySessionViewModel
import com.pelredor.myoliftqt.ui.session.ui.version.CheckVersionViewModel
import com.pelredor.myoliftqt.ui.settings.SettingsViewModel
import com.pelredor.myoliftqt.ui.settings.contact.ContactViewModel
import com.pelredor.myoliftqt.ui.settings.device_info.DeviceInfoViewModel
import com.pelredor.myoliftqt.ui.subs.NonSubscriptionViewModel
import com.pelredor.myoliftqt.ui.subs.SubscriptionPlanViewModel
import com.pelredor.myoliftqt.ui.user.editProfile.ProfileViewModel
import com.pelredor.myoliftqt.ui.user.myProfile.MyProfileViewModel
import com.pelredor.myoliftqt.ui.user.myProfile.history.HistoryViewModel
import com.pelredor.myoliftqt.ui.user.myProfile.stats.StatsViewModel
import com.pelredor.myoliftqt.ui.user.myProfile.verifyEmail.VerifyViewModel

class AppViewModelFactory(val context: FragmentActivity?) : ViewModelProvider.Factory {

    /**
     * modelClass.isAssignableFrom(X) is true when X is modelClass or a subtype of it, so a request
     * for a shared supertype would build whichever listed subclass comes first. For the concrete
     * classes listed, the order does not matter. Each branch casts to T without a check, and the
     * cast holds because the type built is the type that matched.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        context?.let { activity->
            val apiRepository = ApiRepository(activity)
            // If the activity has no application, dbApiRepository is null and the branches that
            // take it pass null on. If the application is not an AppApplication, the cast throws
            // ClassCastException.
            val dbApiRepository: DBRepository? = if(activity.application != null) {
                (activity.application as AppApplication).repository
            }else null
            return  with(modelClass){
                when {
                    // The first six view models take only the API repository and the activity,
                    // with no database repository.
                    isAssignableFrom(RegisterViewModel::class.java) -> {
                        RegisterViewModel(apiRepository, activity) as T}
                    isAssignableFrom(LoginViewModel::class.java) -> {
                        LoginViewModel(apiRepository, activity) as T}
                    isAssignableFrom(ForgotPasswordViewModel::class.java) -> {
                        ForgotPasswordViewModel(apiRepository, activity) as T}
                    isAssignableFrom(VerifyViewModel::class.java) -> {
                        VerifyViewModel(apiRepository, activity) as T}
                    isAssignableFrom(MainViewModel::class.java) -> {
                        MainViewModel(apiRepository, activity) as T}
                    isAssignableFrom(NameViewModel::class.java) -> {
                        NameViewModel(apiRepository, activity) as T}
                    // These three take both repositories plus the activity, and dbApiRepository
                    // may be null here.
                    isAssignableFrom(LoaderViewModel::class.java) -> {
                        LoaderViewModel(apiRepository,dbApiRepository, activity) as T}
                    isAssignableFrom(TodaySessionViewModel::class.java) -> {
                        TodaySessionViewModel(apiRepository,dbApiRepository, activity) as T}
                    isAssignableFrom(CustomViewModel::class.java) -> {
                        CustomViewModel(apiRepository,dbApiRepository, activity) as T}
                    // From here on, the constructors take the AppApplication instead of the
                    // activity. This cast has no null check, so a missing or differently typed
                    // application throws here instead of passing null.
                    isAssignableFrom(SessionDetail2ViewModel::class.java) -> {
                        SessionDetail2ViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(PostAssessmentViewModel::class.java) -> {
                        PostAssessmentViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(SessionViewModel::class.java) -> {
                        SessionViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(ProfileViewModel::class.java) -> {
                        ProfileViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(SettingsViewModel::class.java) -> {
                        SettingsViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(MyProfileViewModel::class.java) -> {
                        MyProfileViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(StatsViewModel::class.java) -> {
                        StatsViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(DeviceInfoViewModel::class.java) -> {
                        DeviceInfoViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(ContactViewModel::class.java) -> {
                        ContactViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(AllSessionViewModel::class.java) -> {
                        AllSessionViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(OfflineTreatmentViewModel::class.java) -> {
                        OfflineTreatmentViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(HistoryViewModel::class.java) -> {
                        HistoryViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(AestheticianViewModel::class.java) -> {
                        AestheticianViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(CheckVersionViewModel::class.java) -> {
                        CheckVersionViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(NonSubscriptionViewModel::class.java) -> {
                        NonSubscriptionViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    isAssignableFrom(SubscriptionPlanViewModel::class.java) -> {
                        SubscriptionPlanViewModel((activity.application as AppApplication),apiRepository,dbApiRepository) as T}
                    else -> {
                        // Reached for any class that is neither listed nor a supertype of a listed
                        // class.
                        throw IllegalArgumentException("Unknown ViewModel class")
                    }
                }

            }

        }?:run {
            // Reached only when context is null, because every path inside let either returns or
            // throws.
            throw IllegalArgumentException("Activity instance is null")
        }

    }
}
