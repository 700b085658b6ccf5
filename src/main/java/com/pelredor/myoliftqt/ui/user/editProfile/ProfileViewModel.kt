/*
 * Backs the profile screen. On creation it fetches the profile from the API, picks known entries
 * out of the response by question text or type, relabels and reformats them, and publishes the
 * ordered list both through LiveData and through the recycler adapter it owns. Tapping an adapter
 * item posts that item to selectedProfileItem. uploadImage sends the path held in imageUrl as a
 * multipart photo, then saves the returned URL to shared preferences and the repository and
 * broadcasts an image update on EventBus.
 */
package com.pelredor.myoliftqt.ui.user.editProfile

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.pelredor.myoliftqt.AppApplication
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.Result
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.api.responses.LoggedUser
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileData
import com.pelredor.myoliftqt.data.api.responses.profile.ProfileResponse
import com.pelredor.myoliftqt.data.api.responses.questionnaire.Category
import com.pelredor.myoliftqt.data.db.repo.DBRepository
import com.pelredor.myoliftqt.eventbus.MessageEvent
import com.pelredor.myoliftqt.eventbus.UpdateEvent
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseSessionViewModel
import com.pelredor.myoliftqt.ui.utils.AppUtility
import com.pelredor.myoliftqt.ui.utils.DOBUtils
import com.pelredor.myoliftqt.ui.utils.ProgressView
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus

