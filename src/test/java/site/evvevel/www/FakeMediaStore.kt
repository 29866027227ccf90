/*
 * Answers every query with one cursor of four columns (id, file path, size, MIME type), built
 * afresh from the shared rows list in list order, whatever its URI, projection, selection or sort
 * order. Inserts, deletes and updates change nothing, so tests set up the listed images by filling
 * rows before the app queries.
 */
package site.evvevel.www

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore

/**
 * The device's media store for tests: the images it lists, newest first.
 */
class FakeMediaStore : ContentProvider() {
    companion object {
        /**
         * Shared by every instance and kept between tests unless a test clears it; each array must
         * hold four values in column order, or addRow throws.
         */
        val rows = mutableListOf<Array<Any?>>()
    }

    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor {
        val cursor = MatrixCursor(arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATA,
            MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.MIME_TYPE))
        rows.forEach { cursor.addRow(it) }
        return cursor
    }

    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
