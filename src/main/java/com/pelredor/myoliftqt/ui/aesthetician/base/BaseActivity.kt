/*
 * Base for activities that pair a layout's data binding with a view model and a click-handler
 * object. onCreate inflates the layout, gives the binding the view model and click handlers, and
 * then calls setupViewModel, where subclasses register LiveData through observe. Those
 * registrations are kept so that their observers can be removed, and the view model's
 * subscriptions cleared, when the activity finishes. One alert dialog is tracked at a time:
 * displayAlertPopup replaces any existing one, and clearPermissionDialog dismisses it.
 */
package com.pelredor.myoliftqt.ui.aesthetician.base

import android.content.DialogInterface
import android.os.Bundle

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.pelredor.myoliftqt.R

import javax.inject.Inject

abstract class BaseActivity<VM : BaseSessionViewModel, B : ViewDataBinding, CH : BaseClickHandlers> : AppCompatActivity() {

    val TAG = javaClass.simpleName
    protected lateinit var binding: B
    abstract fun getClickHandlers(): CH
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @LayoutRes
    abstract fun layout(): Int

    /**
     * Built through AppViewModelFactory with this activity, not through the injected
     * viewModelFactory. It is first read in onCreate, when the binding receives it, so the view
     * model exists from then on.
     */
    val viewModel by lazy {
        ViewModelProvider(this, AppViewModelFactory(this)).get(viewModelClass())

    }
    private val allLiveData = ArrayList<LiveData<*>>()

    abstract fun viewModelClass(): Class<VM>

    protected open fun setupViewModel() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, layout())
        // Generated binding variable ids for the view model and the click handlers
        binding.setVariable(29, viewModel)
        binding.setVariable(10, getClickHandlers())
        // Lets LiveData exposed to the layout update the views while this activity is active.
        binding.lifecycleOwner = this
        allLiveData.clear()
        setupViewModel()
    }

    /**
     * A null LiveData is ignored, and every non-null one is remembered so that onPause and finish
     * can detach this activity's observers.
     */
    open fun <P> observe(liveData: LiveData<P>?, observer: Observer<P>) {
        if (liveData!=null){
            allLiveData.add(liveData)
            liveData.observe(this, observer)
        }

    }


    override fun onPause() {
        super.onPause()
        // Runs only when finishing, so an ordinary pause keeps the observers and subscriptions in
        // place.
        if (isFinishing) {
            for (liveData in allLiveData) liveData.removeObservers(this)
            viewModel.clearAllSubscriptions()
        }
    }

    override fun finish() {
        for (liveData in allLiveData) liveData.removeObservers(this)
        viewModel.clearAllSubscriptions()
        super.finish()
    }

    private var permissionDialog: AlertDialog? = null

    fun getPermissionDialog(): AlertDialog? {
        return permissionDialog
    }

    fun setPermissionDialog(alertDialog: AlertDialog?) {
        permissionDialog = alertDialog
    }

    fun displayAlertPopup(
        dialogTitle: Int,
        msg: String,
        positiveText: Int,
        negativeText: Int,
        onDialogActionListener: OnDialogActionListener
    ) {
        val builder = AlertDialog.Builder(BaseActivity@ this, R.style.AlertDialogTheme)
        builder.setTitle(dialogTitle)
        builder.setMessage(msg)
        builder.setPositiveButton(
            positiveText
        ) { dialogInterface: DialogInterface, i: Int ->
            onDialogActionListener.onAction(DialogAction.POSITIVE,"")
            dialogInterface.dismiss()
        }

        // Passing 0 as negativeText leaves the dialog with only the positive button.
        if (negativeText != 0) {
            builder.setNegativeButton(
                negativeText
            ) { dialogInterface: DialogInterface, i: Int ->
                onDialogActionListener.onAction(DialogAction.NEGATIVE,"")
                dialogInterface.dismiss()
            }
        }
        builder.setCancelable(false)
        // Any dialog already stored is dismissed before the new one replaces it, so at most one
        // dialog is tracked.
        permissionDialog?.dismiss()
        permissionDialog = builder.create()
        if (permissionDialog != null && !permissionDialog!!.isShowing) {
            val finalMsg = msg
            if (permissionDialog != null) permissionDialog!!.setMessage(finalMsg)
            if (permissionDialog != null) permissionDialog!!.show()
        }
    }

    fun clearPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog!!.dismiss()
            permissionDialog = null
        }
    }
}
