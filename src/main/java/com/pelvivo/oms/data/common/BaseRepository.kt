/*
 * Abstract base that takes a TokenApi and inherits SafeApiCall's default safeApiCall.
 */
package com.pelvivo.oms.data.common

abstract class BaseRepository(private val api: TokenApi) : SafeApiCall
