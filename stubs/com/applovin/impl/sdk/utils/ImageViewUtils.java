// Stand-in for the AppLovin SDK's image view helpers.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

public class ImageViewUtils {
    public static void b(ImageView view, Bitmap bitmap) {
        view.setImageBitmap(bitmap);
    }

    public static void c(String url, com.applovin.impl.sdk.l sdk, ImageView view, Uri uri) {
        view.setImageURI(uri);
    }
}
