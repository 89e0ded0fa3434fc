package pickupaddress

import sheet.SheetMode

/**
 * What the pickup sheet reports to its fragment: the address search opening or closing, and the
 * sheet going back to its resting size or to another size.
 */
sealed class PickupSheetEvent

object AddressSearchStarted : PickupSheetEvent()

object AddressSearchFinished : PickupSheetEvent()

object PickupSheetReset : PickupSheetEvent()

data class PickupSheetStateChanged(val sheetState: SheetMode) : PickupSheetEvent()
