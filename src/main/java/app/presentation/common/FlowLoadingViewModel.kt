package app.presentation.common

import flow.FragmentModel

/** The activity-scoped model of a flow: on start it hands the signed-in customer to its loader. */
typealias FlowLoadingViewModel = FragmentModel
