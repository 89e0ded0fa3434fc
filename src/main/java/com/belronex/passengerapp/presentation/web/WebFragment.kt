/*
 * Shows a web page in a WebView with a toolbar, driven by a web page view model. onCreateView
 * binds the view model, observes its events through a handler that refers back to this fragment,
 * enables JavaScript and reports finished page loads to the view model. onViewCreated then signals
 * that the view is ready. Back presses walk the WebView history first and only ask the view model
 * to exit once there is no page left to go back to.
 */
package com.belronex.passengerapp.presentation.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import app.binding.WebBinding
import com.m7ride.passengerapp.R
import app.di2.ObserverHandler
import app.di2.ViewClickListener
import web.BaseWebFragment
import web.WebPageViewModel

class WebFragment : BaseWebFragment(WebPageViewModel::class.java) {
    lateinit var binding: WebBinding

    companion object {
        const val initialProgress = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_web,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        viewModel.events.observe(viewLifecycleOwner, ObserverHandler(this))

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Every finished load selects tab 0, including pages reached through links or by
                // going back.
                viewModel.selectTab(initialProgress)
            }
        }

        binding.webView.settings.javaScriptEnabled = true

        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this))

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewReady()
    }

    override fun onBackPressed() {
        // binding is lateinit, so a back press before onCreateView has run would throw
        // UninitializedPropertyAccessException.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            viewModel.onExit()
        }
    }

    override fun isBackHandled() = true
}
