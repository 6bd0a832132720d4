/*
 * Draws a downward-pointing arrow that fills its bounds with the inherited paint. The path is
 * rebuilt only when the width or height of the bounds changes, and each draw reuses it otherwise.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import androidx.annotation.NonNull;

public class ArrowIconDrawable extends PlaceholderDrawable {
    /**
     * Both sizes start at 0, so the first draw with non-empty bounds builds the path; with 0x0
     * bounds the path stays empty.
     */
    private int cachedWidth = 0;
    private int cachedHeight = 0; // cached sizes

    private Path arrowPath = new Path(); // arrow shape

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = this.getBounds();

        int width = bounds.width();
        int height = bounds.height();
        if (this.cachedWidth != width || this.cachedHeight != height) {
            // The stroke is 30/225 of the width in integer math: width 225 gives 30, and width 100
            // gives 13.
            int strokeWidth = width * 30 / 225;

            this.arrowPath.reset();
            // For stroke 30, diagonalComponent is about 21.2, the 45-degree inset that gives each
            // arm a thickness of 30, and longEdge is about 42.4.
            float diagonalComponent = (float) ((double) strokeWidth * Math.sin(Math.PI / 4));
            float longEdge = (float) ((double) strokeWidth / Math.sin(Math.PI / 4));
            // The tip sits at bottom centre. The path runs round the left arm, up the left side of
            // the shaft, across the top and down the right side to the right arm.
            this.arrowPath.moveTo((float) (width / 2), (float) height);
            this.arrowPath.lineTo(0.0F, (float) (height / 2));
            this.arrowPath.lineTo(diagonalComponent, (float) (height / 2) - diagonalComponent);
            // The shaft meets the head at height - longEdge - stroke/2, which is about 225 - 42.4
            // - 15 = 167.6 for 225x225 bounds. In that case the shaft spans x 97 to 127.
            this.arrowPath.lineTo((float) (width / 2 - strokeWidth / 2), (float) height - longEdge - (float) (strokeWidth / 2));
            this.arrowPath.lineTo((float) (width / 2 - strokeWidth / 2), 0.0F);
            this.arrowPath.lineTo((float) (width / 2 + strokeWidth / 2), 0.0F);
            this.arrowPath.lineTo((float) (width / 2 + strokeWidth / 2), (float) height - longEdge - (float) (strokeWidth / 2));
            this.arrowPath.lineTo((float) width - diagonalComponent, (float) (height / 2) - diagonalComponent);
            this.arrowPath.lineTo((float) width, (float) (height / 2));
            this.arrowPath.close();

            // The size is recorded only after a rebuild, so later draws at the same size skip the
            // path work.
            this.cachedWidth = width;
            this.cachedHeight = height;
        }

        canvas.drawPath(this.arrowPath, this.paint);
    }
}
