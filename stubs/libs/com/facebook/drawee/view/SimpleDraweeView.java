// Stands in for Fresco's com.facebook.drawee.view.SimpleDraweeView (com.facebook.fresco:drawee),
// which cannot run under Robolectric (see Fresco): an ImageView whose setImageURI(String) fetches
// the image on a background thread (HttpURLConnection, BitmapFactory) and shows it on the main
// thread. A new URI clears the old image first, and only the latest URI's image is shown.
package com.facebook.drawee.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class SimpleDraweeView extends ImageView {

    private String uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageURI(String uriString) {
        final String requested = uriString;
        uri = requested;
        setImageDrawable(null);
        if (requested == null || requested.isEmpty()) {
            return;
        }
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = load(requested);
                if (bitmap == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (requested.equals(uri)) {
                            setImageBitmap(bitmap);
                        }
                    }
                });
            }
        }, "SimpleDraweeView");
        loader.setDaemon(true);
        loader.start();
    }

    private static Bitmap load(String uriString) {
        try {
            URLConnection connection = new URL(uriString).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            InputStream in = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
