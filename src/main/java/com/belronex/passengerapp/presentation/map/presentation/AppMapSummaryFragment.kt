/*
 * Makes the shared base map fragment available in this package without adding any behavior.
 */
package com.belronex.passengerapp.presentation.map.presentation

import app.map.MapBaseFragment as BaseMapFragment

class AppMapSummaryFragment : BaseMapFragment()
