package barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * The barcode writer the Aztec writer merged into app.tracker.CodeHelper implements (as ZXing's Writer, with
 * its hints in a Hashtable): encodes contents in a format, scaled into at least width x height.
 */
public interface BarcodeWriter {
    /**
     * Hints is a raw Hashtable, so its keys and values are not checked at compile time.
     */
    BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Hashtable<?, ?> hints);
}
