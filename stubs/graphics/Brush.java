package graphics;

/** Stands in for the Compose UI type Brush (renamed); passed through to paragraphs. */
public class Brush {
}
