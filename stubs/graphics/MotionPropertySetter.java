package graphics;

/**
 * Stands in for Compose's ReusableGraphicsLayerScope (renamed): the layer properties of a
 * graphics layer, with a changedFlags bit for each property that changed.
 */
public class MotionPropertySetter {
    public int changedFlags;
    /**
     * These fields set no changedFlags bit, unlike Compose, which flags each property.
     */
    public float translationX, translationY, rotationX, rotationY, rotationZ, cameraDistance = 8f;
    public boolean clip;
    public int compositingStrategy;
    private float scaleX = 1f, scaleY = 1f, alpha = 1f, shadowElevation;
    private long transformOrigin, ambientShadowColor, spotShadowColor;
    private Object shape;

    public float getScaleX() { return scaleX; }
    public float getScaleY() { return scaleY; }
    public float getAlpha() { return alpha; }
    public float getShadowElevation() { return shadowElevation; }
    public long getTransformOrigin() { return transformOrigin; }
    public Object getShape() { return shape; }

    public void setScaleX(float v) { if (scaleX != v) { changedFlags |= 1; scaleX = v; } }
    public void setScaleY(float v) { if (scaleY != v) { changedFlags |= 2; scaleY = v; } }
    public void setAlpha(float v) { if (alpha != v) { changedFlags |= 4; alpha = v; } }
    public void setShadowElevation(float v) { if (shadowElevation != v) { changedFlags |= 32; shadowElevation = v; } }
    public void setAmbientShadowColor(long v) { if (ambientShadowColor != v) { changedFlags |= 64; ambientShadowColor = v; } }
    public void setSpotShadowColor(long v) { if (spotShadowColor != v) { changedFlags |= 128; spotShadowColor = v; } }
    public void setTransformOrigin(long v) { if (transformOrigin != v) { changedFlags |= 4096; transformOrigin = v; } }
    public void setShape(Object v) { if (shape != v) { changedFlags |= 8192; shape = v; } }
}
