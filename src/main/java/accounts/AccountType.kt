package accounts

/**
 * The kinds of account a user can switch between in the menu.
 */
enum class AccountType {
    PERSONAL,
    LEGACY_BUSINESS,
    BUSINESS_SOLUTION
}
