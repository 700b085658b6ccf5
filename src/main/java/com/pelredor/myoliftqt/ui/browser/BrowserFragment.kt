/*
 * Shows one web page inside the fragment, picked from the fragment's arguments. onCreateView
 * inflates the binding. onViewCreated then wires the back arrow and turns on JavaScript and DOM
 * storage. It installs a WebViewClient that shows the loading indicator from page start to page
 * finish, and a WebChromeClient that copies each received title into the header. Last, it loads
 * whatever URL pageUrl returns. When pageUrl gives null, nothing is loaded, and the back arrow is
 * the only working control.
 */
package com.pelredor.myoliftqt.ui.browser

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.pelredor.myoliftqt.data.api.base.ApiRepository
import com.pelredor.myoliftqt.data.api.base.RetrofitBuilder
import com.pelredor.myoliftqt.data.api.prefrences.AppSharedPreferences
import com.pelredor.myoliftqt.data.constants.AppConstants
import com.pelredor.myoliftqt.databinding.FragmentBrowserBinding

/**
 * In-app page behind the browserFragment destinations. The "coming_from" argument picks the page:
 * 3 privacy policy and 4 terms (sign-up), 3, 8 FAQ, 10 this user's booking page and 11 the shop at
 * "shop_url" (settings). The title bar shows the page's own title.
 */
class BrowserFragment : Fragment() {

    /**
     * Assigned in onCreateView, so every later access depends on onCreateView having run first.
     */
    private lateinit var binding: FragmentBrowserBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigateUp returns to whichever destination opened this page, so the same fragment
        // serves every caller.
        binding.ivBackEdit.setOnClickListener { findNavController().navigateUp() }
        // The pages are single-page web apps, so they need JavaScript and DOM storage.
        binding.webview.settings.javaScriptEnabled = true
        binding.webview.settings.domStorageEnabled = true
        // onPageStarted fires again for each redirect or new navigation, so the indicator can
        // reappear after it was hidden.
        binding.webview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                binding.loading.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.visibility = View.GONE
            }
        }
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView?, title: String?) {
                binding.editTitle.text = title
            }
        }
        // An unmatched "coming_from" value makes pageUrl return null, and the WebView stays blank.
        pageUrl()?.let { binding.webview.loadUrl(it) }
    }

    /**
     * A missing arguments bundle makes the subject null, which falls to else.
     */
    private fun pageUrl(): String? = when (arguments?.getInt(AppConstants.COMING_FROM)) {
        AppConstants.PRIVACY -> RetrofitBuilder.PRIVACY_POLICY
        AppConstants.TERMS -> RetrofitBuilder.TERMS
        AppConstants.FAQ -> RetrofitBuilder.FAQ
        // requireContext is valid here only because pageUrl is called from onViewCreated, while
        // the fragment is attached.
        AppConstants.RESOURCES -> RetrofitBuilder.CANDLEY_URL +
            AppSharedPreferences(requireContext()).getStringValue(ApiRepository.KEY_USER_UUID, "")
        // The shop URL comes from the caller's bundle, so it can be null even when this branch is
        // chosen; then nothing loads.
        AppConstants.SHOP -> arguments?.getString(AppConstants.SHOP_URL)
        else -> null
    }
}
