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
}
