/*
 * Uploads local files to GCS and returns each uploaded file's local path paired with its network
 * path. Each existing file gets a key made of its SHA-256 hex plus its length, and the whole set
 * of keys goes to the server in one token request. Files the server reports as already present are
 * added to the result right away. The rest are uploaded concurrently, at most three at a time, and
 * each successful upload is reported back by key. The result list is shared by the upload
 * coroutines, so additions to it are synchronized.
 */
package com.health.luna.repository

import api.LunaApiClient
import com.health.luna.network.entity.req.GcsTokenReq
import com.health.luna.network.entity.req.GcsUpdateReportReq
import com.health.luna.network.entity.req.GcsUploadFileInfo
import com.health.luna.network.entity.resp.GcsResp
import com.health.luna.utils.LogUtil
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.EOFException
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.net.URLConnection
import java.security.MessageDigest
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * GCS 上传服务
 *
 * 职责：
 * 1. 批量上传图片到 GCS 存储
 * 2. 上传成功后通知服务器并返回图片 URL
 *
 * 通过 LunaApiService 接口请求服务器。
 */
object GcsUploadRepository {

    /**
     * 调服务器，通知该图片已上传到GCS
     */
    private suspend fun reportGcsUploadInfo(fileKey: String, type: String): Boolean {
        val ret = LunaApiClient.safeApiCall {
            updateGcsReport(GcsUpdateReportReq(fileKey, type))
        }
        // The report counts as done when there is no error and the response data is non-null.
        return ret.error == null && ret.data != null
    }

    private suspend fun uploadFileToGcs(token: String, fileToken: String, file: File): String? {
        val mime = try {
            URLConnection.guessContentTypeFromName(file.name)?.takeIf { it.isNotEmpty() } ?: "image/*"
        } catch (e: Throwable) {
            "image/*"
        }
        val requestBody = file.asRequestBody(mime.toMediaType())
        val ret = LunaApiClient.safeApiCall {
            uploadFile(token, "Bearer $fileToken", requestBody)
        }
        // On success the first argument is returned unchanged, so the caller records the upload
        // address it built as the file's network path.
        val exception = ret.error
        // EOFException 也视为上传成功
        return if (exception != null && exception !is EOFException) null else token
    }

