/*
 * Stores objects as JSON files in a folder under the app cache directory, one file per category
 * and key. Each file is valid for a caller-given time-to-live counted from its last-modified time.
 * Reads and purges both use checkFile to tell a missing file from a stale one.
 */
package it.bravetro.app.model.local

import android.content.Context
import com.fasterxml.jackson.annotation.JsonInclude
import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CacheProvider @Inject constructor(
    @ApplicationContext context: Context
) {

    private val objectMapper: ObjectMapper = ObjectMapper()
    private val cacheDir = context.cacheDir

    init {
        // Files that hold fields the target class lacks still load. Null fields are left out of
        // the written JSON.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL)
    }

    fun <T> save(category: String, cacheKey: String, pojo: T): Completable {
        return Completable.create { emitter ->
            try {
                saveSync(category, cacheKey, pojo)
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    /**
     * This is reified so T::class.java can be passed to Jackson. No scheduler is set, so the read
     * runs on the subscribing thread. A stale file or a missing one reaches onError.
     */
    inline fun <reified T : Any> load(category: String, cacheKey: String, ttl: Long): Single<T> {
        return Single.create<T> { emitter ->
            try {
                val pojo = loadSync(category, cacheKey, ttl, T::class.java)
                if (!emitter.isDisposed) {
                    emitter.onSuccess(pojo)
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun <T> saveSync(category: String, cacheKey: String, pojo: T) {
        objectMapper.writeValue(buildFile(category, cacheKey), pojo)
    }



    @Throws(CacheExpiredException::class)
    private fun checkFile(file: File,ttl: Long) {
        if (!file.exists()) {
            throw  CacheMissException(file.name)
        }
        // Example: a file last modified at 10,000 ms with ttl 5,000 counts as expired once the
        // clock passes 15,000.
        if (file.lastModified() + ttl < System.currentTimeMillis()) {
            throw CacheExpiredException(file.name)
        }
    }

    fun <T> loadSync(category: String, cacheKey: String, ttl: Long, clazz: Class<T>): T {
        checkFile(buildFile(category, cacheKey), ttl)
        return objectMapper.readValue(buildFile(category, cacheKey), clazz)
    }

    private fun buildFile(category: String, cacheKey: String): File {
        // Category "recipes" and key "42" give the file basePath/recipes_42.
        return File(getBasePath() + File.separator + category + "_" + cacheKey)
    }

    fun purgeExpired(category: String, ttl: Long): Completable {
        return Completable.create { emitter ->
            try {
                purgeExpiredSync(category, ttl)
                if (!emitter.isDisposed) {
                    emitter.onComplete()
                }
            } catch (e: Exception) {
                if (!emitter.isDisposed) {
                    emitter.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
    }

    private fun purgeExpiredSync(category: String, ttl: Long, forcePurgeAll: Boolean = false) {
        // Files whose names start with the category go through the same TTL check as reads. Only
        // files found expired are deleted.
        for (file in File(getBasePath()).listFiles { _, name ->
            (forcePurgeAll || name.startsWith(category))
        }!!) {
            try {
                checkFile(file, ttl)
            } catch (e: CacheExpiredException) {
                file.delete()
            }
        }
    }

    fun purgeAllSync() {
        // With forcePurgeAll, the filter accepts every name. A ttl of 0 marks any file modified
        // before now as expired.
        purgeExpiredSync("", 0, true)
    }

    private fun getBasePath(): String {
        val basePath = File(cacheDir.absolutePath + File.separator + javaClass.canonicalName)
        if (!basePath.exists()) {
            basePath.mkdirs()
        }
        return basePath.absolutePath
    }

    inner class CacheExpiredException(cacheFile : String) : Exception("Cache file expired $cacheFile")

    inner class CacheMissException(cacheFile : String) : Exception("Cache file miss $cacheFile")
}
