/*
 * Builds the history list screen from a data-bound layout. The view model is attached to the
 * binding, the toolbar becomes the activity's action bar with an up arrow, and a pager of history
 * pages is linked to a tab layout. The base fragment's onCreateView still runs first, but the view
 * it returns is discarded in favour of the binding's root.
 */
package com.belronex.passengerapp.presentation.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.m7ride.passengerapp.R
import app.di2.ViewClickListener
import app.binding.FragmentHistoryListBinding
import historylist.BaseHistoryListFragment
import historylist.HistoryListPagerAdapter
import historylist.HistoryListViewModel

class HistoryListFragment : BaseHistoryListFragment<HistoryListViewModel>(HistoryListViewModel::class.java) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding: FragmentHistoryListBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_history_list, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle, so updates stop once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        (activity as? AppCompatActivity)?.setSupportActionBar(binding.toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationOnClickListener(ViewClickListener(this))

        // Using childFragmentManager makes the pager's pages children of this fragment.
        binding.fragmentHistoryListViewPager.adapter = HistoryListPagerAdapter(context, childFragmentManager)
        // Creates one tab per pager page, titled from the adapter.
        binding.fragmentHistoryListTabLayout.setupWithViewPager(binding.fragmentHistoryListViewPager)

        return binding.root
    }
}
