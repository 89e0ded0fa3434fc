/*
 * Hosts one history tab: it inflates the shared list layout, binds the view model and feeds a
 * RecyclerView through HistoryListAdapter. Each view creation calls onEnter for a fresh first
 * page. Scrolling near the end requests the next page, and each resume calls refresh.
 */
package app.history.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentHistoryListPageBinding
import app.di2.ViewModelFragment
import app.history.list.adapter.HistoryListAdapter
import com.m7ride.passengerapp.R

abstract class HistoryListPageFragment<T : HistoryListPageViewModel>(viewModelClass: Class<T>) : ViewModelFragment<T>(viewModelClass) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<FragmentHistoryListPageBinding>(inflater, R.layout.fragment_history_list_page, container, false)
        // Passes a reference to getHistoryList rather than a copy, so the adapter can read the
        // view model's growing list whenever it calls it.
        val history = HistoryListAdapter(viewModel::getHistoryList)

        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.recyclerView.adapter = history
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The layout must use a LinearLayoutManager, or this cast throws.
                val lm = recyclerView.layoutManager as LinearLayoutManager

                val itemCount = lm.itemCount
                val childCount = lm.childCount
                val firstVisible = lm.findFirstVisibleItemPosition()

                // Example: 30 items, 8 attached and first visible 12 give 22 <= 22, so a fetch is
                // considered once about ten items remain past the first visible one.
                if (itemCount - childCount <= firstVisible + 10) {
                    val job = viewModel.getFetchJob()
                    // Fetches only after the previous job has finished or been cancelled, and only
                    // if the last page reported more.
                    if (job != null && !job.isActive && viewModel.getHasMorePages()) {
                        viewModel.fetchHistory()
                    }
                }
            }
        })
        viewModel.onEnter()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }
}
