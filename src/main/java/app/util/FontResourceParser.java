/*
 * Reads a font-family XML resource and turns it into one of two results: a provider request when
 * the root carries all three of the authority, package and query attributes, or a list of font
 * file entries built from its child font elements. parseFontFamily moves the XmlResourceParser
 * forward, reading attributes through TypedArrays that it recycles after each use. It relies on
 * skipSubtree to step over unwanted elements and on readBase64Arrays to decode the provider's
 * nested string arrays into byte arrays. Api21Impl isolates the API 21 TypedArray.getType call
 * used to tell a flat array from an array of arrays.
 */
package app.util;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.Base64;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.R;
import androidx.core.provider.FontRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parses an XML font resource into a {@link FontResult}.
 */
public final class FontResourceParser {

    /**
     * Result of parsing a font resource.
     */
    public interface FontResult {}

    /**
     * A {@link FontResult} that holds a request for fonts from a font provider.
     */
    public static final class ProviderFontResult implements FontResult {

        public final FontRequest provider;
        public final int weight;
        public final int style;
        public final String variationSettings;

        /**
         * Stores its arguments as given; parseFontFamily supplies style 1 and weight 500 when
         * those attributes are absent.
         */
        public ProviderFontResult(@NonNull FontRequest request, int weight, int style,
                                  @Nullable String variationSettings) {
            this.provider = request;
            this.style = style;
            this.weight = weight;
            this.variationSettings = variationSettings;
        }
    }

    /**
     * A {@link FontResult} which contains array of font files. Fonts is provided as resources.
     */
    public static final class FontFileList implements FontResult {

        public final FontFile[] fonts;

        public FontFileList(@NonNull FontFile[] fonts) {
            this.fonts = fonts;
        }
    }

    /**
     * A class representing a single font file
     */
    public static final class FontFile {
        public final String fileName;
        public final int weight;
        public final boolean italic;
        public final String variationSettings;
        /**
         * Index inside a font collection file; 0 when the attribute is not set.
         */
        public final int ttcIndex;
        /**
         * 0 when the font attribute is not a resource reference.
         */
        public final int resourceId;

        public FontFile(int weight, int ttcIndex, int resId,
                        @Nullable String fileName, @Nullable String variationSettings,
                        boolean italic) {
            this.fileName = fileName;
            this.weight = weight;
            this.italic = italic;
            this.variationSettings = variationSettings;
            this.ttcIndex = ttcIndex;
            this.resourceId = resId;
        }
    }

    /**
     * Reads the type of a TypedArray entry.
     */
    @RequiresApi(21)
    public static final class Api21Impl {
        @DoNotInline
        public static int getType(@NonNull TypedArray typedArray, int index) {
            return typedArray.getType(index);
        }
    }

    /**
     * Parses the font family xml file
     */
    @Nullable
    public static FontResult parseFontFamily(@NonNull XmlResourceParser parser,
                                             @NonNull Resources resources)
            throws XmlPullParserException, IOException {
        // Skips every event before the first start tag; reaching END_DOCUMENT first means the file
        // has no elements.
        int type;
        while ((type = parser.next()) != XmlPullParser.START_TAG
                && type != XmlPullParser.END_DOCUMENT) {
            // Empty loop
        }
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        }
        // Throws XmlPullParserException when the root element is not font-family.
        parser.require(XmlPullParser.START_TAG, null, "font-family");
        final String tag = parser.getName();
        if (!tag.equals("font-family")) {
            skipSubtree(parser);
            return null;
        }

        TypedArray array =
                resources.obtainAttributes(Xml.asAttributeSet(parser),
                        R.styleable.FontFamily);
        // Attributes are read by their index in R.styleable.FontFamily; itemsId falls back to 0
        // when no nested array is given.
        String authority = array.getString(0);
        String providerPackage = array.getString(4);
        String query = array.getString(5);
        int itemsId = array.getResourceId(1, 0);
        int style = array.getInteger(2, 1);
        int weight = array.getInteger(3, 500);
        String variationSettings = array.getString(6);
        // Recycled once, after all reads and before parsing continues.
        array.recycle();

        // A provider request needs all three strings; if any is null the element is read as a list
        // of local font files instead.
        if (authority != null && providerPackage != null && query != null) {
            // Steps past the family's child content up to its closing tag before building the
            // request.
            while (parser.next() != XmlPullParser.END_TAG) {
                skipSubtree(parser);
            }
            // Nested resources, e.g. Base64 encoded certificates
            List<List<byte[]>> breadcrumb = readBase64Arrays(itemsId, resources);
            FontRequest request =
                    new FontRequest(authority, providerPackage, query, breadcrumb);
            return new ProviderFontResult(request, weight, style, variationSettings);
        }

