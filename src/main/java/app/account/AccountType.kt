/*
 * Lists the two account kinds, personal and business, as enum constants.
 */
package app.account

enum class AccountType{
    PERSONAL,
    BUSINESS
}
