package renritro

/**
 * What happens to the waiting-for-driver prompt: dismissed once the search ends, or kept while it
 * goes on.
 */
abstract class PromptState
