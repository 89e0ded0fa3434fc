package store

/**
 * The store of the user's accounts as the menu holds it; the menu reads none yet.
 */
class AccountStore
