// Stand-in for the Datadog SDK's batch (outside code, not served): the items of one stored batch.
package batchmodel

class Batch(val id: String, val items: List<ByteArray>)
