/*
 * Holds the generic type ArrayList of SleepArticles so Gson can turn a JSON array into that list.
 */
package app.callback3

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.SleepArticles

class SleepArticlesListType:TypeToken<ArrayList<SleepArticles>>()
