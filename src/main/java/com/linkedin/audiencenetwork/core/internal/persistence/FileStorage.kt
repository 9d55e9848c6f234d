package com.linkedin.audiencenetwork.core.internal.persistence

import android.content.Context
import com.linkedin.audiencenetwork.core.CoroutineContextType
import com.linkedin.audiencenetwork.core.ModuleType
import com.linkedin.audiencenetwork.core.exceptionhandler.LiUncaughtExceptionHandler
import com.linkedin.audiencenetwork.core.logging.Logger
import java.io.File
import java.io.InputStream
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Disk storage that keeps data as files in a directory of its own for each module.
 */
internal class FileStorage
constructor(
    private val appContext: Context,
    private val moduleName: String,
    @ModuleType("CORE_MODULE") private val logger: Logger,
    @CoroutineContextType("IO_COROUTINE_CONTEXT") private val ioCoroutineContext: CoroutineContext,
    private val liUncaughtExceptionHandler: LiUncaughtExceptionHandler
) {
    // This directory sits in the app's internal files directory and is created only by
    // initializeAll.
    private val moduleDirectory: File = File(appContext.filesDir, moduleName)

    private fun getFileFromFileName(fileName: String): File? {
        // A name matches when its part before the first dot equals fileName, so keys are looked up
        // without their ".json" or ".txt" extension.
        val files = moduleDirectory.listFiles { _, name ->
            name.substringBefore('.') == fileName
        }

        return if (files?.size == 0) {
            null
        } else files?.get(0)
    }

    /**
     * Get the data from persistent file storage using [key], and return the data as instance of
     * [valueType]. When an exception is raised, this function returns null.
     *
     * The function appends an extension to the cache file based on the data type to be
     * stored. ".json" is appended for [JSONObject] type, ".txt" is appended for String, ByteArray
     * and InputStream. However, for other data types, input key is considered as the file name.
     */
    suspend fun <T: Any> get(key: String, valueType: KClass<T>): T? {
        return withContext(ioCoroutineContext) {
            // These extensions must stay in step with getFileNameWithExtension, or put and get
            // will use different files.
            val fileName = when(valueType) {
                JSONObject::class -> "$key.json"
                String::class, ByteArray::class, InputStream::class -> "$key.txt"
                else -> key
            }

            val file = File(moduleDirectory, fileName)
            val fileInputStream = try {
                file.inputStream()
            } catch (e: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    packageName = "FileStorage",
                    message = { "Exception raised while accessing file with key $key" },
                    throwable = e
                )
                return@withContext null
            }

            try {
                val data = fileInputStream.use {
                    // The bytes are read whole, so get returns exactly what put wrote.
                    it.readBytes()
                }
                // The cast in each branch matches the valueType checked. Any other type reads the
                // file but returns null.
                when (valueType) {
                    String::class -> String(data) as T
                    JSONObject::class -> JSONObject(String(data)) as T
                    ByteArray::class -> data as T
                    InputStream::class -> data.inputStream() as T
                    else -> null
                }
            } catch (e: Exception) {
                liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                    packageName = "FileStorage",
                    message = { "Exception raised while accessing file content with key $key" },
                    throwable = e
                )
                null
            }
        }
    }

    /**
     * Put data [value] to persistent file storage as [key]. [value] can be any type of data T but
     * only [JSONObject], [InputStream], [ByteArray] and [String] are written to the file; for any
     * other type nothing is written and false is returned.
     *
     * When the storage cannot be initialized or an exception is raised, this function returns
     * [false].
     */
    suspend fun <T> put(key: String, value: T): Boolean {
        return withContext(ioCoroutineContext) {
            // clearAll deletes the directory itself, so it is re-created before every write.
            if (initializeAll()) {
                putInFile(key, value)
            } else {
                logger.error(
                    packageName = "FileStorage",
                    message = { "Cannot put data with key $key as storage is not initialized successfully." },
                    throwable = null
                )
                false
            }
        }
    }

    /**
     * Put [value] in a file with [key] as name. Appends an extension to the file name based on
     * [value] data type.
     */
    private suspend fun <T> putInFile(key: String, value: T): Boolean = withContext(ioCoroutineContext) {
        val fileName = getFileNameWithExtension(key, value)
        val file = File(moduleDirectory, fileName)

        val fileOutputStream = try {
            // Opening the stream creates the file or truncates an existing one before anything is
            // written.
            file.outputStream()
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                packageName = "FileStorage",
                throwable = e
            )
            logger.error(
                packageName = "FileStorage",
                message = { "Cannot put data with key $key as file with name $fileName is not accessible." },
                throwable = e
            )
            return@withContext false
        }

        try {
            fileOutputStream.use { outputStream ->
                when (value) {
                    is InputStream -> value.use {
                        // This rewinds to the mark, or to the start of a ByteArrayInputStream such
                        // as the one get returns. A stream without mark support is copied from
                        // where it stands.
                        if (it.markSupported()) it.reset()
                        val copiedBytes = it.copyTo(outputStream)
                        // An empty stream copies 0 bytes and returns false, though the file is
                        // already created empty.
                        return@withContext copiedBytes > 0
                    }

                    else -> {
                        when (value) {
                            is JSONObject -> value.toString().toByteArray()
                            is ByteArray -> value
                            is String -> value.toByteArray()
                            else -> null
                        }?.let {
                            outputStream.write(it)
                            return@withContext true
                        }
                    }
                }
            }
        } catch (e: Exception) {
            liUncaughtExceptionHandler.reportNonFatalAndThrowInDebug(
                packageName = "FileStorage",
                throwable = e
            )
            logger.error(
                packageName = "FileStorage",
                message = { "Failed to put data with key $key in file $fileName." },
                throwable = e
            )
            // Returning false if exception occurs
            return@withContext false
        }
        // Only unsupported value types reach this point, and the file opened above stays empty.
        false
    }

    /**
     * Get file name with extension. ".json" is appended for [JSONObject] type, ".txt" is appended
     * for String, ByteArray and InputStream.
     *
     * However, for other data types, input key is considered as the file name.
     */
    private fun <T> getFileNameWithExtension(key: String, value: T): String {
        return when (value) {
            is JSONObject -> "$key.json"
            is String, is ByteArray, is InputStream -> "$key.txt"
            else -> key
        }
    }

    /**
     * Initialize [moduleDirectory] if it does not exists. Returns [true] if directory was
     * initialized successfully otherwise returns [false].
     */
    suspend fun initializeAll(): Boolean {
        return withContext(ioCoroutineContext) {
            val initialized: Boolean = if (moduleDirectory.exists()) {
                true
            } else {
                moduleDirectory.mkdirs()
            }

            if (!initialized) {
                logger.error(
                    packageName = "FileStorage",
                    message = { "Failed to initialize FileStorage" },
                    throwable = null
                )
            }

            initialized
        }
    }

    /**
     * Check if file with [key] as file name exist in [moduleDirectory].
     */
    suspend fun contains(key: String): Boolean {
        return withContext(ioCoroutineContext) {
            val file = getFileFromFileName(key)
            // The file was listed a moment ago, and exists checks again in case it was removed
            // since.
            return@withContext file?.exists() ?: false
        }
    }

    /**
     * Remove the file whose name without extension is [fileName] from persistent storage.
     * Returns true as well when no such file exists.
     */
    suspend fun remove(fileName: String): Boolean {
        return withContext(ioCoroutineContext) {
            // A failed delete returns false. A missing file is logged but still counts as removed.
            getFileFromFileName(fileName)?.delete() ?: run {
                logger.error(
                    packageName = "FileStorage",
                    message = { "Could not delete file with name $fileName as file does not exist" },
                    throwable = null
                )
                return@withContext true
            }
        }
    }

    /**
     * Deletes all files in the persistent file storage, together with [moduleDirectory] itself.
     *
     * @return true if all files are successfully deleted, false otherwise.
     */
    suspend fun clearAll(): Boolean = withContext(ioCoroutineContext) {
        var isDeleteSuccessful = true

        // Children are visited before their parent, so each directory is empty when deleted. The
        // walk ends with moduleDirectory itself.
        moduleDirectory.walkBottomUp().forEach { file ->
            if (!file.delete() && file.exists()) {
                isDeleteSuccessful = false
            }
        }

        return@withContext isDeleteSuccessful
    }
}
