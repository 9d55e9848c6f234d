package workmanager

import androidx.work.WorkManager

/**
 * Gives the app's [WorkManager], or null where none is available.
 */
class WorkManagerHolder(val workManager: WorkManager?)
