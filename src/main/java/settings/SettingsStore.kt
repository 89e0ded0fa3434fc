package settings

/**
 * The user's app settings as the menu holds them; the menu reads none yet.
 */
class SettingsStore
