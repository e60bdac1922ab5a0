package graphics;

/** Stands in for the Compose UI type Shadow (renamed); passed through to paragraphs. */
public class Shadow {
    public static final Shadow NONE = new Shadow();
}
