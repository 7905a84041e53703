package json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/** The app's one Gson, naming fields by their @JsonFieldName. */
object GsonProvider {
    private val instance: Gson by lazy {
        GsonBuilder().setFieldNamingStrategy { f -> f.getAnnotation(JsonFieldName::class.java)?.value ?: f.name }.create()
    }

    @JvmStatic
    fun getGson(): Gson = instance

    @JvmStatic
    fun toJson(value: Any?): String = instance.toJson(value)

    @JvmStatic
    fun <T> fromJson(json: String?, type: Type): T = instance.fromJson(json, type)
}
