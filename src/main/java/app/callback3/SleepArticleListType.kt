/*
 * Gson type token keeping the generic ArrayList<SleepArticles> type for parsing.
 */
package app.callback3

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.SleepArticles

class SleepArticleListType : TypeToken<ArrayList<SleepArticles>>()
