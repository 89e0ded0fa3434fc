/*
 * A ConfigRepository that adds nothing of its own.
 */
package configuration

import config.ConfigRepository

class ConfigRepositoryImpl : ConfigRepository
