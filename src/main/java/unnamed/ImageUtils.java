/*
 * Static helpers for Android bitmaps and drawables, with no shared state. They make rounded-corner
 * and center-cropped bitmaps, draw a bitmap into a rectangle by tile, stretch, fit or center-crop
 * placement, decode a file at a reduced power-of-two sample size with EXIF-based rotation, and
 * turn a content or document Uri into a file path through ContentResolver queries. The drawing
 * methods wrap their transforms in canvas.save() and canvas.restore(), so the caller's canvas
 * matrix is unchanged afterwards. decodeBitmapWithRotation chains getExifRotation,
 * decodeSampledBitmap and rotateBitmap, and drawWithMode dispatches on the MODE_ values.
 * getRealPathFromUri hands API 19+ calls to getPathFromUri, which uses the authority checks and
 * getDataColumn.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ImageUtils {
    /**
     * drawWithMode switches on the literals 0, 1 and 2 rather than these names, so these values
     * must keep those numbers.
     */
    public static final int MODE_TILE = 0;
    public static final int MODE_STRETCH = 1;
    public static final int MODE_FIT = 2;


    /**
     * Returns a new ARGB_8888 bitmap the size of the input, with corners outside the rounded shape
     * left transparent; the input is not modified and null gives null.
     */
    public static Bitmap roundCorners(Bitmap bitmap, float radius) {
        if (bitmap == null) {
            return null;
        } else {
            Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            Paint paint = new Paint();
            Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            RectF rectF = new RectF(rect);
            paint.setAntiAlias(true);
            // Clearing to zero alpha matters because SRC_IN later keeps source pixels only where
            // the destination has coverage, so everything outside the rounded rectangle stays
            // empty.
            canvas.drawARGB(0, 0, 0, 0);
            paint.setColor(-12434878);
            canvas.drawRoundRect(rectF, radius, radius, paint);
            // The xfermode is set only after the rounded rectangle is drawn; set earlier, the
            // rectangle itself would be composited against an empty canvas and nothing would show.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(bitmap, rect, rect, paint);
            return output;
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        // True when the Uri authority equals a decoded constant; getPathFromUri uses it to choose
        // a branch, and a null uri throws NullPointerException here.
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Draws base at its intrinsic size, then overlay at its own intrinsic size from the top-left
     * corner, unscaled, so a larger overlay is cut at the base's edges. Both drawables keep the
     * bounds set here, and a drawable with no intrinsic size (-1) makes createBitmap throw.
     */
    public static Drawable combineDrawables(Context context, Drawable base, Drawable overlay) {
        int baseHeight = base.getIntrinsicHeight();
        int baseWidth = base.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int overlayHeight = overlay.getIntrinsicHeight();
        int overlayWidth = overlay.getIntrinsicWidth();
        base.setBounds(0, 0, baseWidth, baseHeight);
        base.draw(canvas);
        overlay.setBounds(0, 0, overlayWidth, overlayHeight);
        overlay.draw(canvas);
        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Scales so the source covers the target, cuts a centred region of the target's aspect and
     * draws it rounded into a new targetWidth by targetHeight bitmap. Example: 400x200 into
     * 100x100 gives scale 0.5, extraWidth 200, left 100, so src is (100,0,300,200).
     */
    public static Bitmap centerCropRounded(Bitmap bitmap, float radius, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect src = new Rect(0, 0, width, height);
        // When the sizes already match, src stays the full bitmap and only the corners change.
        if (width != targetWidth || height != targetHeight) {
            float targetH = targetHeight;
            float srcH = height;
            float scale = targetH / srcH;
            float srcW = width;
            float targetW = targetWidth;
            // Height ratio alone could leave the width short; taking the width ratio instead makes
            // both dimensions reach the target.
            if (srcW * scale < targetW) {
                scale = targetW / srcW;
            }
            // crop the source so that it covers the target area
            if (srcW * scale - targetW > 0.0F || srcH * scale - targetH > 0.0F) {
                float extraWidth = srcW - targetW / scale;
                int left;
                if (extraWidth > 0.0F) {
                    // The cast applies before the division, so the float is truncated and then
                    // integer-halved; using width - left keeps the crop symmetric.
                    left = (int) extraWidth / 2;
                } else {
                    left = 0;
                }
                float extraHeight = srcH - targetH / scale;
                int top;
                if (extraHeight > 0.0F) {
                    top = (int) extraHeight / 2;
                } else {
                    top = 0;
                }
                src.set(left, top, width - left, height - top);
            }
        }

        Bitmap output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect dst = new Rect(0, 0, output.getWidth(), output.getHeight());
        RectF rectF = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }

    /**
     * Decodes in two passes: the first reads only the bounds, the second decodes at the chosen
     * sample size. Example: 4000x3000 with 1000x1000 requested tries 2000x1500 (fits, sample
     * becomes 2), then 1000x750 (height too small), so the result is about 2000x1500. A missing
     * file returns null.
     */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        try {
            File file = new File(path);
            BitmapFactory.Options boundsOptions = new BitmapFactory.Options();
            int sampleSize = 1;
            boundsOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, boundsOptions);

            // The loop body is empty; it doubles sampleSize while halving once more still meets
            // both requested sizes, and a failed bounds read (width -1) leaves it at 1.
            for (; boundsOptions.outWidth / sampleSize / 2 >= reqWidth && boundsOptions.outHeight / sampleSize / 2 >= reqHeight; sampleSize *= 2) {
            }

            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inSampleSize = sampleSize;
            return BitmapFactory.decodeStream(new FileInputStream(file), null, decodeOptions);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Centres a bitmap that fits the box unscaled; a larger one is scaled down uniformly so it
     * fits whole, then centred.
     */
    public static void drawBitmapFit(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int boxWidth = right - left;
        int boxHeight = bottom - top;
        canvas.save();
        if (width <= boxWidth && height <= boxHeight) {
            canvas.translate(left + (boxWidth - width) / 2, top + (boxHeight - height) / 2);
        } else if (boxWidth * height > boxHeight * width) {
            float srcHeight = height;
            float scale = boxHeight / srcHeight;
            canvas.translate(left + (boxWidth - (int) (width * scale)) / 2, top + (boxHeight - (int) (srcHeight * scale)) / 2);
            canvas.scale(scale, scale);
        } else {
            float srcWidth = width;
            float scale = boxWidth / srcWidth;
            canvas.translate(left + (boxWidth - (int) (srcWidth * scale)) / 2, top + (boxHeight - (int) (height * scale)) / 2);
            canvas.scale(scale, scale);
        }

        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        canvas.restore();
    }

    /**
     * Same authority comparison as isDownloadsDocument, against its own decoded constant.
     */
    public static boolean isExternalStorageDocument(Uri uri) {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Scales x and y independently so the bitmap fills the box exactly, ignoring its aspect ratio.
     */
    public static void drawBitmapStretch(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        float scaleX = (float) (right - left) / (float) bitmap.getWidth();
        float scaleY = (float) (bottom - top) / (float) bitmap.getHeight();
        canvas.save();
        canvas.translate((float) left, (float) top);
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
        canvas.restore();
    }

    /**
     * Returns a new bitmap rotated by degrees with filtering; for 90 or 270 the width and height
     * swap.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate((float) degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Document Uris on API 19+ are resolved by authority: split the id and join it to the external
     * storage directory, append a numeric id to a decoded base Uri and query it, or pick the
     * image, video or audio collection and query with the id's second part. Other Uris are
     * resolved by scheme, and null is returned when nothing matches.
     */
    @TargetApi(19)
    public static String getPathFromUri(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;

        Uri contentUri = null;
        // The version check comes first because DocumentsContract.isDocumentUri exists only from
        // API 19.
        if (isKitKat && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                // An id without the decoded separator yields a single part, so parts[1] would
                // throw ArrayIndexOutOfBoundsException.
                String[] parts = DocumentsContract.getDocumentId(uri).split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                String type = parts[0];
                if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    return Environment.getExternalStorageDirectory() + StringDecryptor.decode(new byte[]{}, new byte[]{}) + parts[1];
                }
            } else {
                if (isDownloadsDocument(uri)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    // Long.valueOf throws NumberFormatException for a non-numeric document id.
                    Uri downloadUri = ContentUris.withAppendedId(Uri.parse(StringDecryptor.decode(new byte[]{}, new byte[]{})), Long.valueOf(documentId));
                    return getDataColumn(context, downloadUri, null, null);
                }

                if (isMediaDocument(uri)) {
                    String[] parts = DocumentsContract.getDocumentId(uri).split(StringDecryptor.decode(new byte[]{}, new byte[]{}));
                    String type = parts[0];
                    if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    StringDecryptor.decode(new byte[]{}, new byte[]{});
                    String[] selectionArgs = new String[]{parts[1]};
                    return getDataColumn(context, contentUri, StringDecryptor.decode(new byte[]{}, new byte[]{}), selectionArgs);
                }
            }
        } else {
            // Non-document Uris, and every Uri below API 19, land here; scheme matches ignore
            // case.
            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                // For this authority the last path segment is returned directly, with no query.
                if (isGooglePhotosUri(uri)) {
                    return uri.getLastPathSegment();
                }

                return getDataColumn(context, uri, null, null);
            }

            if (StringDecryptor.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }

        return null;
    }

    /**
     * Translates to left/top, then preScale applies the scale before that translation, so source
     * points are scaled and then moved. The 1.01 factor overshoots by one percent: width 100 into
     * a 200-wide box gives 2.02, spanning 202 pixels.
     */
    public static void configureMatrix(Matrix matrix, int width, int height, int left, int top, int right, int bottom) {
        matrix.setTranslate((float) left, (float) top);
        matrix.preScale((float) (((double) (right - left) * 1.01D) / (double) width), (float) (((double) (bottom - top) * 1.01D) / (double) height));
    }

    /**
     * A null or recycled bitmap, an unknown mode or a drawable of any other type draws nothing; a
     * nine-patch is stretched to the box through its bounds.
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int left, int top, int right, int bottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap == null || bitmap.isRecycled()) {
                return;
            }

            switch (mode) {
                case 0:
                    drawBitmapTile(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case 1:
                    drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
                    break;
                case 2:
                    drawBitmapFit(canvas, bitmap, left, top, right, bottom, paint);
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(left, top, right, bottom);
            drawable.draw(canvas);
        }

    }

    /**
     * Like combineDrawables, but the badge's top-left is placed at x = baseWidth - badgeWidth -
     * dpToPx(5) and y = dpToPx(5), which puts it at the top right with an inset.
     */
    public static Drawable overlayBadge(Context context, Drawable base, Drawable badge) {
        int baseHeight = base.getIntrinsicHeight();
        int baseWidth = base.getIntrinsicWidth();
        Bitmap bitmap = Bitmap.createBitmap(baseWidth, baseHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int badgeHeight = badge.getIntrinsicHeight();
        int badgeWidth = badge.getIntrinsicWidth();
        base.setBounds(0, 0, baseWidth, baseHeight);
        base.draw(canvas);
        canvas.save();
        // place the badge in the top right corner with a small margin
        canvas.translate(baseWidth - badgeWidth - DensityUtils.dpToPx(5.0F), DensityUtils.dpToPx(5.0F));
        badge.setBounds(0, 0, badgeWidth, badgeHeight);
        badge.draw(canvas);
        canvas.restore();
        BitmapDrawable result = new BitmapDrawable(bitmap);
        result.setTargetDensity(context.getResources().getDisplayMetrics());
        return result;
    }

    /**
     * Returns the input itself when it is null or already the target size; otherwise it scales to
     * cover, as centerCropRounded does, then cuts the centred target region. Example: 300x100 to
     * 100x100 keeps scale 1, gives extraWidth 200 and crops from x 100.
     */
    public static Bitmap scaleToFill(Bitmap bitmap, int targetWidth, int targetHeight) {
        if (bitmap == null) {
            return bitmap;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width == targetWidth && height == targetHeight) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        float targetH = targetHeight;
        float srcH = height;
        float heightScale = targetH / srcH;
        float srcW = width;
        float targetW = targetWidth;
        float scale = srcW * heightScale < targetW ? targetW / srcW : heightScale;
        matrix.postScale(scale, scale);
        float extraWidth = srcW * scale - targetW;
        // When the scaled size equals the target, the scaled bitmap is returned without a second
        // crop.
        if (!(extraWidth > 0.0F) && !(srcH * scale - targetH > 0.0F)) {
            return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        }
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        int left = extraWidth > 0.0F ? (int) extraWidth / 2 : 0;
        float extraHeight = srcH * scale - targetH;
        return Bitmap.createBitmap(scaled, left, extraHeight > 0.0F ? (int) extraHeight / 2 : 0, targetWidth, targetHeight);
    }

    /**
     * Reads the first row of the query from a decoded column name. It returns null for a null or
     * empty cursor, closes the cursor in finally even when getColumnIndexOrThrow throws for a
     * missing column.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        StringDecryptor.decode(new byte[]{}, new byte[]{});
        String[] projection = new String[]{};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(StringDecryptor.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Authority test used by getPathFromUri for the media branch.
     */
    public static boolean isMediaDocument(Uri uri) {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Authority test that makes getPathFromUri return the last path segment without querying.
     */
    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecryptor.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Tiles the bitmap over the box with a repeating shader when it fits in both dimensions;
     * otherwise it falls back to drawBitmapStretch.
     */
    public static void drawBitmapTile(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        int width = bitmap.getWidth();
        int boxWidth = right - left;
        if (width <= boxWidth && bitmap.getHeight() <= bottom - top) {
            Rect rect = new Rect(0, 0, boxWidth, bottom - top);
            BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Shader previousShader = paint.getShader();
            paint.setShader(shader);
            canvas.save();
            // The shader follows the canvas matrix, so translating first anchors the tiles at the
            // box's corner instead of the canvas origin.
            canvas.translate((float) left, (float) top);
            canvas.drawRect(rect, paint);
            // Putting back the previous shader leaves the caller's paint as it was.
            paint.setShader(previousShader);
            canvas.restore();
        } else {
            drawBitmapStretch(canvas, bitmap, left, top, right, bottom, paint);
        }

    }

    /**
     * A missing file yields rotation 0 and a null decode, so null comes back either way. An
     * exception such as rotating a null bitmap is caught and also gives null.
     */
    public static Bitmap decodeBitmapWithRotation(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap;
        try {
            int rotation = getExifRotation(path);
            bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
            if (rotation == 0) {
                return bitmap;
            }

            bitmap = rotateBitmap(rotation, bitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        return bitmap;
    }

    /**
     * Maps codes 3, 6 and 8, ExifInterface's ORIENTATION_ROTATE_180, _90 and _270, to clockwise
     * degrees. Every other code, mirrored ones included, and an IOException give 0, and the result
     * is logged at error level.
     */
    public static int getExifRotation(String path) {
        int degrees = 0;

        try {
            int orientation = (new ExifInterface(path)).getAttributeInt(StringDecryptor.decode(new byte[]{}, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case 3:
                    degrees = 180;
                    break;
                case 6:
                    degrees = 90;
                    break;
                case 8:
                    degrees = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        Log.e(StringDecryptor.decode(new byte[]{}, new byte[]{}), StringDecryptor.decode(new byte[]{}, new byte[]{}) + degrees);
        return degrees;
    }

    /**
     * On API 19+ this is just getPathFromUri. Below that, a string shorter than ten characters
     * makes substring throw, and a null uri skips the prefix test and goes straight to the query.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        boolean isKitKat = Build.VERSION.SDK_INT >= 19;

        if (isKitKat) {
            return getPathFromUri(context, uri);
        } else {
            String path = null;
            if (uri != null) {
                String uriString = uri.toString();
                if (uriString.substring(10, uriString.length()).startsWith(StringDecryptor.decode(new byte[]{}, new byte[]{}))) {
                    return null;
                }
            }

            String[] projection = new String[]{};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                cursor.moveToFirst();
                path = cursor.getString(cursor.getColumnIndex(projection[0]));
                cursor.close();
            }

            return path;
        }
    }

    /**
     * Unlike drawBitmapFit, this scales small bitmaps up too, so the box is always covered and the
     * clip cuts off the overflow; a null bitmap draws nothing.
     */
    public static void drawBitmapCenterCrop(Canvas canvas, Bitmap bitmap, int left, int top, int right, int bottom, Paint paint) {
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int boxWidth = right - left;
            int boxHeight = bottom - top;
            canvas.save();
            canvas.clipRect(left, top, right, bottom);
            // This is the reverse of the test in drawBitmapFit. Example: 200x100 into 100x100
            // gives 10000 < 20000, so the height scale 1 applies and the 200-wide bitmap shifts
            // left 50 to centre.
            if (boxWidth * height < boxHeight * width) {
                float srcHeight = height;
                float scale = boxHeight / srcHeight;
                canvas.translate(left + (boxWidth - (int) (width * scale)) / 2, top + (boxHeight - (int) (srcHeight * scale)) / 2);
                canvas.scale(scale, scale);
            } else {
                float srcWidth = width;
                float scale = boxWidth / srcWidth;
                canvas.translate(left + (boxWidth - (int) (srcWidth * scale)) / 2, top + (boxHeight - (int) (height * scale)) / 2);
                canvas.scale(scale, scale);
            }

            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            canvas.restore();
        }

    }
}
