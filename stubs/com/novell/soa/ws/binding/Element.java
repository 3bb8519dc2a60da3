// Stand-in for the vendor's SOAP binding library of the workflow/identity suite (not on any registry):
// the in-memory XML element the binding streams write and read.
package com.novell.soa.ws.binding;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

public class Element {
    public final QName name;
    public String text;
    public boolean nil;
    public final List<Element> children = new ArrayList<>();

    public Element(QName name) {
        this.name = name;
    }

    public Element child(String localPart) {
        for (Element e : children) {
            if (e.name.getLocalPart().equals(localPart)) {
                return e;
            }
        }
        return null;
    }

    public List<Element> children(String localPart) {
        List<Element> found = new ArrayList<>();
        for (Element e : children) {
            if (e.name.getLocalPart().equals(localPart)) {
                found.add(e);
            }
        }
        return found;
    }

    public Element add(String ns, String localPart, String value) {
        Element e = new Element(new QName(ns, localPart));
        e.text = value;
        e.nil = value == null;
        children.add(e);
        return e;
    }
}
