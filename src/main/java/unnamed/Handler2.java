package unnamed;

/** Width and height of an image; the memory cache key is made of both. */
public class Handler2 {

    private final int width;
    private final int height;

    public Handler2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
