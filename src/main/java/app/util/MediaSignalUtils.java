/*
 * Wraps three API 29 platform calls: loading a content thumbnail at a requested size, and listing
 * the LTE or the WCDMA entries of a SignalStrength.
 */
package app.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.telephony.CellSignalStrength;
import android.telephony.CellSignalStrengthLte;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.util.Size;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.util.List;

public final class MediaSignalUtils {

    @RequiresApi(29)
    @NonNull
    public static Bitmap loadThumbnail(ContentResolver cr, Uri id, Size size) throws IOException {
        // No CancellationSignal is passed, so the load cannot be cancelled; failures surface as
        // IOException.
        return cr.loadThumbnail(id, size, null);
    }

    @RequiresApi(29)
    @NonNull
    public static List<? extends CellSignalStrength> getLteStrengths(@NonNull SignalStrength ss) {
        return ss.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    @RequiresApi(29)
    @NonNull
    public static List<? extends CellSignalStrength> getWcdmaStrengths(@NonNull SignalStrength ss) {
        return ss.getCellSignalStrengths(CellSignalStrengthWcdma.class);
    }
}
