package tips

import tipentries.TipEntry

/**
 * Tap on a listed tip: it becomes the ride's tip.
 */
internal class SelectTipCallback(
    private val entry: TipEntry,
    private val viewModel: TipsStripViewModel
) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onTipSelected(entry, position)
}

/**
 * Tap on the trailing "other" button: the user enters a tip of their own.
 */
internal class SelectOtherCallback(private val viewModel: TipsStripViewModel) : (Int) -> Unit {
    override fun invoke(position: Int) = viewModel.onOtherSelected()
}
