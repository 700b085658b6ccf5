/*
 * Shows a bottom-anchored dialog for building a custom session: the user picks one applicator and
 * one waveform from two horizontal lists, then saves, starts, or enters app-free mode through
 * CustomViewModel. onViewCreated reads the session type argument, asks the view model for session
 * detail and hides buttons to suit that type; the lists are built only once apiStatus reports
 * DB_FETCH_SUCCESS. Each button records a DialogState before calling saveSession, and when
 * previousSession arrives while apiStatus is API_SUCCESS the dialog dismisses itself after 500 ms.
 * dismiss then hands the saved session to the listener chosen by that state, clears the check
 * flags and resets the state to NONE.
 */
package com.pelredor.myoliftqt.ui.session.ui.all.custom

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.databinding.CustomSessionFragmentBinding
import com.pelredor.myoliftqt.ui.aesthetician.base.AppViewModelFactory
import com.pelredor.myoliftqt.ui.aesthetician.base.OnSessionSaveListener
import com.pelredor.myoliftqt.ui.session.ui.adapter.ChooseApplicatorRVAdapter
import com.pelredor.myoliftqt.ui.session.ui.adapter.ChooseWaveformRVAdapter
import com.pelredor.myoliftqt.ui.session.ui.adapter.CustomSession
import com.pelredor.myoliftqt.ui.utils.AppUtility

class CustomSessionFragment:DialogFragment() {
    private val TAG=CustomSessionFragment::class.java.name
    lateinit var mBinding: CustomSessionFragmentBinding
    private lateinit var customViewModel: CustomViewModel
    private lateinit var customAdapter: ChooseApplicatorRVAdapter
    private lateinit var customWaveFormAdapter: ChooseWaveformRVAdapter
    private var onSaveSession: OnSessionSaveListener? = null
    enum class DialogState {
        NONE, CLOSE, START_SESSION, SAVE, START_APP_FREE_MODE
    }

    private var dialogState = DialogState.NONE

