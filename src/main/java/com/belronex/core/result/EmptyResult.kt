package com.belronex.core.result

import app.result.ActionResult

/** An action's outcome without data, as the coordinators return it. */
typealias EmptyResult = ActionResult
