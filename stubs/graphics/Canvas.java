package graphics;

/** Stands in for the Compose UI Canvas (renamed). */
public interface Canvas {
    void translate(float dx, float dy);
}
