package com.belronex.booking.presentation.tips

import app.settip.SetTipFragment
import booking.tips.SetTipBookingViewModel

/**
 * The tip for the current booking. All behaviour comes from the base class, as on the passenger
 * app's default-tip screen; this only picks the booking view model.
 */
class SetTipBookingFragment : SetTipFragment<SetTipBookingViewModel>(SetTipBookingViewModel::class.java)
