package renritro

/**
 * The prompt shown while the driver search takes long, with its text from the feature
 * configuration.
 */
data class WaitingForDriverPrompt(val text: String)
