package app.settings

/**
 * The user's app settings; the user-addresses view model holds it without reading any yet.
 */
interface SettingsRepository
