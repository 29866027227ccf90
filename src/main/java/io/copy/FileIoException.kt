/*
 * IOException whose message joins the paths and detail, e.g. "/a -> /b: failed", leaving out
 * absent parts.
 */
package io.copy

import java.io.File
import java.io.IOException

open class FileIoException(from: File, to: File? = null, message: String? = null) : IOException(StringBuilder(from.toString()).apply {
    if (to != null) { append(" -> $to") }
    if (message != null) { append(": $message") }
}.toString())
