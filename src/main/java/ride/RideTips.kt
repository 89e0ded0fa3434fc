package ride

import amount.DoubleInputUseCase
import app.result.ActionResult
import app.result.DataResult
import app.tips.TipType
import selectedtip.SelectedTipRepository
import tipentries.TipEntry
import tips.repository.DefaultTip
import tips.repository.Tip
import tips.repository.TipsRepository

/**
 * The tip of the ride the booking screen follows: the one it gets (its own, else the user's
 * default tip, as the backend answers), the percentages the tips strip offers ([offered]), and
 * setting a percentage or an amount for the ride.
 */
class RideTips(
    private val ride: RideRepository,
    private val offered: List<Int>
) : TipsRepository, SelectedTipRepository, tipsource.TipsRepository {

    override suspend fun execute(forceRefresh: Boolean): DataResult<DefaultTip> = when (val tip = ride.tip()) {
        is DataResult.Success -> DataResult.Success(DefaultTip(tip.data ?: Tip(TipType.PERCENTAGE, 0.0)))
        is DataResult.Failure -> DataResult.Failure(tip.error)
    }

    override suspend fun getSelected(): DataResult<TipEntry?> = when (val tip = ride.tip()) {
        is DataResult.Success -> DataResult.Success(tip.data?.let(::TipEntry))
        is DataResult.Failure -> DataResult.Failure(tip.error)
    }

    override suspend fun getTips(): DataResult<List<TipEntry>> =
        DataResult.Success(offered.map { TipEntry(Tip(TipType.PERCENTAGE, it.toDouble())) })

    /** Sets a tip of this type for the ride. */
    fun update(type: TipType) = object : DoubleInputUseCase {
        override suspend fun execute(value: Double): ActionResult = ride.setTip(Tip(type, value))
    }
}
