package app.media;

/** Longest edge of the numbered copy; null keeps the original size. */
public enum NumberedPhotoSize {
    ORIGINAL("원본 크기", null),
    LARGE("큰 사진 (2560px)", 2560),
    MEDIUM("보통 (1920px)", 1920),
    SMALL("작게 (1280px)", 1280);

    public static final v2.b_2 ENTRIES = new v2.b_2(values());

    public final String label;
    public final Integer maxDimension;

    NumberedPhotoSize(String label, Integer maxDimension) {
        this.label = label;
        this.maxDimension = maxDimension;
    }
}
