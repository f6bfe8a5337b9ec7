// Stands in for Fresco's com.facebook.drawee.backends.pipeline.Fresco (com.facebook.fresco:fresco).
// The real one is served by Maven Central but cannot start under Robolectric, the host here: its
// SoLoader needs the application's native library directory, which Robolectric does not give.
// SimpleDraweeView (beside it) loads images by itself, so there is nothing to set up.
package com.facebook.drawee.backends.pipeline;

import android.content.Context;

public class Fresco {

    public static void initialize(Context context) {
    }
}
