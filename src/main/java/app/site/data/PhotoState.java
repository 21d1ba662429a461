package app.site.data;

/** State of a photo row; code is the value stored in photos.state. */
public enum PhotoState {
    PENDING(0),
    NUMBERED(1),
    FAILED(2),
    MISSING(3),
    RESERVED(4);

    public final int code;

    PhotoState(int code) {
        this.code = code;
    }
}
