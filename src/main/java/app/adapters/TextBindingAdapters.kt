package app.adapters

import maker.apppages.MkPageHeader

/**
 * Binding adapters for the page header's text.
 */
object TextBindingAdapters {
    @JvmStatic
    fun setTitle(header: MkPageHeader, title: String?) {
        if (header.title.value != title) header.title.value = title
    }
}
