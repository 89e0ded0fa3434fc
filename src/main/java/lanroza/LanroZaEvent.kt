package lanroza

/**
 * Posted once the paired ride has been booked or needs payment authorization: the finalization
 * screen is done with.
 */
object LanroZaEvent
