/*
 * Holds one file entry sent by the server; JSON "hash" fills fileKey.
 */
package com.health.luna.network.entity.resp

import json.JsonFieldName

data class GcsFileInfo(
    val bucket: String,
    val domain: String,
    val exist: Int = 0,
    @field:JsonFieldName("hash")
    val fileKey: String,
    val path: String,
    val suffix: String,
) {
    /**
     * Prints only fileKey, exist and path.
     */
    override fun toString(): String = "GcsFileInfo(fileKey='$fileKey', exist=$exist, path='$path')"
}
