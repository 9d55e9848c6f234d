// Stands in for the record-store client library's change types: an inserted or updated record, or a deletion.
package change

interface Change

class Wrapped<T : Any>(val record: T) : Change

class Deletion(val recordId: String) : Change

class ChangesResponse(val changes: List<Change>, val nextChangesToken: String)
