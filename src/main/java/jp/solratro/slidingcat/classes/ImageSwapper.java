/*
 * Declares native routines, implemented outside Java, taking int pixel buffers with width and
 * height, or one int pixel.
 */
package jp.solratro.slidingcat.classes;

public class ImageSwapper {
    public static native void swapImage(int[] readbuffer, int[] writebuffer, int width, int height);
    public static native void swapImage2(int[] readwritebuffer, int width, int height);
    public static native int swapPix(int pix);
}
