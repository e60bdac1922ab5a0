package text;

import drawing.DrawStyle;
import graphics.Brush;
import graphics.Canvas;
import graphics.Shadow;
import style.TextDecoration;

/** Stands in for the Compose UI Paragraph (renamed): laid-out text that paints itself. */
public interface Paragraph {
    void paint(Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle style, int blendMode);

    float getHeight();

    /** The outline of the text in [start, end); this stand-in lays out no glyphs, so it has none. */
    default android.graphics.Path getPathForRange(int start, int end) {
        return new android.graphics.Path();
    }
}
