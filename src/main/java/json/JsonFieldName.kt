package json

/** The JSON name of a field; GsonProvider's Gson reads and writes the field under it. */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonFieldName(val value: String)
