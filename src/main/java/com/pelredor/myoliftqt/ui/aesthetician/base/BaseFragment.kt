package com.pelredor.myoliftqt.ui.aesthetician.base

import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.pelredor.myoliftqt.BR
import com.pelredor.myoliftqt.R

/**
 * This is base class for all fragments.
 * This class help to initialize view model and its views.
 */
abstract class BaseFragment<VM : BaseSessionViewModel, B : ViewDataBinding, CH : BaseClickHandlers> : Fragment(),BaseView<VM, CH> {

    /**
     * Simple name of the runtime subclass, so log tags name the concrete fragment.
     */
    protected val TAG = this::class.java.simpleName

    lateinit var binding: B
        protected set
    lateinit var displayAlertDialog: AlertDialog
    private var isProbablyRunningOnEmulator = false
    val allLiveData = mutableListOf<LiveData<*>>()
    /**
     * View model for data and communication with its tasks.
     * This lib Class help to manages UI related data in a lifecycle aware way.
     */
    val viewModel: VM by lazy {
        // Created on first access, which is normally the BR.viewModel binding in onCreateView; the
        // factory receives activity, which is null before attach.
        ViewModelProvider(
            this,
            AppViewModelFactory(activity)
        ).get(viewModelClass())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Layout from layout() must be a data binding layout, or inflate returns null and the
        // lateinit assignment fails.
        binding = DataBindingUtil.inflate(inflater, layout(), container, false)
        // Set before the variables so LiveData in layout expressions follows the view lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setVariable(BR.viewModel, viewModel)
        binding.setVariable(BR.handlers, getClickHandlers())
        // Cleared before setupViewModel so the list holds only what this view registers.
        allLiveData.clear()
        setupViewModel()
        return binding.root
    }

    /**
     * Null LiveData is ignored. Observers are bound to the view lifecycle, so they are removed
     * when the view is destroyed; the LiveData is also tracked in allLiveData.
     */
    open fun <P:Any?>observe(liveData: LiveData<P>?, observer: Observer<P>) {
        liveData?.apply {
            allLiveData.add(this)
            observe(this@BaseFragment.viewLifecycleOwner, observer)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        allLiveData.forEach {
            it.removeObservers(this)
        }
    }

    override fun onDetach()
    {
        super.onDetach()
        allLiveData.forEach {
            it.removeObservers(this)
        }
    }


    /**
     * This method is use to manage all click listener, UI changes and observes in viewmodel of all views with its lifecycle.
     */
    protected open fun setupViewModel() {}

    /**
     * Nested type, distinct from the top-level DialogAction; displayAlertPopup sends these values.
     */
    enum class DialogAction { POSITIVE, NEGATIVE, NONE }

    /**
     * Does nothing while detached. Each call replaces displayAlertDialog with a new dialog.
     */
    fun displayAlertPopup(dialogTitle: Int, msg: String, positiveText: Int, negativeText: Int, onDialogActionListener: OnDialogActionListener) {
        context?.also { context ->
            val builder = AlertDialog.Builder(
                context, R.style.AlertDialogTheme)
            // Chain together various setter methods to set the dialog characteristics
            builder.setTitle(dialogTitle)
                .setMessage(msg)
                .setPositiveButton(
                    positiveText
                ) { dialog: DialogInterface, _: Int ->
                    if (this@BaseFragment.context != null) {
                        // Listener runs only while the fragment is attached; data is always an
                        // empty string.
                        onDialogActionListener.onAction(DialogAction.POSITIVE, "")
                        dialog.dismiss()
                    }
                }

            // Passing 0 as negativeText omits the negative button.
            if (negativeText != 0) {
                builder.setNegativeButton(
                    negativeText
                ) { dialog: DialogInterface, _: Int ->
                    if (this@BaseFragment.context != null) {
                        onDialogActionListener.onAction(DialogAction.NEGATIVE, "")

                        dialog.dismiss()
                    }
                }
            }
            // Not cancelable, so only a button click closes the dialog.
            builder.setCancelable(
                false
            )

            displayAlertDialog = builder.create()
            displayAlertDialog.show()
        }
    }

    fun isDisplayAlertDialog(): Boolean {
        // Initialization check avoids an exception before the first popup is shown.
        return ::displayAlertDialog.isInitialized && displayAlertDialog.isShowing
    }

    fun isProbablyRunningOnEmulator(): Boolean {
        return isProbablyRunningOnEmulator
    }

    open fun canMakeSmores(): Boolean {
        // True on API 23 and above, where runtime permissions apply.
        return Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
    }

    /**
     * Returns the permissions not yet granted, in input order; empty input gives an empty list.
     */
    open fun findUnAskedPermissions(wanted: ArrayList<String>): ArrayList<String> {
        val result: ArrayList<String> = ArrayList()
        for (perm in wanted) {
            if (!hasPermission(perm)) {
                result.add(perm)
            }
        }
        return result
    }


    /**
     * Below API 23, permissions count as granted. A detached fragment reports false.
     */
    open fun hasPermission(permission: String):kotlin.Boolean {
        return if (canMakeSmores()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
               context?.run{
                    // This return exits hasPermission directly, not only the run block.
                    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
               }?: false
            } else true
        } else true
    }


    open fun showMessageOKCancel(message: String, okListener: DialogInterface.OnClickListener) {
        context?.let {
            AlertDialog.Builder(it)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show()
        }
    }
}
