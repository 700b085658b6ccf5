/*
 * Shows the expert tab and turns the view model's state and one-shot events into UI actions. On
 * view creation it seeds the sort label and mile count and observes search text, featured
 * visibility, the call schedule message, contact events and the meeting link. It then wires the
 * call button and loads data through askPermission. The filter and sort dialogs work on local
 * copies and pass the result to the view model only on save, which triggers a new fetch. Contact
 * actions and the meeting link end in intents started by open.
 */
package com.pelredor.myoliftqt.ui.aesthetician

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.SeekBar

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.pelredor.myoliftqt.R
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Aestheticians
import com.pelredor.myoliftqt.data.api.responses.aestheticians.Expertise
import com.pelredor.myoliftqt.databinding.AestheticianFragmentBinding
import com.pelredor.myoliftqt.databinding.DialogFilterBinding
import com.pelredor.myoliftqt.databinding.DialogSortBinding
import com.pelredor.myoliftqt.service.LocationTrack
import com.pelredor.myoliftqt.ui.aesthetician.base.BaseFragment

/**
 * The "talk to an expert" tab: experts near the user, with search, filter and sort dialogs, likes,
 * call, email and website, and scheduling or joining a Zoom call.
 */
class AestheticianFragment :
    BaseFragment<AestheticianViewModel, AestheticianFragmentBinding, AestheticianClickHandlers>() {

    /**
     * Given to the base fragment for the layout's clicks; each handler only opens its dialog.
     */
    override fun getClickHandlers(): AestheticianClickHandlers {
        return object : AestheticianClickHandlers {
            override fun onFilterClick(view: View) {
                showFilterDialog()
            }

            override fun onSort(view: View) {
                showSortDialog()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Until a sort is chosen, the sort label keeps the layout's own text.
        if (viewModel.sortByDisplayText.value == null) {
            viewModel.sortByDisplayText.value = binding.tvSort.text.toString()
        }
        // Reads the radius from the request, which lives in the view model, so the count survives
        // the view being recreated.
        binding.tvMilesCount.text = viewModel.request.radius.toString()
        // Every text change goes to search, which debounces it and skips text equal to the current
        // search.
        observe(viewModel.searchText) { viewModel.search(it) }
        observe(viewModel.isFeaturedAvailable) {
            binding.groupFeatured.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        observe(viewModel.zoomLimit) { binding.tvSchedule.text = it?.message }
        observe(viewModel.expertEvent) { event ->
            event?.let {
                contactExpert(it.first, it.second)
                // Cleared after handling so that a re-observed value, as after the view is
                // recreated, does not repeat the action.
                viewModel.expertEvent.value = null
            }
        }
        observe(viewModel.joinUrl) { url ->
            url?.let {
                open(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
                // Cleared the same way, so the link opens only once.
                viewModel.joinUrl.value = null
            }
        }
        binding.btnCreateZoom.setOnClickListener {
            // A scheduled call is joined; otherwise a new call is scheduled.
            if (viewModel.isScheduledStatus.value == true) viewModel.joinZoomCall() else viewModel.scheduleZoomCall()
        }
        askPermission()
    }

    /**
     * Loads the experts around the user's location. Without a location permission it asks for one
     * (request 103); SessionActivity calls this again once it is granted.
     */
    fun askPermission() {
        val activity = activity ?: return
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // Either permission being granted is enough to read a location and fetch.
        if (permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            val location = LocationTrack(activity)
            viewModel.request.latitude = location.getLatitude1()
            viewModel.request.longitude = location.getLongitude1()
            // The listener is stopped at once because each load uses a single reading.
            location.stopListener()
            viewModel.fetchAestheticians()
        } else {
            ActivityCompat.requestPermissions(activity, permissions, 103)
        }
    }

    private fun contactExpert(expert: Aestheticians, event: EXPERT_EVENT) {
        when (event) {
            // A dial intent only opens the dialer with the number filled in, so no call permission
            // is needed.
            EXPERT_EVENT.CALL -> open(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${expert.phone}")))
            EXPERT_EVENT.EMAIL -> open(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${expert.email}")))
            // An expert with no website does nothing; any other event value falls through to the
            // else branch and is ignored.
            EXPERT_EVENT.WEB -> expert.website?.let { open(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            else -> Unit
        }
    }

    private fun open(intent: Intent) {
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e(TAG, "no app for $intent", e)
        }
    }

    /**
     * Distance radius and expertise; the expertise rows toggle on tap.
     */
    private fun showFilterDialog() {
        val dialogBinding = DialogFilterBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        // Fresh copies are marked from the current request, so toggling rows changes nothing until
        // the user saves.
        val expertise = ArrayList(viewModel.expertiseOptions.map { name ->
            Expertise(name).apply { isSelected = name in viewModel.request.expertise }
        })
        val adapter = ExpertiseRVAdapter(R.layout.item_expertise) { item, position ->
            item.isSelected = !item.isSelected
            // Only the tapped row is redrawn.
            dialogBinding.rvExpertise.adapter?.notifyItemChanged(position)
        }
        adapter.addExpertiseList(expertise)
        dialogBinding.rvExpertise.adapter = adapter
        // The seek bar starts at the current radius; the label follows its progress as it moves.
        dialogBinding.seekBar.progress = viewModel.request.radius
        dialogBinding.tvSelectDistance.text = viewModel.request.radius.toString()
        dialogBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                dialogBinding.tvSelectDistance.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSaveChanges.setOnClickListener {
            // Only checked names are sent; mapNotNull drops options that have no name.
            viewModel.applyFilter(dialogBinding.seekBar.progress, expertise.filter { it.isSelected }.mapNotNull { it.name })
            // Refreshed here because onViewCreated sets the label only once.
            binding.tvMilesCount.text = viewModel.request.radius.toString()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Distance or rating; the two options sit in separate cards, so they are kept exclusive here.
     */
    private fun showSortDialog() {
        val dialogBinding = DialogSortBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.rbDistance.isChecked = viewModel.request.trueDistanceOrFalseRating
        dialogBinding.rbRating.isChecked = !viewModel.request.trueDistanceOrFalseRating
        // Each listener unchecks the other. Setting a button to the state it already has fires no
        // callback, so the pair settles: checking rating unchecks distance, whose listener re-sets
        // rating to true and stops there.
        dialogBinding.rbDistance.setOnCheckedChangeListener { _, checked -> dialogBinding.rbRating.isChecked = !checked }
        dialogBinding.rbRating.setOnCheckedChangeListener { _, checked -> dialogBinding.rbDistance.isChecked = !checked }
        dialogBinding.cvSortDistance.setOnClickListener { dialogBinding.rbDistance.isChecked = true }
        dialogBinding.cvSortRating.setOnClickListener { dialogBinding.rbRating.isChecked = true }
        dialogBinding.ivClose.setOnClickListener { dialog.dismiss() }
        dialogBinding.btnSaveChanges.setOnClickListener {
            val byDistance = dialogBinding.rbDistance.isChecked
            // The visible text of the chosen option becomes the sort label.
            val label = if (byDistance) dialogBinding.tvDistance.text else dialogBinding.tvRating.text
            viewModel.applySort(byDistance, label.toString())
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun layout(): Int {
        return R.layout.aesthetician_fragment
    }

    override fun viewModelClass(): Class<AestheticianViewModel> {
        return AestheticianViewModel::class.java
    }
}
