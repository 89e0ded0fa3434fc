/*
 * Binds the shared set-tip screen to the menu variant of its view model.
 */
package com.belronex.passengerapp.presentation.tips.presentation

import app.settip.SetTipMenuViewModel
import app.settip.SetTipFragment

class SetTipMenuFragment : SetTipFragment<SetTipMenuViewModel>(SetTipMenuViewModel::class.java)
