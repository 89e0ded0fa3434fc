package persistence

/**
 * Configuration for file persistence.
 * - [recentDelayMs] - delay for recently persisted files, in milliseconds.
 *
 * - [maxBatchSize] - the maximum size in bytes per file batch.
 *
 * - [maxItemsPerBatch] - the maximum number of items allowed per file (batch).
 *
 * - [oldFileThreshold] - age threshold for old files, in milliseconds (18 hours by default).
 *
 * - [maxDiskSpace] - the maximum allowable use of disk space for all persisted files, in bytes.
 */
data class FilePersistenceConfig(
    val recentDelayMs: Long = 5000,
    val maxBatchSize: Long = 4096 * 1024,
    val maxItemsPerBatch: Int = 500,
    val oldFileThreshold: Long = 1000 * 3600 * 18,
    val maxDiskSpace: Long = 1024 * 1024 * 512
)
