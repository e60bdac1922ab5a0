package text;

/** Stands in for the Compose UI ParagraphInfo (renamed). */
public final class ParagraphInfo {
    public final Paragraph paragraph;
    /** The paragraph's text range [startIndex, endIndex) and its top in the whole text. */
    public final int startIndex;
    public final int endIndex;
    public final float top;

    public ParagraphInfo(Paragraph paragraph) {
        this(paragraph, 0, 0, 0f);
    }

    public ParagraphInfo(Paragraph paragraph, int startIndex, int endIndex, float top) {
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.top = top;
    }
}
