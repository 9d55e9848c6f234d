/*
 * Encodes a JSON element into a URL parameter string: primitives become their URL-encoded content,
 * arrays become List(...) and objects become (key:value,...), with members joined by commas and
 * nested elements handled recursively. getEncodedValue is the entry point and falls back to ''
 * when encoding throws or yields null.
 */
package com.linkedin.audiencenetwork.core.internal

import java.net.URLEncoder

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal object RestliEncoder {
    private const val restliUrlKeyValueSeparator = ":"
    private const val restliUrlParamSeparator = ","
    private const val restliUrlListDeclaration = "List"
    private const val restliUrlObjectStart = "("
    private const val restliUrlObjectEnd = ")"
    private const val restliUrlEmptyString = "''"

    /**
     * Example: {"a":[1,"x y"]} becomes (a:List(1,x+y)), since the form encoder turns the space
     * into +.
     */
    fun getEncodedValue(value: JsonElement): String {
        return try {
            encode(value)
        } catch (e: Exception) {
            null
        } ?: restliUrlEmptyString
    }

    private fun encode(parameter: JsonElement): String? {
        return when (parameter) {
            is JsonPrimitive -> encode(parameter.content)
            is JsonArray -> encode(parameter.toList())
            is JsonObject -> encode(parameter.toMap())
            else -> null
        }
    }

    /**
     * Colons, commas and parentheses inside keys or values are percent-encoded here, so they
     * cannot be mistaken for the structural separators.
     */
    private fun encode(stringToEncode: String): String {
        return URLEncoder.encode(stringToEncode, "UTF-8")
    }

    private fun encode(propertyMap: Map<String, JsonElement>): String {
        return mutableListOf<String>()
            .apply {
                propertyMap.forEach { (key, param) ->
                    add(
                        listOf(
                            encode(key),
                            restliUrlKeyValueSeparator,
                            encode(param),
                        ).joinToString(separator = ""),
                    )
                }
            }
            .joinToString(separator = restliUrlParamSeparator)
            .let { "$restliUrlObjectStart$it$restliUrlObjectEnd" }
    }

    /**
     * An empty array gives List() and an empty object gives ().
     */
    private fun encode(values: List<JsonElement>): String {
        return values
            .map(::encode)
            .joinToString(separator = restliUrlParamSeparator)
            .let { "$restliUrlListDeclaration$restliUrlObjectStart$it$restliUrlObjectEnd" }
    }
}
