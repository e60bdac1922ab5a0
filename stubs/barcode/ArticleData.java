package barcode;

import android.graphics.Point;
import android.graphics.Rect;

/** Stands in for ML Kit's BarcodeSource (renamed): what a detected barcode reports. */
public interface ArticleData {
    Point[] getCorners();
    Rect getBoundingBox();
    String getRawValue();
    int getValueType();
    int getFormat();
}
