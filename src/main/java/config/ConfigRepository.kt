package config

/**
 * The app's configuration, handed to the booking view models.
 */
interface ConfigRepository