        // For "font-family" only
        // Read the inner xml resources to collect the font family definitions
        List<FontFile> fontFileList = new ArrayList<>();
        while (parser.next() != XmlPullParser.END_TAG) {
            // Text and other events between children are ignored; only a START_TAG begins an
            // entry.
            if (parser.getEventType() != XmlPullParser.START_TAG) {
                continue;
            }
            final String innerTag = parser.getName();
            // Unknown child elements are skipped whole, including their nested content.
            if (!innerTag.equals("font")) {
                skipSubtree(parser);
                continue;
            }

            // Parse font entries
            TypedArray fontFileArray = resources.obtainAttributes(Xml.asAttributeSet(parser),
                    R.styleable.FontFamilyFont);
            // Each attribute has two possible indices: the first is used when it has a value,
            // otherwise the second. For example, weight reads index 8 if set, else index 1, and
            // defaults to 400.
            int fontWeight = fontFileArray.getInt(
                    fontFileArray.hasValue(8) ? 8 : 1,
                    400);

            // italic is true only when the style value equals 1; an absent value reads as 0.
            final boolean isItalic = 1 == fontFileArray.getInt(
                    fontFileArray.hasValue(6) ? 6 : 2, 0);
            int variationSettingId = fontFileArray.hasValue(7) ? 7 : 4;
            String variationSettingsTtc = fontFileArray.getString(variationSettingId);
            int ttcIndex = fontFileArray.getInt(fontFileArray.hasValue(9) ? 9 : 3, 0);
            // The same chosen index is read twice, once as a resource id (0 if none) and once as a
            // string.
            int index = fontFileArray.hasValue(5) ? 5 : 0;
            int resourceId = fontFileArray.getResourceId(index, 0);
            String path = fontFileArray.getString(index);
            fontFileArray.recycle();

            // Skip ending tags
            while (parser.next() != XmlPullParser.END_TAG) {
                skipSubtree(parser);
            }
            fontFileList.add(new FontFile(fontWeight, ttcIndex, resourceId, path,
                    variationSettingsTtc, isItalic));
        }
        // A family with no font children yields null rather than an empty list.
        if (!fontFileList.isEmpty()) {
            return new FontFileList(fontFileList.toArray(new FontFile[0]));
        } else {
            return null;
        }
    }

    /**
     * Returns one inner list per set: when the first entry of itemsId is a reference, each entry
     * names its own string array; otherwise itemsId itself is a single string array. Every string
     * is decoded with Base64.DEFAULT. An itemsId of 0 or an empty array gives an empty list.
     */
    public static List<List<byte[]>> readBase64Arrays(int itemsId, Resources resources) {
        if (itemsId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(itemsId);
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            final boolean array2d;
            // Only the first entry's type decides the layout of the whole array.
            if (Api21Impl.getType(array, 0) == TypedValue.TYPE_REFERENCE) {
                array2d = true;
            } else {
                array2d = false;
            }
            List<List<byte[]>> result = new ArrayList<>();
            if (array2d) {
                for (int i = 0; i < array.length(); i++) {
                    int itemsResId = array.getResourceId(i, 0);
                    // Entries that are not references are skipped, so the result can hold fewer
                    // lists than the array has entries.
                    if (itemsResId == 0) {
                        continue;
                    }
                    String[] items = resources.getStringArray(itemsResId);
                    List<byte[]> subList = new ArrayList<>();
                    for (String item: items) {
                        byte[] raw = Base64.decode(item, Base64.DEFAULT);
                        subList.add(raw);
                    }
                    result.add(subList);
                }
            } else {
                String[] items = resources.getStringArray(itemsId);
                List<byte[]> subList = new ArrayList<>();
                for (String item: items) {
                    byte[] raw = Base64.decode(item, Base64.DEFAULT);
                    subList.add(raw);
                }
                result.add(subList);
            }
            return result;
        } finally {
            // Runs on every path, including the early empty return and a failing Base64 decode.
            array.recycle();
        }
    }

    /**
     * Expects the parser on a START_TAG and counts nested start and end tags, returning once the
     * matching END_TAG is consumed. Example: starting on a in <a><b/></a>, depth goes 1, 2, 1, 0.
     */
    public static void skipSubtree(@NonNull XmlResourceParser xmlParser)
            throws XmlPullParserException, IOException {
        int depth = 1;
        while (depth > 0) {
            int type = xmlParser.next();
            if (type == XmlPullParser.START_TAG) {
                depth++;
            } else if (type == XmlPullParser.END_TAG) {
                depth--;
            }
        }
    }
}
