package com.cashfree.pg.core.api.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.cashfree.pg.ui.hidden.checkout.subview.c;

import java.io.InputStream;
import java.net.URL;

/**
 * An image view that loads its image from a URL on a worker thread and tells its listener whether
 * the image loaded; d(view, bytes) shows image bytes that were already fetched.
 */
public class CFNetworkImageView extends ImageView {
    private c listener;

    public CFNetworkImageView(Context context) {
        super(context);
    }

    public void setImageLoadListener(c listener) {
        this.listener = listener;
    }

    /** Shows the placeholder (when not 0) until the image from url has loaded. */
    public void loadUrl(String url, int placeholder) {
        if (placeholder != 0) {
            setImageResource(placeholder);
        }
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // A failed load is reported as no image.
            }
            Bitmap loaded = bitmap;
            post(() -> {
                if (loaded != null) {
                    setImageBitmap(loaded);
                }
                if (listener != null) {
                    if (loaded != null) {
                        listener.a();
                    } else {
                        listener.b();
                    }
                }
            });
        }).start();
    }

    public static void d(CFNetworkImageView view, byte[] imageBytes) {
        view.setImageBitmap(BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length));
    }
}
