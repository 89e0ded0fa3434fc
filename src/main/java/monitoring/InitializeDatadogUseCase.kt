package monitoring

import android.content.Context
import persistence.FilePersistenceConfig
import java.io.File

/**
 * Datadog's local side: prepares the RUM batch directory and drops batch files past the
 * persistence limits (older than oldFileThreshold, or the oldest beyond maxDiskSpace).
 */
class InitializeDatadogUseCase(
    private val context: Context,
    private val config: FilePersistenceConfig
) : InitializeUseCase {

    override suspend fun initialize() {
        val dir = File(context.filesDir, "dd-rum-v1").apply { mkdirs() }
        val now = System.currentTimeMillis()
        val files = dir.listFiles().orEmpty().sortedByDescending { it.lastModified() }
        var used = 0L
        for (file in files) {
            used += file.length()
            if (now - file.lastModified() > config.oldFileThreshold || used > config.maxDiskSpace) {
                file.delete()
            }
        }
    }
}
