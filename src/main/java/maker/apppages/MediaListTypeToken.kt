package maker.apppages

import com.google.gson.reflect.TypeToken as TypeTokenBase
import maker.modulles.MkMediaItem

/**
 * Subclassing keeps the List<MkMediaItem> type argument available at runtime despite erasure.
 */
class MediaListTypeToken : TypeTokenBase<List<MkMediaItem>>() {}
