package org.kobjects.dom;

import java.util.Map;

/**
 * Stand-in for the kobjects DOM element, written from its callers in this tree
 * (ShowBookContentsAdapter reads a link's attributes through it).
 */
public class Element {

    private final Map<String, String> attributes;

    public Element(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public String getAttribute(String name) {
        return attributes.get(name);
    }
}
