/*
 * Supplies input filters that reuse EmojiInputFilter's code-point scan and change only which code
 * points are dropped.
 */
package com.lantezo.cb.widget;

import android.text.InputFilter;

public abstract class CharFilter
{
    /**
     * The name is read as "word and number characters (plus spaces)": the filter keeps letters of
     * any script (so Chinese characters too), digits and spaces, and drops punctuation, symbols
     * and emoji as they are typed or pasted.
     */
    public static InputFilter wnrCharFilter()
    {
        return new EmojiInputFilter()
        {
            @Override
            boolean drops(int codePoint)
            {
                // isSpaceChar covers Unicode space separators only, so a tab or a line break is
                // dropped as well.
                return !Character.isLetterOrDigit(codePoint) && !Character.isSpaceChar(codePoint);
            }
        };
    }
}
