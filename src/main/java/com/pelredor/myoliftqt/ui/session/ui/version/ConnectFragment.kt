/*
 * First screen of the connect flow. It inflates its binding, and a tap on the connect button
 * replaces the activity's container with CheckVersionFragment on the back stack, so back returns
 * here.
 */
package com.pelredor.myoliftqt.ui.session.ui.version

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.databinding.FragmentConnectBinding

class ConnectFragment : Fragment() {
    lateinit var mBinding: FragmentConnectBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        mBinding = FragmentConnectBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnConnect.setOnClickListener {
            // The safe calls make the tap do nothing once the fragment is no longer attached to an
            // activity.
            activity?.supportFragmentManager?.beginTransaction()?.replace(
                R.id.container,
                CheckVersionFragment()
            )?.addToBackStack(null)?.commit()
        }
    }



}
