/*
 * LitePal-stored record of a file: a title, a path, a display size text and a numeric size. The
 * six-argument constructor takes a bit mask, and each set bit replaces one argument with an empty
 * default. The no-arg constructor passes mask 15, so all four fields start as empty strings or
 * zero.
 */
package voice.helper.ofour.entity;

import org.litepal.crud.LitePalSupport;

public final class MyProduct extends LitePalSupport {
    public MyProduct() {
        this(null, null, null, 0, 15, null);
    }

    public MyProduct(String title, String filePath, String fileSizeStr, int fileSize) {
        super();
        this.title = title;
        this.filePath = filePath;
        fileSizeText = fileSizeStr;
        this.fileSize = fileSize;
    }

    public MyProduct(String title, String filePath, String fileSizeStr, int fileSize, int defaultsMask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        // Bit 1 blanks title, 2 blanks filePath, 4 blanks fileSizeStr and 8 zeroes fileSize; mask
        // 5 blanks title and size text but keeps the path and size.
        this((defaultsMask & 1) != 0 ? "" : title, (defaultsMask & 2) != 0 ? "" : filePath, (defaultsMask & 4) != 0 ? "" : fileSizeStr, (defaultsMask & 8) != 0 ? 0 : fileSize);
    }

    private String filePath;
    private String fileSizeText;
    private int fileSize;
    private String title;

    public final String getFilePath() {
        return this.filePath;
    }

    public final String getFileSizeText() {
        return this.fileSizeText;
    }

    public final int getFileSize() {
        return this.fileSize;
    }

    public final String getTitle() {
        return this.title;
    }
}
