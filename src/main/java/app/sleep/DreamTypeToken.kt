/*
 * Gson type token capturing Dream, for parsing JSON into that type.
 */
package app.sleep

import com.google.gson.reflect.TypeToken
import com.health.luna.network.entity.resp.Dream

class DreamTypeToken : TypeToken<Dream>()
