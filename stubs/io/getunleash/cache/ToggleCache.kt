// Stand-in for the unserved Unleash Android proxy client: where the polled toggles are kept.
package io.getunleash.cache

import java.util.concurrent.ConcurrentHashMap

interface ToggleCache {
    fun read(key: String): Map<String, Boolean>
    fun write(key: String, value: Map<String, Boolean>)
}

class InMemoryToggleCache : ToggleCache {
    private val entries = ConcurrentHashMap<String, Map<String, Boolean>>()

    override fun read(key: String): Map<String, Boolean> = entries[key] ?: emptyMap()

    override fun write(key: String, value: Map<String, Boolean>) {
        entries[key] = value
    }
}
