package graphics;

/** Stands in for Compose's GraphicsLayerScope (renamed): the layer properties set on it. */
public class LayerScope {
    public float alpha = 1f;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public long transformOrigin;

    public void setAlpha(float alpha) { this.alpha = alpha; }

    public void setScaleX(float scaleX) { this.scaleX = scaleX; }

    public void setScaleY(float scaleY) { this.scaleY = scaleY; }

    public void setTransformOrigin(long origin) { this.transformOrigin = origin; }
}
