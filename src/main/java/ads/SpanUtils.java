/*
 * Assembles a SpannableStringBuilder for a TextView. Builder records the range of the last
 * appended piece in lastStart and lastEnd, and each style call attaches a span over that range, so
 * a style call must directly follow the append it styles. create returns the live builder, not a
 * copy, so later calls on the Builder still change the returned text.
 */
package ads;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

/**
 * Builds styled text piece by piece. A style set with setForegroundColor or setClickSpan applies
 * to the piece appended just before it: of("a").append("b").setForegroundColor(c) colours "b".
 */
public abstract class SpanUtils
{
    /**
     * Starts a builder whose first piece is text.
     */
    public static Builder of(CharSequence text)
    {
        return new Builder().append(text);
    }

    public static class Builder
    {
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        private int lastStart = 0;
        private int lastEnd = 0;

        public Builder append(CharSequence text)
        {
            lastStart = builder.length();
            // A null text appends nothing but still moves the range, making it empty, so a
            // following style covers no characters.
            builder.append(text == null ? "" : text);
            lastEnd = builder.length();
            return this;
        }

        /**
         * Appends the drawable as one image character; the caller sets its bounds.
         */
        public Builder appendImage(Drawable drawable)
        {
            // U+FFFC, the object replacement character, is the single character that the image
            // span draws over.
            append("\uFFFC");
            builder.setSpan(new ImageSpan(drawable), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color)
        {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended later outside the span, so the colour
            // does not spread to the pieces that follow.
            builder.setSpan(new ForegroundColorSpan(color), lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        /**
         * The TextView also needs LinkMovementMethod for the span to receive taps.
         */
        public Builder setClickSpan(ClickableSpan clickSpan)
        {
            builder.setSpan(clickSpan, lastStart, lastEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create()
        {
            return builder;
        }
    }
}
