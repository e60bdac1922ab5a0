/*
 * Paints every paragraph of the group with one shared set of brush, alpha, shadow, decoration,
 * style and blend mode.
 */
package app.core;

import drawing.DrawStyle;

import graphics.Brush;
import graphics.Canvas;
import graphics.Shadow;

import style.TextDecoration;

import text.ParagraphInfo;
import text.StoreContactHolder;

import java.util.ArrayList;

/**
 * Paints each paragraph in turn, moving the canvas down by the height of each one.
 */
public abstract class LayerDrawer {
    public static void drawLayers(StoreContactHolder group, Canvas canvas, Brush brush, float alpha, Shadow shadow, TextDecoration decoration, DrawStyle style, int blendMode) {
        ArrayList<ParagraphInfo> paragraphs = group.paragraphs;

        for (int i = 0, size = paragraphs.size(); i < size; i++) {
            ParagraphInfo info = paragraphs.get(i);
            info.paragraph.paint(canvas, brush, alpha, shadow, decoration, style, blendMode);
            // No save or restore wraps the loop, so on return the caller's canvas keeps the
            // offsets applied here.
            canvas.translate(0.0f, info.paragraph.getHeight());
        }
    }
}
