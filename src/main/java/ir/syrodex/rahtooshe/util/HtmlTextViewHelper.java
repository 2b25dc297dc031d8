/*
 * Builds one HTML string out of colored label and value pieces, image tags and spacing, then turns
 * it into a Spanned for display. Callers chain the add methods on one instance, each appending to
 * the shared StringBuilder, and call buildSpanned last. clear starts a new text but keeps the
 * colors, resources and icon height. Values are wrapped for text direction, have their ASCII
 * digits converted and are HTML-escaped, while labels are inserted as given. Each image tag
 * carries a keyword that the image getter in buildSpanned maps to an app icon.
 */
package ir.syrodex.rahtooshe.util;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.text.BidiFormatter;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import ir.syrodex.rahtooshe.R;

public final class HtmlTextViewHelper {
    /**
     * Colors are six hex digits without the '#', which makeLabel and makeValue add. A new color
     * only affects pieces appended after it is set, because text already in the builder keeps the
     * color it was built with.
     */
    private String labelColor = "ffd498";
    private String valueColor = "ffffff";
    /**
     * Holds the HTML built so far. Every add method appends here and buildSpanned reads it; only
     * clear replaces it.
     */
    private StringBuilder sb;
    private Resources resources;
    /**
     * Dimension resource id for the icon height. While it is 0, the default, icons keep their
     * intrinsic size.
     */
    private int heightId;

    public HtmlTextViewHelper(Resources r) {
        sb = new StringBuilder();
        resources = r;
    }

    public HtmlTextViewHelper setHeightId(int heightId) {
        this.heightId = heightId;
        return this;
    }
    public void clear() {
        sb = new StringBuilder();
    }

    public HtmlTextViewHelper setLabelColor(String color) {
        this.labelColor = color;
        return this;
    }

    public HtmlTextViewHelper setValueColor(String color) {
        this.valueColor = color;
        return this;
    }

    private Resources getResources() {
        return resources;
    }

    public HtmlTextViewHelper addAttribute(String label, String value, String unit) {
        // A null or empty value drops the whole entry, label and unit included, so a missing value
        // leaves no dangling label.
        if (value != null && !value.equalsIgnoreCase(""))
            sb.append(makeLabel(label) + makeValue(value) + makeLabel(unit));
        return this;
    }

    public HtmlTextViewHelper addAttribute(String label, String value) {
        if (value != null && !value.equalsIgnoreCase(""))
            sb.append(makeLabel(label) + makeValue(value));
        return this;
    }

    public HtmlTextViewHelper addAttribute(int labelId, String value) {
        // The label is resolved from a string resource here; the empty-value check is done by the
        // two-string overload.
        String label = getResources().getString(labelId);
        addAttribute(label, value);
        return this;
    }

    private String makeLabel(String label) {
        return "<font color='#" + labelColor + "'>" + label + "</font>";
    }

    private String makeValue(String value) {
        // getInstance(true) sets a right-to-left context, so unicodeWrap adds directional marks
        // around values whose direction differs, such as Latin text or numbers. This keeps them in
        // order inside the surrounding text.
        final BidiFormatter bidiFormatter = BidiFormatter.getInstance(true);
        String unicodeWrapped = bidiFormatter.unicodeWrap(value);
        // Digits are converted after wrapping, and escaping comes last so that characters like <
        // or & in a value show as text rather than markup. The leading space separates the value
        // from the label before it.
        return "<font color='#" + valueColor + "'> " + TextUtils.htmlEncode(toHindiNumber(unicodeWrapped)) + "</font>";
    }

    public HtmlTextViewHelper addImageAttribute(String imgLabel, String value) {
        if (value != null && !value.equalsIgnoreCase(""))
            sb.append("<img src='" + imgLabel + "'>" + makeValue(value));
        return this;
    }

    public HtmlTextViewHelper addImageAttribute(String imgLabel, String label, String value) {
        if (value != null && !value.equalsIgnoreCase(""))
            sb.append("<img src='" + imgLabel + "'> " + makeLabel(label) + makeValue(value));
        return this;
    }

    public HtmlTextViewHelper addBreak() {
        // Separators are appended only after some content exists, so leading breaks or spaces are
        // dropped; repeated calls still stack.
        if (sb.length() > 0) sb.append("<br/>");
        return this;
    }

    public HtmlTextViewHelper addTabSpace() {
        if (sb.length() > 0) sb.append("&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
        return this;
    }

    public HtmlTextViewHelper addSpace() {
        if (sb.length() > 0) sb.append("&nbsp;");
        return this;
    }

    public Spanned buildSpanned() {
        // The null third argument means no custom tag handler, so only tags that Html itself
        // understands take effect.
        return Html.fromHtml(sb.toString(), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Drawable d = null;
                if (source.equalsIgnoreCase("calendar"))
                    d = getResources().getDrawable(R.mipmap.ic_calendar);
                else if (source.equalsIgnoreCase("delete"))
                    d = getResources().getDrawable(R.mipmap.ic_cross);
                else if (source.equalsIgnoreCase("download"))
                    d = getResources().getDrawable(R.mipmap.ic_flag);
                else if (source.equalsIgnoreCase("time"))
                    d = getResources().getDrawable(R.mipmap.ic_time);
                else if (source.equalsIgnoreCase("flag"))
                    d = getResources().getDrawable(R.mipmap.ic_flag);
                else if (source.equalsIgnoreCase("result"))
                    d = getResources().getDrawable(R.mipmap.ic_result);
                else if (source.equalsIgnoreCase("read"))
                    d = getResources().getDrawable(R.mipmap.ic_message_read);
                else if (source.equalsIgnoreCase("unread"))
                    d = getResources().getDrawable(R.mipmap.ic_message_unread);

                // Scale to the configured height, keeping the aspect ratio
                if (d != null && heightId > 0) {
                    int h = getResources().getDimensionPixelSize(heightId);
                    // Width keeps the aspect ratio, using integer math. For example, a height
                    // dimension of 48 px and a 96x64 icon give w = 48*96/64 = 72.
                    int w = h * d.getIntrinsicWidth() / d.getIntrinsicHeight();
                    d.setBounds(0, 0, w, h);
                } else if (d != null) {
                    d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                }
                // Any unmatched keyword gets a transparent drawable with empty bounds instead of
                // null, so nothing visible is drawn in its place.
                if (d == null)
                    d = new ColorDrawable(Color.TRANSPARENT);
                return d;
            }
        }, null);
    }

    // Replaces ASCII digits with Arabic-Indic digits; other digit characters are kept as they are
    public static String toHindiNumber(String number) {
        final char hindiDigits[] =
                {'٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'};
        final StringBuilder result = new StringBuilder();
        for (int i = 0; i < number.length(); i++) {
            if (Character.isDigit(number.charAt(i))) {
                // Character.isDigit also accepts other scripts' digits, all of which lie above
                // '9', so this test keeps the table index within 0 to 9. For example, '7' minus
                // '0' gives index 7.
                if (number.charAt(i) <= '9')
                    result.append(hindiDigits[number.charAt(i) - '0']);
                else
                    result.append(number.charAt(i));
            } else
                result.append(number.charAt(i));
        }
        return result.toString();
    }
}
