package json

/** The JSON name of a field: Gson's own @SerializedName, so every Gson (the API client's and GsonProvider's) reads it. */
typealias JsonFieldName = com.google.gson.annotations.SerializedName
