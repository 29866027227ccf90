/*
 * Signals a missing source file; the one-argument constructor supplies a fixed message.
 */
package io.copy

import java.io.File

class MissingSourceException(from: File, to: File?, message: String?) : FileIoException(from, to, message) {
    constructor(from: File) : this(from, null, "The source file doesn't exist.")
}
