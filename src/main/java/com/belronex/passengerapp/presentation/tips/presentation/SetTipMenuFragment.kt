package com.belronex.passengerapp.presentation.tips.presentation

import app.settip.SetTipMenuViewModel
import tips.BaseSetTipMenuFragment

/**
 * All behaviour comes from the base class; this only picks the view model.
 */
class SetTipMenuFragment : BaseSetTipMenuFragment(SetTipMenuViewModel::class.java)
