/*
 * Hosts the tip strip: inflates its layout, binds it to TipsStripViewModel and fills its
 * RecyclerView with a TipsAdapter. The adapter reads the view model's current tipItems, or an
 * empty list while none have been posted.
 */
package tips

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.di2.ViewModelFragment
import app.databinding.RecyclerBinding
import com.m7ride.passengerapp.booking.R

internal class TipsStripFragment : ViewModelFragment<TipsStripViewModel>(TipsStripViewModel::class.java) {

    lateinit var binding: RecyclerBinding

    lateinit var tipsAdapter: TipsAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_tips_strip, container, false
        )
        tipsAdapter = tips.TipsAdapter(itemsProvider = {
            viewModel.tipItems.value ?: emptyList()
        })

        // Tying the binding to the view's lifecycle means bound LiveData updates the layout only
        // while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = tipsAdapter

        return binding.root
    }
}
