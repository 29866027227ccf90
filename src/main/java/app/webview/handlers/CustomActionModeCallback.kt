package app.webview.handlers

import android.view.ActionMode

/**
 * The text selection menu of a page, as the callback that it wraps makes it.
 */
class CustomActionModeCallback(private val callback: ActionMode.Callback) : ActionMode.Callback by callback
