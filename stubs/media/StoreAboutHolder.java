package media;

import java.nio.charset.Charset;

/** Stands in for ExoPlayer ParsableByteArray (renamed): reads bytes from a position. */
public final class StoreAboutHolder {
    private final byte[] data;
    public int position;

    public StoreAboutHolder(byte[] data) {
        this.data = data;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public String readString(int length, Charset charset) {
        String s = new String(data, position, length, charset);
        position += length;
        return s;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    public void setPosition(int position) {
        if (position < 0 || position > data.length) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }
}
