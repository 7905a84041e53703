/*
 * Captures the full generic type ArrayList<CommentatorInfo>, which erasure would otherwise lose,
 * so Gson can deserialize a JSON array into that list.
 */
package app.news

import com.google.gson.reflect.TypeToken
import com.health.luna.network.news.entity.CommentatorInfo

class CommentatorListType : TypeToken<ArrayList<CommentatorInfo>>()
