/*
 * Static Android UI helpers with no shared state. They cover a feedback toast built from a custom
 * layout, array copies that remove one element or insert and remove adjacent pairs, raw DEFLATE
 * decompression, and index and state checks. The rest is a walk up the view tree for a lifecycle
 * owner, float packing, linear interpolation and thin wrappers over Compose path and layout-id
 * calls. Each method works only on its arguments.
 */
package app.util;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.graphics.AndroidPath;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;

import app.di2.FeedbackMessage;


import androidx.lifecycle.runtime.R;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.Inflater;
import java.util.zip.InflaterInputStream;





public class UiUtils {
    /**
     * Builds a centred short toast from the dialog_feedback layout, applying each optional part of
     * message only when it is non-null. A direct drawable is set after the icon resource, and
     * direct text after the text resource, so the direct values win when both are given.
     */
    public static final void showFeedbackToast(Context context, FeedbackMessage message) {
        Drawable icon;
        Number iconResId;
        Number iconColorResId;
        String contentText;
        Number contentTextResId;
        Intrinsics.checkNotNullParameter(message, "feedbackEvent");
        icon = message.getIcon();
        iconResId = message.getIconResId();
        iconColorResId = message.getColorResId();
        contentText = message.getMessageText();
        contentTextResId = message.getMessageResId();
        Toast toast = new Toast(context);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        View view = View.inflate(context, com.m7ride.passengerapp.R.layout.dialog_feedback, null);
        
        if (iconResId != null) {
            int drawableResId = iconResId.intValue();
            Drawable drawable = context.getDrawable(drawableResId);
            ImageView iconImageView = (ImageView) view.findViewById(com.m7ride.passengerapp.R.id.dialog_feedback_icon);
            iconImageView.setImageDrawable(drawable);
        }
        
        if (icon != null) {
            ((ImageView) view.findViewById(com.m7ride.passengerapp.R.id.dialog_feedback_icon)).setImageDrawable(icon);
        }
        
        // The tint applies to whichever icon ended up in the image view.
        if (iconColorResId != null) {
            int colorResId = iconColorResId.intValue();
            int iconColor = context.getColor(colorResId);
            ImageView iconImageView = (ImageView) view.findViewById(com.m7ride.passengerapp.R.id.dialog_feedback_icon);
            ColorStateList colorStateList = ColorStateList.valueOf(iconColor);
            iconImageView.setImageTintList(colorStateList);
        }
        
        if (contentTextResId != null) {
            String text = context.getString(contentTextResId.intValue());
            Intrinsics.checkNotNullExpressionValue(text, "context.getString(it)");
            ((TextView) view.findViewById(com.m7ride.passengerapp.R.id.dialog_feedback_text)).setText(text);
        }
        
        if (contentText != null) {
            ((TextView) view.findViewById(com.m7ride.passengerapp.R.id.dialog_feedback_text)).setText(contentText);
        }
        
        Intrinsics.checkNotNullExpressionValue(view, "view");
        // The custom view replaces the toast's default content.
        toast.setView(view);
        toast.show();
    }
    /**
     * Copies around the removed slot: [a, b, c] with index 1 gives [a, c]. An empty array produces
     * a negative size and throws.
     */
    public static final Object[] removeSingle(Object[] arrayModel, int index) {
        int outSize = arrayModel.length - 1;
        Object[] array = new Object[outSize];
        ArraysKt.copyInto(arrayModel, array, 0, 0, index);
        ArraysKt.copyInto(arrayModel, array, index, index + 1, arrayModel.length);
        return array;
    }
    /**
     * Inflater(true) expects raw DEFLATE data with no zlib header or checksum. The data is read
     * 1024 bytes at a time until read returns a non-positive count, -1 at end of stream.
     */
    public static byte[] inflate(byte[] data) throws IOException {
        Inflater decompressor = null;
        InflaterInputStream in = null;
        
        try {
            decompressor = new Inflater(true);
            in = new InflaterInputStream(new ByteArrayInputStream(data), decompressor);
            ByteArrayOutputStream decompressed = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            
            while (true) {
                int read = in.read(buffer);
                
                if (read <= 0) {
                    return decompressed.toByteArray();
                }
                
                decompressed.write(buffer, 0, read);
            }
        } finally {
            if (in != null) {
                in.close();
            }
            
            // Closing a stream that was given its own Inflater does not end that Inflater, so
            // end() is called to release its native memory.
            if (decompressor != null) {
                decompressor.end();
            }
        }
    }
    public static final void checkIndex(int index, int size) {
        // Valid indexes lie in the half-open range [0, size), so a size of 0 rejects every index.
        if (!(index >= 0 && index < size)) {
            throw new IndexOutOfBoundsException("index (" + index + ") is out of bound of [0, " + size + ")");
        }
    }
    public static LifecycleOwner findViewTreeLifecycleOwner(View view) {
        // The view's own tag is checked first, then each ancestor's. The walk stops at the first
        // owner found or at a parent that is not a View, such as the window's root, and returns
        // null if none was found.
        LifecycleOwner lifecycleOwnerTag = (LifecycleOwner) view.getTag(R.id.view_tree_lifecycle_owner);
        
        if (lifecycleOwnerTag != null) {
            return lifecycleOwnerTag;
        }
        
        ViewParent searchView = view.getParent();
        
        while (lifecycleOwnerTag == null && (searchView instanceof View)) {
            View foundView = (View) searchView;
            lifecycleOwnerTag = (LifecycleOwner) foundView.getTag(R.id.view_tree_lifecycle_owner);
            searchView = foundView.getParent();
        }
        
        return lifecycleOwnerTag;
    }
    // Packs the bits of both coordinates into one long, x in the high half
    public static final long packOffset(float x, float y) {
        long xBits = Float.floatToIntBits(x);
        // Same layout as packFloatPair in MiscUtils; the mask stops a negative y's sign extension
        // from overwriting x.
        long packed = Float.floatToIntBits(y) & 0xffffffffL | xBits << 32;
        return packed;
    }
    public static final androidx.compose.ui.graphics.Path createPath() {
        // Wraps a fresh platform Path so callers get Compose's Path type.
        return new AndroidPath(new Path());
    }
    /**
     * Opens a two-slot gap at index and fills it: [a, b] with index 1 gives [a, first, second, b].
     * The index may equal the length to append.
     */
    public static final Object[] insertPair(Object[] arrayModel, int index, Object first, Object second) {
        Object[] array = new Object[arrayModel.length + 2];
        ArraysKt.copyInto(arrayModel, array, 0, 0, index);
        ArraysKt.copyInto(arrayModel, array, index + 2, index, arrayModel.length);
        array[index] = first;
        array[index + 1] = second;
        return array;
    }
    /**
     * Declared to return Void so a caller can use it where a value is expected, though it always
     * throws.
     */
    public static final Void throwIteratorModification() {
        throw new IllegalStateException("Cannot modify a state list through an iterator");
    }
    /**
     * Inverse of insertPair: drops the entries at index and index + 1, so [a, x, y, b] at index 1
     * gives [a, b].
     */
    public static final Object[] removePair(Object[] arrayModel, int index) {
        Object[] array = new Object[arrayModel.length - 2];
        ArraysKt.copyInto(arrayModel, array, 0, 0, index);
        ArraysKt.copyInto(arrayModel, array, index, index + 2, arrayModel.length);
        return array;
    }
    public static void checkState(boolean condition, String format, Object... args) {
        // The message is only formatted when the check fails.
        if (!condition) {
            throw new IllegalStateException(String.format(format, args));
        }
    }
    /**
     * The layout id of the measurable, or null unless its parent data carries one.
     */
    public static final Object parentDataValue(Measurable measurable) {
        Intrinsics.checkNotNullParameter(measurable, "<this>");
        return LayoutIdKt.getLayoutId(measurable);
    }
    public static final Modifier layoutId(Modifier modifier, Object id) {
        return LayoutIdKt.layoutId(modifier, id);
    }
    public static final float lerp(float start, float stop, float fraction) {
        // A fraction of 0 gives start and 1 gives stop; for example, 10 to 20 at 0.25 gives 12.5,
        // and fractions outside 0 to 1 extrapolate.
        return fraction * stop + (1 - fraction) * start;
    }
}
