package app.shell

import com.google.gson.Gson

/**
 * 全 App 共用的 JSON 工具。
 */
object JsonUtil {

    /**
     * 全局共享的默认 Gson 实例。
     */
    @JvmField
    val gson: Gson = Gson()

    /**
     * 序列化方法，Gson 的简单封装。
     */
    object Serializer {

        // Gson turns a null argument into the text "null".
        @JvmStatic
        fun toJson(obj: Any?): String {
            return JsonUtil.gson.toJson(obj)
        }
    }

}

/**
 * The value that json holds as type, or null when json is the text "null".
 */
fun <T> Gson.fromJsonOrNull(type: Class<T>, json: String): T? = fromJson(json, type)
