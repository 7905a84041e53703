/*
 * Publishes a user's post in the background and keeps its progress in two persisted MMKV entries:
 * a list of post ids whose publishing is in progress and a map of post backups keyed by post id.
 * publishPost launches publishPostBody on the application scope. That method posts a start event,
 * saves a backup, compresses and uploads the images, deletes the backup, calls the publish API and
 * then posts a success or failure event. checkBackUpPost replays every backup still stored, so a
 * post interrupted before its backup was deleted is sent again. The remaining functions fetch tag
 * suggestions.
 */
package com.health.luna.business.posts

import android.app.Activity
import app.event.PostPublicEvent
import app.time.TimeUtils
import api.LunaApiClient
import com.common.android.flowbus.ApplicationScopeViewModelProvider
import com.google.gson.reflect.TypeToken
import com.health.luna.CustomApp
import com.health.luna.business.BusinessRepository
import com.health.luna.db.SQLDatabase
import com.health.luna.model.MyGoal
import com.health.luna.network.entity.req.CreateTagReq
import com.health.luna.network.entity.req.PublishPostReq
import com.health.luna.network.entity.resp.PostTag
import com.health.luna.repository.GcsUploadRepository
import com.health.luna.track.EventReport
import files.FileUtils
import image.CompressLatchListener
import scope.ApplicationScope
import top.zibin.luban.Luban
import util.DateUtils
import util.MmkvStore
import java.io.File
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EditPostRepository {

    /**
     * An empty or missing list becomes null, so callers only need a null check for "no tags".
     */
    suspend fun getRecommendTag(): List<PostTag>? = LunaApiClient.safeApiCall {
        it.getRecommendTags()
    }?.data?.data?.list.run { if (isNullOrEmpty()) null else this }

    suspend fun getHotTag(): List<PostTag>? = LunaApiClient.safeApiCall {
        it.getHotTags()
    }?.data?.data?.list.run { if (isNullOrEmpty()) null else this }

    /**
     * Unlike the two calls above, an empty result list is returned as it is rather than turned
     * into null.
     */
    suspend fun searchTags(keyWord: String): List<PostTag>? = LunaApiClient.safeApiCall {
        it.searchTags(CreateTagReq(keyWord))
    }.data?.data?.list

    /**
     * Both keys are read and rewritten many times below; every change goes through putObjectNow.
     */
    private const val key_backup_publish_post_map = "key_backup_publish_post_map"
    private const val key_post_public_event_list = "key_post_public_event_list"

    data class PostDraft(
        val content: String,
        val images: List<String>?,
        val isAnonymous: Int,
        val tags: List<PostTag>?,
    )

    /**
     * Gson type token used by getPostPublicEventList to read the stored id list as
     * ArrayList<Long>.
     */
    class PublicEventListType : TypeToken<java.util.ArrayList<Long>?>()

    /**
     * The stored userStatus and afterDays are not reused on replay, because publishPostBody
     * computes them again.
     */
    data class BackUpPublishPost(
        val content: String,
        val images: List<String>?,
        val isAnonymous: Int,
        val tags: List<PostTag>?,
        val userStatus: Int, //0经期追踪 1备孕 2其他
        val afterDays: Int, //怀孕时距最新孕期开始日期的天数(含当天), 否则为0
    )

    fun checkBackUpPost() {
        val backUpPost: HashMap<Long, BackUpPublishPost>? = MmkvStore.getObject(
            key_backup_publish_post_map, object : TypeToken<HashMap<Long, BackUpPublishPost>?>() {}, false
        ) { HashMap<Long, BackUpPublishPost>() }
        if (backUpPost.isNullOrEmpty()) return
        ApplicationScope.scope.launch {
            // Entries are iterated from a copy, and each one gets its own coroutine, so stored
            // backups are published concurrently.
            val sameObject = HashMap(backUpPost)
            sameObject.forEach {
                val postId: Long? = it.key
                val backUp: BackUpPublishPost? = it.value
                // The replay passes no activity and no temporary file, so publishPostBody skips
                // finishing a screen and deleting a file.
                if (postId != null && backUp != null) {
                    ApplicationScope.scope.launch {
                        publishPostBody(
                            filePath = null,
                            postId = postId,
                            content = backUp.content,
                            images = backUp.images,
                            isAnonymous = backUp.isAnonymous,
                            tags = backUp.tags,
                            activity = null,
                        )
                    }
                }
            }
        }
    }

    /**
     * Each call reads a fresh list from storage, so a caller that changes it must write it back
     * with putObjectNow.
     */
    fun getPostPublicEventList(): ArrayList<Long> = MmkvStore.getObject(
        key_post_public_event_list, PublicEventListType(), false
    ) { ArrayList<Long>() } ?: ArrayList()

    fun publishPost(
        activity: Activity?, content: String, images: ArrayList<String>?, isAnonymous: Int, tags: List<PostTag>?,
        postId: Long, filePath: String?,
    ) {
        ApplicationScope.scope.launch {
            publishPostBody(
                postId = postId, content = content, images = images, isAnonymous = isAnonymous,
                tags = tags, filePath = filePath, activity = activity
            )
        }
    }

    private suspend fun publishPostBody(
        postId: Long, content: String, images: List<String>?, isAnonymous: Int,
        tags: List<PostTag>?, filePath: String?, activity: Activity?,
    ) {
        try {
            // Activity.finish is switched onto the main thread, so the screen closes before the
            // slow work starts.
            withContext(Dispatchers.Main) {
                activity?.finish()
            }
            val postPublicEventList = getPostPublicEventList()
            // Event 1 is sent only for an id not yet in the list, so replaying an unfinished post
            // does not send a second start event.
            if (!postPublicEventList.contains(postId)) {
                // 1: 开始发布
                ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                    PostPublicEvent(
                        postId,
                        1
                    ),
                    PostPublicEvent::class.java.name
                )
                // The list is read again and checked again before the id is added, so the stored
                // list never holds the id twice.
                EditPostRepository.getPostPublicEventList().apply {
                    if (!contains(postId)) {
                        add(postId)
                        MmkvStore.putObjectNow(this, EditPostRepository.key_post_public_event_list, false)
                    }
                }
            }
            // Only the tracking and prepare goals get their own code; pregnancy and every other
            // goal map to 2.
            val userStatus = when (BusinessRepository.getGoal().goal) {
                MyGoal.TRACKING_PERIOD.goal -> 0
                MyGoal.PREPARE_PREGNANCY.goal -> 1
                else -> 2
            }
            var afterDays = 0
            if (BusinessRepository.getGoal().goal == MyGoal.PREGNANCY.goal) {
                val pregnancyDao = SQLDatabase.getInstance().pregnancyDao
                val pregnancyEntity = pregnancyDao.queryNewestPregnancy()
                if (pregnancyEntity != null) {
                    val nowDate = DateUtils.formatDateWithPattern(TimeUtils.currentTimeMillis(), "yyyy-MM-dd")
                    // The +1 counts the current day, so a daysBetween result of 9 gives afterDays
                    // = 10; without a pregnancy record afterDays stays 0.
                    afterDays = DateUtils.daysBetween(pregnancyEntity.startDate, nowDate).toInt() + 1
                }
            }
            val backUpData = BackUpPublishPost(
                content = content,
                images = images,
                isAnonymous = isAnonymous,
                tags = tags,
                userStatus = userStatus,
                afterDays = afterDays
            )
            (MmkvStore.getObject(
                key = key_backup_publish_post_map,
                type = object : TypeToken<HashMap<Long, BackUpPublishPost>?>() {},
                isNewly = false,
                elseBlock = { HashMap<Long, BackUpPublishPost>() }) ?: HashMap<Long, BackUpPublishPost>()).apply {
                // An existing backup for this id is kept and not overwritten. This happens when
                // checkBackUpPost replays that same backup.
                if (!containsKey(postId)) {
                    this[postId] = backUpData
                    MmkvStore.putObjectNow(this, key_backup_publish_post_map, false)
                }
            }
            val imagesList = arrayListOf<String>()
            if (!images.isNullOrEmpty()) {
                // This call blocks the coroutine's thread until every image has finished
                // compressing.
                val compressImages = EditPostRepository.compressImages(images)
                val resultList = GcsUploadRepository.upLoadFile(compressImages)
                // If the upload returns null or an empty list, imagesList stays empty. For three
                // images with two upload matches, it holds two network paths and one local path.
                if (!resultList.isNullOrEmpty()) compressImages.forEach { originUrl ->
                    val result = resultList.find { it.fileLocalPath == originUrl }
                    if (result != null) {
                        imagesList.add(result.fileNetPath)
                    } else {
                        imagesList.add(originUrl)
                    }
                }
            }
            val tagIds = arrayListOf<String>()
            tags?.forEach { tagIds.add(it.tagId) }
            val dataMap: HashMap<Long, BackUpPublishPost>? = MmkvStore.getObject(
                key_backup_publish_post_map, object : TypeToken<HashMap<Long, BackUpPublishPost>?>() {}, false
            ) { HashMap<Long, BackUpPublishPost>() }
            // The backup is deleted before the API call. A failure after this point leaves nothing
            // for checkBackUpPost to replay.
            if (!dataMap.isNullOrEmpty() && dataMap.containsKey(postId)) {
                dataMap.remove(postId)
                MmkvStore.putObjectNow(dataMap, key_backup_publish_post_map, false)
            }
            val result = LunaApiClient.safeApiCall {
                it.postPublish(
                    PublishPostReq(
                        afterDays, content, isAnonymous, imagesList, tagIds,
                        userStatus
                    )
                )
            }
            // Success needs both a call without error and a response whose code checks as OK;
            // anything else goes to onPublishFailed.
            if (result.error == null && result.data?.isCodeOk() == true) {
                EventReport.reportEventPairs(
                    "UGC_Post_Success", "style" to if (isAnonymous == 1) {
                        "Anonymous"
                    } else "Public"
                )
                EventReport.reportFunctionUse("PostSuccess")
                // Event 2 is sent only while the id is still listed, and the id is then removed so
                // later events for it are skipped.
                if (getPostPublicEventList().contains(postId)) {
                    // 2: 发布成功
                    ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                        PostPublicEvent(
                            postId,
                            2
                        ),
                        PostPublicEvent::class.java.name
                    )
                    getPostPublicEventList().apply {
                        if (contains(postId)) {
                            remove(postId)
                            MmkvStore.putObjectNow(this, key_post_public_event_list, false)
                        }
                    }
                }
                // The temporary file is deleted in a separate coroutine only if the path is
                // non-empty and the file exists.
                if (!filePath.isNullOrEmpty()) {
                    val file = File(filePath)
                    if (file.exists()) {
                        ApplicationScope.scope.launch {
                            FileUtils.deleteFile(filePath)
                        }
                    }
                }
            } else {
                onPublishFailed(postId, filePath)
            }
        } catch (e: Exception) {
            // Any exception thrown before the backup is deleted, for example during compression or
            // upload, leaves the backup stored for the next checkBackUpPost.
            onPublishFailed(postId, filePath)
        }
    }

    /** Sends the failure event (3) for a post id still in the list, and deletes the temporary file. */
    private fun onPublishFailed(postId: Long, filePath: String?) {
        if (getPostPublicEventList().contains(postId)) {
            // 3: 发布失败
            ApplicationScopeViewModelProvider.getApplicationScopeViewModel().postEvent(
                PostPublicEvent(
                    postId,
                    3
                ),
                PostPublicEvent::class.java.name
            )
            // The list is read again because the copy read for the check above is not kept.
            getPostPublicEventList().apply {
                if (contains(postId)) {
                    remove(postId)
                    MmkvStore.putObjectNow(this, key_post_public_event_list, false)
                }
            }
        }
        if (!filePath.isNullOrEmpty()) {
            val file = File(filePath)
            if (file.exists()) {
                ApplicationScope.scope.launch {
                    FileUtils.deleteFile(filePath)
                }
            }
        }
    }

    // 压缩全部图片并等待完成, 只有全部压缩成功时才返回压缩后的路径
    fun compressImages(images: List<String>): List<String> {
        // The count is one per image. For an empty list the count is 0, await returns at once, and
        // an empty list is returned.
        val latch = CountDownLatch(images.size)
        val compressed = ArrayList<String>()
        System.currentTimeMillis()
        images.forEach { path ->
            Luban.with(CustomApp.instance)
                .load(path)
                .ignoreBy(100)
                .setCompressListener(CompressLatchListener(compressed, latch))
                .launch()
        }
        try {
            // This relies on CompressLatchListener counting the latch down once for each image,
            // whether or not its compression succeeds.
            latch.await()
            // For four images with only three compressed, the sizes differ and the original paths
            // are returned instead.
            if (images.size == compressed.size) {
                return compressed
            }
        } catch (e: Exception) {
        }
        return images
    }
}
