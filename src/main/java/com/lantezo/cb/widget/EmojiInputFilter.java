/*
 * Filters typed or pasted text one code point at a time. filter walks the incoming range, asks
 * drops about each code point and rebuilds the text from the ones it keeps. drops defaults to
 * isEmoji and can be overridden inside the package to widen the set.
 */
package com.lantezo.cb.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops emoji (and the joiners and variation selectors that build them) from typed or pasted
 * text; other characters pass unchanged.
 */
public class EmojiInputFilter implements InputFilter
{
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
    {
        StringBuilder kept = new StringBuilder();
        boolean removed = false;
        int i = start;
        while (i < end)
        {
            // Reading whole code points keeps a surrogate pair together: count is 2 for a
            // supplementary character and 1 otherwise.
            int codePoint = Character.codePointAt(source, i);
            int count = Character.charCount(codePoint);
            if (drops(codePoint))
            {
                removed = true;
            }
            else
            {
                // codePointAt may read the low half from beyond end, so min keeps the copy inside
                // the range when a pair straddles end.
                kept.append(source, i, Math.min(i + count, end));
            }
            i += count;
        }
        // null keeps the source as it is.
        return removed ? kept.toString() : null;
    }

    /**
     * Whether the character is left out; CharFilter.wnrCharFilter drops a wider set.
     */
    boolean drops(int codePoint)
    {
        return isEmoji(codePoint);
    }

    /**
     * An unpaired surrogate arrives as a single char value and is dropped through the SURROGATE
     * check. Private-use code points are dropped too.
     */
    public static boolean isEmoji(int codePoint)
    {
        return (codePoint >= 0x1F000 && codePoint <= 0x1FAFF) // pictographs, emoticons, flags
                || (codePoint >= 0x2600 && codePoint <= 0x27BF) // misc symbols, dingbats
                || (codePoint >= 0x2300 && codePoint <= 0x23FF) // watch, hourglass ...
                || (codePoint >= 0x2B00 && codePoint <= 0x2BFF) // stars, arrows
                || (codePoint >= 0xFE00 && codePoint <= 0xFE0F) // variation selectors
                || (codePoint >= 0xE0020 && codePoint <= 0xE007F) // tag sequences
                || codePoint == 0x200D // zero width joiner
                || codePoint == 0x20E3 // keycap
                || Character.getType(codePoint) == Character.SURROGATE
                || Character.getType(codePoint) == Character.PRIVATE_USE;
    }
}
