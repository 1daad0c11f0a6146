/*
 * Reads JSON numbers leniently for Gson. Null, empty strings and text that will not parse all
 * become 0, any other text becomes a Double, and writing passes the number straight through.
 */
package com.valbetor.network.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class NumberTypeAdapter : TypeAdapter<Number>() {

    override fun write(writer: JsonWriter?, value: Number?) {
        writer?.value(value)
    }

    override fun read(reader: JsonReader?): Number? {
        if (reader?.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0
        }

        // 空字符串和无法解析的值都按0处理
        return try {
            val value = reader?.nextString()
            // For example, "12" gives 12.0 and "" gives 0.
            if (value == "") 0 else value!!.toDouble()
        } catch (e: NumberFormatException) {
            0
        }
    }
}