class ProfileViewModel(
    val application: AppApplication,
    val apiRepository: ApiRepository,
    dbRepository: DBRepository?,

    ) : BaseSessionViewModel(application,apiRepository,dbRepository) {


    /**
     * Holds null in any slot whose expected answer was missing, so each entry keeps a fixed
     * position in the list order.
     */
    val profileDataList=MutableLiveData<List<ProfileData?>>()
    /**
     * fetchProfile and a successful upload set this to the image value from the server, while
     * uploadImage reads it as a local file path.
     */
    val imageUrl=MutableLiveData<String>()
    var selectedProfileItem= MutableLiveData<ProfileData>()
    var selectedProfilePic=-1

    /**
     * Becomes true after the first successful fetch and is never reset here.
     */
    var isApiCalled=MutableLiveData(false)

    /**
     * Only uploadImage changes this status.
     */
    var apiStatus = MutableLiveData(RetrofitBuilder.ApiStatus.NONE)

    /**
     * The click callback ignores the position-like first and third arguments, and a null item
     * posts nothing.
     */
    private val profileItemRVAdapter = ProfileItemRVAdapter(R.layout.item_profile) { _, data: ProfileData?, _ ->
        data?.let {
            if (data != null) {
                AppUtility.debugLog(TAG," called "+ Gson().toJson(data))
            }
            selectedProfileItem.postValue(data)
        }
    }

    /**
     * Every instance starts loading as soon as it is constructed.
     */
    init {
        fetchProfile()
    }

    fun getProfileItemRVAdapter(): ProfileItemRVAdapter {
        return profileItemRVAdapter
    }

     /**
      * Only a Result.Success is handled; any other result leaves the list, the image and the flags
      * unchanged.
      */
     fun fetchProfile() {

        viewModelScope.launch(Dispatchers.Main) {
                apiRepository.fetchProfile().let { result ->
                    if (result is Result.Success) {
                        ProgressView.hideProgress()
                        val response = result.data as ProfileResponse
                        val data = response.data
                        isApiCalled.postValue(true)

                            // This local list shadows the LiveData field, which is why the field
                            // is reached later through the qualified this.
                            val profileDataList=ArrayList<ProfileData?>()
                            try {

                                // Matched by exact question text; the raw answer is copied into
                                // description because title now carries the display label.
                                val name = data.firstOrNull{(it.question==("Name"))}

                                if (name!=null){
                                    name.title= application.getString(R.string.name)
                                    name.description=name.answer
                                }
                                profileDataList.add(name)
                            }catch (e:Exception){e.printStackTrace()}

                            // compare the cropped image name with the current one
                            AppUtility.debugLog(TAG," image url ${data[1].answer}")

                            // Compares only the text between "-cropped" and the query string, e.g.
                            // "a-cropped12.jpg?t=5" gives "12.jpg", so a change in the query alone
                            // does not reassign imageUrl; when imageUrl is still null, old is ""
                            // and any non-empty result is assigned.
                            val one = data[1].answer.substringAfter("-cropped").substringBefore('?')
                            val old = imageUrl.value.let { it?.substringAfter("-cropped")?.substringBefore('?') ?: ""  }
                            AppUtility.debugLog(TAG," result $one 2$old")
                            if (one!=old) imageUrl.value=data[1].answer

                            try {
                                // The raw date is kept in description, and its first two
                                // dash-separated parts, e.g. "1990-05" from "1990-05-12", are
                                // passed to DOBUtils.dateCompare, whose result replaces the
                                // answer.
                                val dob =data.firstOrNull {(it.type?:"")==(Category.Type.DATE.value)}
                                if (dob!=null) {
                                    dob.title = application.resources.getString(R.string.age)
                                    dob.description=dob.answer
                                    val split = dob.answer.split("-")
                                    val date = split[0] + "-" + split[1]
                                    dob.answer =
                                        DOBUtils.dateCompare(date)
                                            .toString()
                                }
                                profileDataList.add(dob)
                            }catch (e:Exception){
                                e.printStackTrace()
                                val dob =data.firstOrNull {(it.type?:"")==(Category.Type.DATE.value)}
                                if (dob!=null) {
                                    dob.title = application.resources.getString(R.string.age)
                                }
                                profileDataList.add(dob)

                            }

                            val weight = data.firstOrNull {(it.type?:"")==(Category.Type.WEIGHT.value)}
                            if (weight!=null) {
                                weight.title = application.resources.getString(R.string.weight)
                                // A suffix is appended to the stored answer, so the unit becomes
                                // part of the displayed text.
                                weight.answer = weight.answer+" lbs"
                            }
                            profileDataList.add(weight)

                            // adding bubble item
                            profileDataList.addAll(data.filter { it.type==Category.Type.BUBBLE.value })

                            val goal = data.firstOrNull {(it.type?:"")==(Category.Type.MULTIPLE.value)}
                            if (goal!=null) goal.title = application.resources.getString(R.string.goals)
                            profileDataList.add(goal)

                            val subArea = data.firstOrNull {(it.type?:"")==(Category.Type.FACE.value)}
                            if (subArea!=null) subArea.title = application.resources.getString(R.string.focus_area)
                            profileDataList.add(subArea)

                            val currentPlan = data.firstOrNull {it.question==("Current Plan")}
                            if (currentPlan!=null) currentPlan.title = application.resources.getString(R.string.current_plan)
                            profileDataList.add(currentPlan)

                            val reward = data.firstOrNull {it.question==("Reward Point")}
                            if (reward!=null) reward.title = application.resources.getString(R.string.rewards)
                            profileDataList.add(reward)

                            val cash = data.firstOrNull {it.question==("7E Cash")}
                            if (cash!=null) {
                                cash.title = application.resources.getString(R.string._7e_cash)
                                // The answer receives a "$" prefix, e.g. "25" becomes "$25".
                                cash.answer = "$"+cash.answer
                            }
                            profileDataList.add(cash)

                            // Both the LiveData and the adapter get the same list, so observers
                            // and the recycler stay in step.
                            this@ProfileViewModel.profileDataList.postValue(profileDataList)
                            setAdapter(profileDataList)


                    }
                }
        }
    }



    /**
     * Replaces the adapter's list and redraws every row rather than diffing.
     */
    private fun setAdapter(profileDataList: List<ProfileData?>) {
        profileItemRVAdapter.addProfileList(profileDataList)
        profileItemRVAdapter.notifyDataSetChanged()
    }

    /**
     * A null or empty path returns silently without changing apiStatus.
     */
    fun uploadImage() {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val path = imageUrl.value ?: return@launch

                if (TextUtils.isEmpty(path)) return@launch

                val file = File(path)

                // The part is sent under the form field "userPhoto", with the file's own name as
                // its filename.
                val reqFile = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                val filePart = MultipartBody.Part.createFormData(
                    "userPhoto", file.name, reqFile
                )
                val result = apiRepository.updateUserProfilePhoto(filePart)
                if (result is Result.Success) {
                    ProgressView.hideProgress()
                    val body = result.data as LoggedUser

                    val prefs = AppSharedPreferences(application.applicationContext)
                    // Falls back to the local path when the response carries no image URL.
                    val str = body.data?.userDetails?.imageUrl ?: path
                    prefs.putStringValue(AppSharedPreferences.USER_IMAGE, str)

                    imageUrl.value=str
                    // The update event is posted only when the image differs from the repository's
                    // stored value, so listeners are not refreshed for an unchanged image.
                    if(str!=apiRepository.getUserImage()){
                        apiRepository.setUserImage(str)
                        EventBus.getDefault().post(MessageEvent(UpdateEvent.UPDATE_IMAGE))
                    }

                    apiStatus.postValue(RetrofitBuilder.ApiStatus.API_SUCCESS)
                    return@launch
                }
                // Any non-success result is reported as a failure.
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
            } catch (e: Exception) {
                e.printStackTrace()
                ProgressView.hideProgress()
                apiStatus.postValue(RetrofitBuilder.ApiStatus.API_FAILURE)
            }
        }
    }

    /**
     * The call's result is discarded; nothing in this class reports success or failure of the
     * deletion.
     */
    fun deleteAccount(){
        viewModelScope.launch {
            apiRepository.deleteAccount()
        }
    }
}
