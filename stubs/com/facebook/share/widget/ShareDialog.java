// Stand-in for the Facebook SDK's ShareDialog: no Facebook app is available here, so a link is shared through the web share page, as the SDK's web fallback does.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * show opens https://www.facebook.com/sharer/sharer.php?u=<content URL> in a browser. The page
 * reports nothing back, so the callback hears only of a failure to open it.
 */
public class ShareDialog {

    public static final String WEB_SHARE_URL = "https://www.facebook.com/sharer/sharer.php?u=";

    private final Activity activity;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return contentType == ShareLinkContent.class;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    public void show(ShareLinkContent content) {
        Uri contentUrl = content.getContentUrl();
        String link = contentUrl == null ? "" : contentUrl.toString();
        String encoded;
        try {
            encoded = URLEncoder.encode(link, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(WEB_SHARE_URL + encoded));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException("No browser to open the share page"));
            }
        }
    }
}
