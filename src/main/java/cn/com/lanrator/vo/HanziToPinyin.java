/*
 * Turns text into plain ASCII Latin letters through ICU's Han-Latin then Latin-ASCII
 * transliteration, removing spaces, using one shared instance.
 */
package cn.com.lanrator.vo;

import android.icu.text.Transliterator;

/**
 * Latin spelling of a name, for sorting users by their first letter.
 */
public class HanziToPinyin {
    private static HanziToPinyin sInstance;
    private Transliterator mTransliterator;

    public static synchronized HanziToPinyin getInstance() {
        if (sInstance == null) {
            sInstance = new HanziToPinyin();
        }
        return sInstance;
    }

    public String getPinYin(String text) {
        if (text == null) {
            return "";
        }
        try {
            if (mTransliterator == null) {
                // Built once on first use and reused; any Throwable, including ICU being
                // unavailable, returns the input unchanged.
                mTransliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            // Spaces between syllables are removed, so the result is one unbroken run of letters.
            return mTransliterator.transliterate(text).replace(" ", "");
        } catch (Throwable e) {
            return text;
        }
    }
}
