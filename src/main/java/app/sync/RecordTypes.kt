package app.sync

import client.Steps
import client.Weight

internal object RecordTypes {
    val byName = listOf(Steps::class, Weight::class).associateBy { it.simpleName!! }

    // Each type's read permission, and its write permission unless readOnly.
    fun expand(ids: List<String>, readOnly: Boolean) = ids.flatMap { if (readOnly) listOf("read:$it") else listOf("read:$it", "write:$it") }
}
