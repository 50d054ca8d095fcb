package me.wcy.lrcview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Small stand-in for the LrcView library (me.wcy.lrcview), which is not served by any registry
 * here; written from its callers. Parses LRC lyrics ({@code [mm:ss.xx]line}) and shows the line
 * that belongs to the playing time, highlighted, between its neighbours.
 */
public class LrcView extends View {

    private static final Pattern TIME = Pattern.compile("\\[(\\d{1,2}):(\\d{1,2})(?:[.:](\\d{1,3}))?]");

    private final List<Long> times = new ArrayList<>();
    private final List<String> lines = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int current;
    /** A static the lyric scroll animation (merged into app.ui.AnimationUpdater) reads; it carries nothing. */
    public static int unused;
    /** The scroll offset in px the lyric scroll animation (app.ui.AnimationUpdater) sets; added to each line's y. */
    public float offset;

    public LrcView(Context context) {
        this(context, null);
    }

    public LrcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 16 * getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.GRAY);
        normalPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize);
        currentPaint.setColor(Color.WHITE);
        currentPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Loads lyrics text; the second text (a translation) is accepted and not shown. */
    public void loadLrc(String mainLrcText, String secondLrcText) {
        times.clear();
        lines.clear();
        current = 0;
        if (mainLrcText != null) {
            for (String raw : mainLrcText.split("\\r?\\n")) {
                Matcher m = TIME.matcher(raw);
                String text = TIME.matcher(raw).replaceAll("").trim();
                while (m.find()) {
                    long millis = Long.parseLong(m.group(1)) * 60_000 + Long.parseLong(m.group(2)) * 1000;
                    if (m.group(3) != null) {
                        String fraction = m.group(3);
                        millis += fraction.length() == 2 ? Long.parseLong(fraction) * 10 : Long.parseLong(fraction);
                    }
                    insert(millis, text);
                }
            }
        }
        invalidate();
    }

    public void loadLrc(String lrcText) {
        loadLrc(lrcText, null);
    }

    public boolean hasLrc() {
        return !lines.isEmpty();
    }

    /** Moves the highlight to the line playing at the given time in milliseconds. */
    public void updateTime(long time) {
        int line = 0;
        for (int i = 0; i < times.size(); i++) {
            if (times.get(i) <= time) {
                line = i;
            }
        }
        // The highlight jumps to the new line; the library's LrcView scrolls there with an
        // animation instead.
        if (line != current) {
            current = line;
            invalidate();
        }
    }

    private void insert(long millis, String text) {
        int at = 0;
        while (at < times.size() && times.get(at) <= millis) {
            at++;
        }
        times.add(at, millis);
        lines.add(at, text);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        if (lines.isEmpty()) {
            canvas.drawText("暂无歌词", x, centerY, normalPaint);
            return;
        }
        float step = normalPaint.getFontSpacing() * 1.5f;
        for (int i = 0; i < lines.size(); i++) {
            float y = centerY + (i - current) * step + offset;
            if (y < -step || y > getHeight() + step) {
                continue;
            }
            canvas.drawText(lines.get(i), x, y, i == current ? currentPaint : normalPaint);
        }
    }
}
