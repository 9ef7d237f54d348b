package org.tempuri;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.soap.Constants;
import org.apache.soap.SOAPException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Base of the element classes: holds the child values of one XML element under keys of the form
 * namespaceURI#localName, each key holding a list of values (a repeated element), and turns them
 * into a DOM element and back. Children are written in the order their keys were registered.
 */
public class AnyType {

    private String namespaceURI;
    private String localName;
    /** key -> registered value type, in registration order */
    private Map types = new LinkedHashMap();
    /** key -> List of values */
    private Map values = new HashMap();

    protected void addElement(String key, Class type) {
        types.put(key, type);
    }

    /** The value at index under key, or null when absent or out of range. */
    public Object basicGet(String key, int index) {
        List list = (List) values.get(key);
        return (list == null || index < 0 || index >= list.size()) ? null : list.get(index);
    }

    /** Sets the value at index under key, growing the list as needed. */
    public void basicSet(String key, int index, Object value) {
        List list = basicGet(key);
        while (list.size() <= index) {
            list.add(null);
        }
        list.set(index, value);
    }

    /** The values under key; never null. */
    public List basicGet(String key) {
        List list = (List) values.get(key);
        if (list == null) {
            list = new ArrayList();
            values.put(key, list);
        }
        return list;
    }

    public void basicSet(String key, List list) {
        values.put(key, new ArrayList(list));
    }

    /** Fills the typed array it is given and returns it. */
    public Object[] basicToArray(List list, Object[] array) {
        return list.toArray(array);
    }

    public List basicToList(Object[] array) {
        return (array == null) ? new ArrayList() : new ArrayList(Arrays.asList(array));
    }

    /** Names the top element that createElement builds. */
    public void changeLocalName(String name) {
        localName = name;
    }

    public void changeNamespaceURI(String uri) {
        namespaceURI = uri;
    }

    /** Builds the DOM element, declaring the namespaces it uses. */
    public Element createElement() throws ParserConfigurationException, DatatypeConfigurationException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setNamespaceAware(true);
        Document document = factory.newDocumentBuilder().newDocument();
        Element element = newElement(document, namespaceURI, localName);
        document.appendChild(element);
        writeChildren(document, element);
        return element;
    }

    private static Element newElement(Document document, String uri, String name) {
        Element element = document.createElementNS(uri, name);
        if (uri != null) {
            element.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns", uri);
        }
        return element;
    }

    private void writeChildren(Document document, Element parent) throws DatatypeConfigurationException {
        for (Iterator keys = types.keySet().iterator(); keys.hasNext();) {
            String key = (String) keys.next();
            int hash = key.lastIndexOf('#');
            String uri = key.substring(0, hash);
            String name = key.substring(hash + 1);
            for (Iterator it = basicGet(key).iterator(); it.hasNext();) {
                Object value = it.next();
                if (value == null) {
                    continue;
                }
                if (value instanceof Element) {
                    parent.appendChild(document.importNode((Element) value, true));
                    continue;
                }
                Element child = newElement(document, uri, name);
                parent.appendChild(child);
                if (value instanceof AnyType) {
                    ((AnyType) value).writeChildren(document, child);
                } else if (value instanceof Date) {
                    GregorianCalendar calendar = new GregorianCalendar();
                    calendar.setTime((Date) value);
                    child.appendChild(document.createTextNode(
                            DatatypeFactory.newInstance().newXMLGregorianCalendar(calendar).toXMLFormat()));
                } else {
                    child.appendChild(document.createTextNode(value.toString()));
                }
            }
        }
    }

    /**
     * Reads the children by local name into the registered types; unknown children are skipped.
     * A SOAP Fault is thrown as a SOAPException with its faultcode and faultstring.
     */
    public void populateFrom(Element element) throws Exception {
        if (Constants.NS_URI_SOAP_ENV.equals(element.getNamespaceURI()) && "Fault".equals(element.getLocalName())) {
            throw new SOAPException(element.getElementsByTagName("faultcode").item(0).getTextContent(),
                    element.getElementsByTagName("faultstring").item(0).getTextContent());
        }
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (!(node instanceof Element)) {
                continue;
            }
            String name = node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
            name = name.substring(name.indexOf(':') + 1);
            for (Iterator keys = types.keySet().iterator(); keys.hasNext();) {
                String key = (String) keys.next();
                if (key.substring(key.lastIndexOf('#') + 1).equals(name)) {
                    basicGet(key).add(toValue((Class) types.get(key), (Element) node));
                    break;
                }
            }
        }
    }

    private static Object toValue(Class type, Element child) throws Exception {
        String text = child.getTextContent().trim();
        if (type == Element.class) {
            return child;
        } else if (AnyType.class.isAssignableFrom(type)) {
            AnyType value = (AnyType) type.newInstance();
            value.populateFrom(child);
            return value;
        } else if (type == Boolean.class) {
            return Boolean.valueOf("true".equals(text) || "1".equals(text));
        } else if (type == Integer.class) {
            return Integer.valueOf(text);
        } else if (type == Date.class) {
            return DatatypeFactory.newInstance().newXMLGregorianCalendar(text).toGregorianCalendar().getTime();
        }
        return child.getTextContent();
    }
}
