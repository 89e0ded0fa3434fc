package history

import app.store.AppStore

/** The history flow's own model: on start it hands an expired session to the flow's coordinator. */
typealias HistoryViewModel = AppStore

/** Runs once the screen's layout is set. */
fun HistoryViewModel.initialize() = start()
