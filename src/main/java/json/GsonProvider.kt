package json

import com.google.gson.Gson
import java.lang.reflect.Type

/** The app's one Gson; it names fields by their @JsonFieldName (Gson's own @SerializedName). */
object GsonProvider {
    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = instance

    @JvmStatic
    fun toJson(value: Any?): String = instance.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = instance.fromJson(json, type)
}
