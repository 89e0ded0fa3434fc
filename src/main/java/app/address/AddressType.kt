package app.address

/**
 * What an address row stands for: an address to pick, or a placeholder that adds a home/work
 * favourite (ADD_PRESET) or a custom one (ADD_CUSTOM).
 */
enum class AddressType { ADDRESS, ADD_PRESET, ADD_CUSTOM }
