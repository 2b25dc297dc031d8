package org.kobjects.htmlview2;

import android.content.Context;
import android.widget.LinearLayout;

import org.kobjects.dom.Element;

import java.net.URI;

/**
 * Stand-in for the kobjects HtmlView, written from its callers in this tree
 * (ShowBookContentsAdapter). A vertical group that HtmlProcessor fills with a TextView of the
 * parsed text; a tapped link is passed to openLink.
 */
public class HtmlView extends LinearLayout {

    public HtmlView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void openLink(Element element, URI uri) {
    }
}
