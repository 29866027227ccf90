package app.webview.handlers

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/**
 * Keeps the text selection menu of a page to the edit actions (cut, copy, paste, select all).
 */
class CustomActionModeCallback(private val callback: ActionMode.Callback) : ActionMode.Callback {
    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = callback.onCreateActionMode(mode, menu)

    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
        val prepared = callback.onPrepareActionMode(mode, menu)
        val kept = setOf(android.R.id.cut, android.R.id.copy, android.R.id.paste, android.R.id.selectAll)
        for (i in menu.size() - 1 downTo 0) {
            val id = menu.getItem(i).itemId
            if (id !in kept) menu.removeItem(id)
        }
        return prepared
    }

    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = callback.onActionItemClicked(mode, item)

    override fun onDestroyActionMode(mode: ActionMode) = callback.onDestroyActionMode(mode)
}
