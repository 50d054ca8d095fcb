package com.renvevio.app.xrichtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Small stand-in for the XRichText rich-text library (kept here under the package the app's code names), which is
 * not served by any registry here; written from its callers. Shows an HTML fragment ({@link #text(String)}) with its
 * links and images: images are fetched by {@link #imageLoader} and fitted to the view's width; clicks on links and
 * images go to {@link #callback}.
 */
public class XRichText extends AppCompatTextView {

    /** Receives link and image clicks; the defaults open nothing. */
    public TextCallback callback;

    /** Fetches the images of the text; without one the images stay empty. */
    public ImageLoader imageLoader;

    public XRichText(@NonNull Context context) {
        super(context);
    }

    public XRichText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public XRichText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows html. */
    public void text(String html) {
        List<String> images = new ArrayList<>();
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT, source -> {
            images.add(source);
            ImageDrawable drawable = new ImageDrawable();
            if (imageLoader != null) {
                imageLoader.load(this, source, drawable::setImage);
            }
            return drawable;
        }, null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            String url = span.getURL();
            replace(text, span, new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callback == null || !callback.onLinkClick(url)) {
                        span.onClick(widget);
                    }
                }
            });
        }
        ImageSpan[] imageSpans = text.getSpans(0, text.length(), ImageSpan.class);
        for (ImageSpan span : imageSpans) {
            int position = images.indexOf(span.getSource());
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    if (callback != null) {
                        callback.onImageClick(images, position);
                    }
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setMovementMethod(LinkMovementMethod.getInstance());
        setText(text);
    }

    private static void replace(SpannableStringBuilder text, Object old, Object span) {
        int start = text.getSpanStart(old);
        int end = text.getSpanEnd(old);
        text.removeSpan(old);
        text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Clicks in the text. */
    public static class TextCallback {
        /** A link was clicked; return true when handled, false to open it. */
        public boolean onLinkClick(String url) {
            return false;
        }

        /** The image at position among urls was clicked. */
        public void onImageClick(List<String> urls, int position) {
        }
    }

    /** Fetches one image of the text. */
    public interface ImageLoader {
        /** Fetches url for view and hands the image to target on the main thread. */
        void load(XRichText view, String url, ImageTarget target);
    }

    /** Where a fetched image goes. */
    public interface ImageTarget {
        void setImage(Drawable image);
    }

    /** The place of an image in the text: empty until the image comes, then the image fitted to the width. */
    private final class ImageDrawable extends Drawable {
        private Drawable image;

        void setImage(Drawable loaded) {
            image = loaded;
            int width = (getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels)
                    - getPaddingLeft() - getPaddingRight();
            int w = loaded.getIntrinsicWidth();
            int h = loaded.getIntrinsicHeight();
            if (w <= 0 || h <= 0) {
                return;
            }
            if (width > 0 && w > width) {
                h = h * width / w;
                w = width;
            }
            loaded.setBounds(0, 0, w, h);
            setBounds(0, 0, w, h);
            setText(getText());
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (image != null) {
                image.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