    /**
     * If super.show throws, the fragment is added through its own transaction with
     * commitAllowingStateLoss, which does not throw when the manager's state is already saved, so
     * the dialog still appears.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        }
    }

    fun setOnSessionSaveListener(saveListener: OnSessionSaveListener) {
        this.onSaveSession = saveListener
    }

    companion object {
        const val SESSION_TYPE ="session_type"

        /**
         * The listener is set through a setter and no arguments Bundle is created here, so
         * SESSION_TYPE is present only if the caller adds it; without it type is null and neither
         * branch in onViewCreated runs.
         */
        fun newInstance(saveListener: OnSessionSaveListener): CustomSessionFragment {
            val fragment1 = CustomSessionFragment()
            fragment1.setOnSessionSaveListener(saveListener)
            return fragment1
        }
    }

    override fun onStart() {
        super.onStart()
        // Height comes from the whole system display, not the window: on a 2000 px tall screen the
        // dialog is 1600 px tall, pinned to the bottom.
        val height = Resources.getSystem().displayMetrics.heightPixels

        dialog!!.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (height*.80).toInt())
        dialog!!.window?.setDimAmount(0f)
        dialog!!.window?.setGravity(Gravity.BOTTOM)
        // Rounded top corners as the dialog background
        context?.let {
            val drawable = ContextCompat.getDrawable(
                it,
                R.drawable.rounded_top_corner
            )
            dialog!!.window?.setBackgroundDrawable(
                drawable
            )
        }
        // Back press and outside touches cannot close the dialog, so it closes through ivClose, a
        // finished save, or onStateChanged.
        dialog!!.setCancelable(false)
        dialog!!.window?.attributes?.windowAnimations  = R.style.DialogAnimation
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the style to take
        // effect.
        setStyle(STYLE_NO_TITLE, R.style.Custom_Dialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = CustomSessionFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        customViewModel =
            ViewModelProvider(this, AppViewModelFactory(activity)).get(
                CustomViewModel::class.java
            )
        AppUtility.debugLog(TAG," on view created $arguments")
        val type = arguments?.getString(SESSION_TYPE)
        type?.let {
            // Detail is requested for any non-null type; only "APP_FREE_MODE" changes the layout
            // below.
            customViewModel.getSessionDetail(it)
            when(it){
                "APP_FREE_MODE"->{
                    val params=mBinding.btnSaveSession.layoutParams
                    params.width=ViewGroup.LayoutParams.MATCH_PARENT
                    mBinding.btnStartSession.visibility=View.GONE
                    mBinding.layoutCustomSession.visibility=View.GONE
                    mBinding.btnSaveSession.layoutParams=params
                    mBinding.btnSaveSession.background =
                        context?.let { it1 -> ContextCompat.getDrawable(it1, R.drawable.ic_button_black) }
                }
                else->{
                    mBinding.btnAppFreeMode.visibility=View.GONE
                }
            }

        }
        // Binding the view model with a lifecycle owner lets LiveData expressions in the layout
        // update on their own.
        mBinding.customVM=customViewModel
        mBinding.lifecycleOwner=this
        initListener()
    }

    private fun initView(){
        // Runs on every DB_FETCH_SUCCESS, so each run builds fresh adapters for both lists; tap
        // callbacks route to the single-selection handlers below.
        customAdapter = ChooseApplicatorRVAdapter(R.layout.item_custom_session){session,pos->
            adapterOnclick(session,pos)
        }
        mBinding.rvApplicator.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        mBinding.rvApplicator.adapter = customAdapter

        customWaveFormAdapter = ChooseWaveformRVAdapter(R.layout.item_custom_waveform){session,pos->
            adapterOnclick2(session,pos)
        }
        mBinding.rvWaveform.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
        mBinding.rvWaveform.adapter = customWaveFormAdapter
    }

    private fun initListener() {
        mBinding.ivClose.setOnClickListener {
            dialogState = DialogState.CLOSE
            dismiss()
        }
        mBinding.btnStartSession.setOnClickListener {
            dialogState = DialogState.START_SESSION
            customViewModel.saveSession(mBinding.coordinatorCustomSession)
        }
        mBinding.btnSaveSession.setOnClickListener {
            dialogState = DialogState.SAVE
            customViewModel.saveSession(mBinding.coordinatorCustomSession)
        }
        mBinding.btnAppFreeMode.setOnClickListener {
            dialogState = DialogState.START_APP_FREE_MODE
            // The session type is set before saveSession so that the save sees APP_FREE_MODE.
            customViewModel.mSessionType = CustomSession.SessionType.APP_FREE_MODE
            customViewModel.saveSession(mBinding.coordinatorCustomSession)
        }
        // The name box and its save/edit icons look active (alpha 1.0) only while the text field
        // has focus, and dimmed to 0.5 otherwise.
        mBinding.edCustomSession.setOnFocusChangeListener { view, b ->
            if (b) {
                mBinding.layoutCustomSession.background =
                    ContextCompat.getDrawable(view.context, R.drawable.edit_box_active)
                mBinding.ivSave.alpha=1.0f
                mBinding.ivEdit.alpha=1.0f

            } else {
                mBinding.layoutCustomSession.background =
                    ContextCompat.getDrawable(view.context, R.drawable.edit_box1)
                mBinding.ivSave.alpha=.5f
                mBinding.ivEdit.alpha=.5f
            }
        }
        customViewModel.apiStatus.observe(viewLifecycleOwner, Observer { status ->

            when (status) {
                RetrofitBuilder.ApiStatus.DB_FETCH_SUCCESS -> {
                    initView()
                }
                else->{}
            }
        })
        customViewModel.previousSession.observe(viewLifecycleOwner, Observer {
            it?.let {
               // Auto-dismiss needs both API_SUCCESS and a state set by a button, so an emission
               // while the state is NONE leaves the dialog open; the 500 ms delay keeps the dialog
               // visible briefly before it closes.
               if(customViewModel.apiStatus.value==RetrofitBuilder.ApiStatus.API_SUCCESS && (dialogState== DialogState.START_SESSION || dialogState== DialogState.CLOSE || dialogState== DialogState.SAVE || dialogState== DialogState.START_APP_FREE_MODE)){
                   Handler(Looper.getMainLooper()).postDelayed({
                       dismiss()
                   }, 500)
                }
            }
        })
        // An appFreeModeId of 0L gives the app-free button a black background; any other id turns
        // it green.
        customViewModel.appFreeModeId.observe(viewLifecycleOwner, Observer {
            mBinding.btnAppFreeMode.background =
                context?.let { it1 -> ContextCompat.getDrawable(it1, if(it==0L) R.drawable.ic_button_black else R.drawable.ic_button_green) }
        })

    }

    override fun dismiss() {
        // isChecked lives on enum constants and is therefore shared by every instance; clearing it
        // here means the next dialog opens with nothing checked.
        for(applicator in CustomSession.Applicator.values()) applicator.isChecked = false
        for(waveform in CustomSession.Waveform.values()) waveform.isChecked = false
        // START_SESSION calls onSessionStart, SAVE and CLOSE both call onSessionSave, and
        // START_APP_FREE_MODE also passes segmentList; each call is made only when previousSession
        // holds a value, and NONE makes no call.
        when (dialogState) {
            DialogState.START_SESSION -> onSaveSession?.run{
                customViewModel.previousSession.value?.let { this.onSessionStart(it) }
            }
            DialogState.SAVE -> onSaveSession?.run{
                customViewModel.previousSession.value?.let { this.onSessionSave(it) }
            }
            DialogState.CLOSE -> onSaveSession?.run{
                customViewModel.previousSession.value?.let { this.onSessionSave(it) }
            }
            DialogState.START_APP_FREE_MODE -> onSaveSession?.run{
                customViewModel.previousSession.value?.let { this.onAppFreeModeClick(it,customViewModel.segmentList) }
            }
            else -> {

            }
        }
        // Resetting the state stops a later previousSession emission from passing the check in the
        // observer; apiStatus is reset with postValue, so observers see NONE only on a later
        // main-thread pass.
        dialogState = DialogState.NONE
        customViewModel.apiStatus.postValue(RetrofitBuilder.ApiStatus.NONE)
        super.dismiss()
        AppUtility.debugLog(TAG," dismiss called")
    }

    /**
     * Keeps a single selected waveform. The item at the previous position is unchecked and
     * refreshed with a payload, then the new position and item are stored and the tapped item's
     * flag is toggled. Example: item 2 checked, tap item 5, and 2 becomes false while 5 becomes
     * true. Tapping 2 again while it is selected first sets it false and then toggles it back to
     * true, so it stays checked.
     */
    private fun adapterOnclick2(session: CustomSession.Waveform, pos: Int) {
        if(this::customViewModel.isInitialized){
            // A null or NO_POSITION value means nothing has been selected yet, so there is nothing
            // to uncheck.
            if(customViewModel.selectedWaveFormPos.value==null || customViewModel.selectedWaveFormPos.value==RecyclerView.NO_POSITION){
                //do nothing
            }else{
                // Uncheck the previously selected waveform
                customViewModel.selectedWaveFormPos.value?.let {
                    customViewModel.selectedWaveForm.value?.isChecked = false
                    customWaveFormAdapter.notifyItemChanged(it,customViewModel.selectedWaveForm.value)
                }
            }
            customViewModel.selectedWaveFormPos.value = pos
            customViewModel.selectedWaveForm.value = session
            session.isChecked=!session.isChecked
            if(this::customWaveFormAdapter.isInitialized){
                customWaveFormAdapter.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Same single-selection rule as adapterOnclick2, applied to the applicator list and the view
     * model's applicator fields.
     */
    private fun adapterOnclick(session: CustomSession.Applicator1, pos: Int) {
        if(this::customViewModel.isInitialized){
            if(customViewModel.selectedApplicatorPos.value==null || customViewModel.selectedApplicatorPos.value==RecyclerView.NO_POSITION){
                //do nothing
            }else{
                // Uncheck the previously selected applicator
                customViewModel.selectedApplicatorPos.value?.let {
                    customViewModel.selectedApplicator.value?.isChecked = false
                    customAdapter.notifyItemChanged(it,customViewModel.selectedApplicator.value)
                }
            }
            customViewModel.selectedApplicatorPos.value = pos
            customViewModel.selectedApplicator.value =session
            session.isChecked=!session.isChecked
            if(this::customAdapter.isInitialized){
                customAdapter.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Hiding the sheet dismisses the dialog with whatever dialogState was last set; if that state
     * is NONE, no listener callback is made.
     */
    fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss()
        }
    }
}
