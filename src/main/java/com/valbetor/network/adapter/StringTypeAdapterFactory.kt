/*
 * Gson adapter that reads JSON strings and numbers as their text and null as null. Any other
 * value, such as an object or array, is skipped and read as null.
 */
package com.valbetor.network.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * GSON String 类型转换
 */
class StringTypeAdapterFactory : TypeAdapter<String?>() {

    override fun write(writer: JsonWriter?, value: String?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): String? {
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return null
        } else if (reader?.peek() == JsonToken.STRING || reader?.peek() == JsonToken.NUMBER) { //当返回值是数字和字符串时，将其转为字符串
            return reader.nextString()
        }
        // skipValue consumes the unexpected value so the reader stays aligned for the next field.
        reader?.skipValue()
        return null
    }
}
