package extractor;

/** Stands in for ExoPlayer TsPayloadReader.EsInfo (renamed): a stream's descriptor bytes. */
public final class SampleHolder {
    public final byte[] data;

    public SampleHolder(byte[] data) {
        this.data = data;
    }
}
