/*
 * Captures the List<MkMediaItem> type so Gson can read JSON arrays as typed lists.
 */
package maker.apppages

import com.google.gson.reflect.TypeToken
import maker.modulles.MkMediaItem

class MediaListTypeToken : TypeToken<List<MkMediaItem>>() {}