    /**
     * 计算文件SHA-256哈希值
     * @param input 文件输入流
     * @return 文件的SHA-256哈希字符串（十六进制格式）
     */
    @JvmStatic
    fun computeSha256(input: FileInputStream): String {
        return try {
            val digest = MessageDigest.getInstance("SHA-256")
            val buffer = ByteArray(1024)
            var bytesRead: Int
            // The read result is assigned to bytesRead inside the loop condition, and reading
            // stops at -1 (end of stream).
            while (input.read(buffer, 0, 1024).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
            val hashBytes = digest.digest()
            // BigInteger drops leading zero bytes, so "%064x" pads back to 64 hex digits; a hash
            // starting 0x00 would otherwise print only 62.
            java.lang.String.format("%064x", BigInteger(1, hashBytes))
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        } finally {
            try {
                // The stream is closed here in every case, so callers pass in a fresh stream and
                // must not reuse it.
                input.close()
            } catch (e: IOException) {
            }
        }
    }

    private suspend fun requestGcsToken(type: Int, list: ArrayList<GcsUploadFileInfo>): GcsResp? {
        val ret = LunaApiClient.safeApiCall {
            getGcsAuthorization(GcsTokenReq(type, list))
        }
        val response = ret.data
        // Returns the inner data only when the call has no error and both the response and its
        // data are non-null.
        if (ret.error == null && response != null) {
            val data = response.data
            if (data != null) {
                return data
            }
        }
        return null
    }

    /**
     * 上传文件 外部请注意看返回值，不是每张图都会返回
     * @return 已上传成功的文件列表（本地路径与GCS路径）
     */
    suspend fun upLoadFile(list: List<String>): List<GcsFileSuccessItem> {
        val result = ArrayList<GcsFileSuccessItem>()
        val fileInfoList = ArrayList<GcsUploadFileInfo>()
        val infoMap = HashMap<String, String>()// sha256 - localFilePath
        // 组装
        list.forEach {
            val file = File(it)
            LogUtil.debug("uploadPregnancyCheck===================it===" + file.exists() + "===" + it)
            if (file.exists()) {
                val fileName = file.name
                val lastIndex = fileName.lastIndexOf('.')
                // A name with no dot, or one ending in a dot, gets "jpg"; "a.png" gives "png", and
                // "x.tar.gz" gives "gz".
                val ex = if (lastIndex == -1 || lastIndex == fileName.length - 1) {
                    "jpg"
                } else {
                    fileName.substring(lastIndex + 1)
                }
                // For a 2048-byte file the key is the 64-digit hash followed by "2048".
                var fileKey = computeSha256(FileInputStream(file)) + file.length()
                // Identical content in the list gets random digits appended until the key is
                // unique, for example "…2048" becomes "…20487", so infoMap keeps one path per key.
                while (fileInfoList.any { item -> item.fileKey == fileKey }) {
                    val n = (Random.nextInt(0, 10))
                    fileKey += n
                }
                fileInfoList.add(GcsUploadFileInfo(fileKey, ex))
                infoMap[fileKey] = it
            }
        }
        LogUtil.debug("uploadPregnancyCheck===================fileInfoList==${fileInfoList.size}")
        // With no existing files, the method makes no network call and returns an empty list.
        if (fileInfoList.isEmpty()) {
            return result
        }
        // 请求预签名token
        val resp = requestGcsToken(1, fileInfoList)
        if (resp == null) {
            return result
        }

        val uploadInfoList = ArrayList<Triple<String, String, String>>()
        val uploadKeyList = ArrayList<String>()

        // A file the server reports with exist == 1 is returned with the server path and not
        // uploaded; if its key is unknown, the local path is "".
        resp.files.forEach { f ->
            if (f.exist == 1) {
                // 已经上传过
                result.add(GcsFileSuccessItem(infoMap[f.fileKey] ?: "", f.path))
            } else {
                var domain = f.domain
                val path = f.path
                if (domain.isNotEmpty() && path.isNotEmpty()) {
                    if (domain[domain.length - 1] != '/' && path[0] != '/') {
                        domain += "/" + path
                    } else {
                        domain += path
                    }
                }
                uploadInfoList.add(Triple(domain, resp.token.fileToken, infoMap[f.fileKey] ?: ""))
                // This list stays index-aligned with uploadInfoList, so the index in the upload
                // loop finds the matching key.
                uploadKeyList.add(f.fileKey)
            }
        }
        withContext(Dispatchers.IO) {
            val semaphore = Semaphore(3)
            val jobList = ArrayList<Job>()
            uploadInfoList.forEachIndexed { index, it ->
                val job = launch {
                    semaphore.withPermit {
                        val localFile = File(it.third)
                        val r = uploadFileToGcs(it.first, it.second, localFile)
                        if (r != null) {
                            // Items are added in the order uploads finish, not in input order.
                            synchronized(result) { result.add(GcsFileSuccessItem(it.third, r)) }
                            val fileName = localFile.name
                            val lastIndex = fileName.lastIndexOf('.')
                            val ex = if (lastIndex == -1 || lastIndex == fileName.length - 1) {
                                "jpg"
                            } else {
                                fileName.substring(lastIndex + 1)
                            }
                            // 上传完通知服务器
                            val fileKey = uploadKeyList[index]
                            // The report's result is ignored, so the item stays in the result even
                            // if the report fails.
                            reportGcsUploadInfo(fileKey, ex)
                        }
                    }
                }
                jobList.add(job)
            }
            // The block waits here until every upload has finished before the result is returned.
            jobList.joinAll()
            jobList.clear()
        }
        return result
    }

    /**
     * Pairs the local path with the network path that was uploaded or found on the server.
     */
    data class GcsFileSuccessItem(
        val fileLocalPath: String,
        val fileNetPath: String
    )
}
