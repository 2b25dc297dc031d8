package org.kobjects.htmlview2;

import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.kobjects.dom.Element;

import java.io.IOException;
import java.io.Reader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the kobjects HtmlProcessor, written from its callers in this tree
 * (ShowBookContentsAdapter). Android's Html.fromHtml parses the markup into one TextView added
 * to the HtmlView. Each &lt;a&gt; tag's attributes are kept as an Element (Html keeps only the
 * href), and a tap on a link calls the view's openLink with that Element and the href.
 */
public class HtmlProcessor {

    private static final Pattern LINK = Pattern.compile("<a\\s([^>]*)>", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTRIBUTE = Pattern.compile("([\\w-]+)\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)')");

    public void parse(Reader reader, final HtmlView view) throws IOException {
        StringBuilder html = new StringBuilder();
        char[] buffer = new char[4096];
        for (int n; (n = reader.read(buffer)) != -1; ) {
            html.append(buffer, 0, n);
        }

        // Each link's href becomes its index in links, so its span below finds its attributes.
        final List<Element> links = new ArrayList<>();
        Matcher link = LINK.matcher(html);
        StringBuffer marked = new StringBuffer();
        while (link.find()) {
            Map<String, String> attributes = new HashMap<>();
            Matcher attribute = ATTRIBUTE.matcher(link.group(1));
            while (attribute.find()) {
                attributes.put(attribute.group(1).toLowerCase(), attribute.group(2) != null ? attribute.group(2) : attribute.group(3));
            }
            link.appendReplacement(marked, "<a href=\"" + links.size() + "\">");
            links.add(new Element(attributes));
        }
        link.appendTail(marked);

        // Each link becomes a ClickableSpan that calls openLink with its Element and href.
        SpannableStringBuilder text = new SpannableStringBuilder(Html.fromHtml(marked.toString(), Html.FROM_HTML_MODE_LEGACY));
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            final Element element = links.get(Integer.parseInt(span.getURL()));
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    String href = element.getAttribute("href");
                    if (href != null) view.openLink(element, URI.create(href));
                }
            }, text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.removeSpan(span);
        }

        // The caller makes the text selectable, which replaces any movement method, so a tap on
        // a link is found here rather than through LinkMovementMethod.
        TextView textView = new TextView(view.getContext()) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                boolean handled = super.onTouchEvent(event);
                if (event.getAction() == MotionEvent.ACTION_UP && !hasSelection() && getText() instanceof Spanned) {
                    int offset = getOffsetForPosition(event.getX(), event.getY());
                    ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
                    if (spans.length > 0) {
                        spans[0].onClick(this);
                        return true;
                    }
                }
                return handled;
            }
        };
        textView.setText(text);
        view.addView(textView);
    }
}
