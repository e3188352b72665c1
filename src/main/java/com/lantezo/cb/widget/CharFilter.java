package com.lantezo.cb.widget;

import android.text.InputFilter;
import android.text.Spanned;

public abstract class CharFilter
{
    /**
     * The name is read as "word and number characters (plus spaces)": the filter keeps letters of
     * any script (so Chinese characters too), digits and spaces, and drops punctuation, symbols
     * and emoji as they are typed or pasted.
     */
    public static InputFilter wnrCharFilter()
    {
        return new InputFilter()
        {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
            {
                StringBuilder kept = new StringBuilder();
                boolean removed = false;
                int i = start;
                while (i < end)
                {
                    int codePoint = Character.codePointAt(source, i);
                    int count = Character.charCount(codePoint);
                    if (Character.isLetterOrDigit(codePoint) || Character.isSpaceChar(codePoint))
                    {
                        kept.append(source, i, Math.min(i + count, end));
                    }
                    else
                    {
                        removed = true;
                    }
                    i += count;
                }
                // null keeps the source as it is.
                return removed ? kept.toString() : null;
            }
        };
    }
}
