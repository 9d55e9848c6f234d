package com.moloco.sdk.internal.http

// A request configuration: applies the headers it holds to each request builder.
class a_2(@JvmField val headers: Map<String, String>) : (Ob.g_2) -> Unit {
    override fun invoke(request: Ob.g_2) { request.headers.putAll(headers) }
}
