/*
 * Static helpers over the W3C DOM that parse XML from a file path or a string, write a Document to
 * a file, run XPath queries, read text and attributes, and build trees by appending elements,
 * text, CDATA and comments. Parsing failures become XmlParseException. Saving, XPath and text
 * reading log errors and return false or null instead of throwing. The builder methods create each
 * new node from the owner document of the element passed in. The addElementAs* methods chain
 * addElement with one append call and return the new child, so it can be nested further.
 */
package com.skt.omp.common.util;

import com.sun.org.apache.xml.internal.serialize.OutputFormat;
import com.sun.org.apache.xml.internal.serialize.XMLSerializer;
import com.sun.org.apache.xpath.internal.XPathAPI;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XmlTools {
    private static final Log log = LogFactory.getLog(XmlTools.class);

    public XmlTools() {
        //empty
    }

    /** Parse a file. */
    public static Document loadFile(String xmlfile) throws XmlParseException {
        // Every failure path throws rather than returning, so a caller that gets a result has the
        // parsed Document.
        Document doc = null;
        try {
            DocumentBuilderFactory docfactory = DocumentBuilderFactory
                    .newInstance();
            // do not resolve external entities or DTDs
            docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder docbuilder = docfactory.newDocumentBuilder();

            // The IOException catch covers both a missing path and an unreadable file. Each
            // checked exception is rethrown as an XmlParseException with fixed text, without the
            // underlying cause.
            doc = docbuilder.parse(new File(xmlfile));
        } catch (java.io.IOException ie) {  // file not found
            throw new XmlParseException("File[" + xmlfile
                    + "] NOT found or Access denied!");
        } catch (ParserConfigurationException pce) {  // wrong XML configuration
            throw new XmlParseException("XML Parser internel error!");
        } catch (SAXException se) {  // grammar error
            throw new XmlParseException(
                    "XML document NOT well-formed! check grammar...");
        }

        return doc;
    }

    /** Parse a buffer. */
    public static Document loadString(String buff) throws XmlParseException {
        Document doc = null;
        try {
            DocumentBuilderFactory docfactory = DocumentBuilderFactory
                    .newInstance();
            // do not resolve external entities or DTDs
            docfactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            docfactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            docfactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            DocumentBuilder docbuilder = docfactory.newDocumentBuilder();

            // The string is encoded to UTF-8 bytes before parsing. An IOException, including one
            // from getBytes, gets the same fixed message. A null buff throws NullPointerException,
            // which is not caught here.
            doc = docbuilder.parse(new ByteArrayInputStream(buff.getBytes("UTF-8")));
        } catch (java.io.IOException ie) {
            throw new XmlParseException("ByteArrayInputStream NOT created!!");
        } catch (ParserConfigurationException pce) {  // wrong XML configuration
            throw new XmlParseException("XML Parser internel error!");
        } catch (SAXException se) {  // grammar error
            throw new XmlParseException(
                    "XML document NOT well-formed! check grammar...");
        }

        return doc;
    }

    /** Save Document object to a file. */
    public static boolean saveFile(Document doc, String path, String encoding) {
        // Output uses "\n" line endings, indentation, width 0 and preserved whitespace. The same
        // encoding name goes to both the format and the OutputStreamWriter, so the declared
        // encoding and the written bytes agree.
        OutputFormat format = new OutputFormat();
        format.setLineSeparator("\n");
        format.setIndenting(true);
        format.setLineWidth(0);
        format.setPreserveSpace(true);
        format.setEncoding(encoding);

        // write to file using output stream
        try {
            File file = new File(path);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                XMLSerializer serializer = new XMLSerializer(
                        new OutputStreamWriter(fos, encoding), format);
                serializer.asDOMSerializer();
                serializer.serialize(doc);
            } finally {
                // serialize flushes its writer, so closing the file keeps all that was written.
                fos.close();
            }
        } catch (java.io.IOException ie) {
            // Any IOException is logged and turned into false, including an unknown encoding name
            // passed to OutputStreamWriter. True means serialize returned without error.
            log.error("IOException : " + ie.getMessage());
            return false;
        }

        return true;
    }

    /**
     * Evaluates the XPath expression with node as the context node. A bad expression or evaluation
     * error is logged and yields null, so callers must check for null rather than only for an
     * empty list.
     */
    public static NodeList selectNodes(Node node, String path) {
        NodeList vNodeList = null;
        try {
            vNodeList = XPathAPI.selectNodeList(node, path);
        } catch (Exception ex) {
            log.error("EXCEPTION: XPathHelper.selectNodes( " + node + ", "
                    + path + ") : " + ex.getMessage());
        }
        return vNodeList;
    }

    /**
     * Returns null both when nothing matches and when the expression fails; only the log tells the
     * two cases apart.
     */
    public static Node selectSingleNode(Node node, String path) {
        Node find = null;
        try {
            find = XPathAPI.selectSingleNode(node, path);
        } catch (Exception ex) {
            log.error("EXCEPTION: XPathHelper.selectSingleNode( " + node + ", "
                    + path + ") : " + ex.getMessage());
        }
        return find;
    }

    /**
     * Joins all text beneath node, depth first. Text and CDATA nodes give their own value, an
     * attribute gives its child texts or else its value, and any other node gives the joined text
     * of its children. For <a>x<b>y</b><!--c--></a> the result is "xy", because the comment node
     * has no children and adds nothing.
     */
    public static String getText(Node node) {
        StringBuffer buf = new StringBuffer();
        // Null input yields null, while an element with no children yields "".
        if (node == null) {
            return null;
        }

        try {
            NodeList childlist = node.getChildNodes();

            if (node.getNodeType() == Node.TEXT_NODE
                    || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                buf.append(node.getNodeValue());
            } else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
                if (node.hasChildNodes()) {
                    for (int i = 0; i < childlist.getLength(); i++) {
                        buf.append(getText(childlist.item(i)));
                    }
                } else {
                    buf.append(node.getNodeValue());
                }
            } else {
                for (int i = 0; i < childlist.getLength(); i++) {
                    buf.append(getText(childlist.item(i)));
                }
            }

        } catch (Exception ex) {
            // An exception while reading this node is logged, and the result for this node becomes
            // null.
            log.error("EXCEPTION: XPathHelper.getText( " + node + " ) : "
                    + ex.getMessage());
            return null;
        }
        return buf.toString();
    }

    /**
     * Null here means no match, a failed query, or an error inside getText.
     */
    public static String getText(Node node, String path) {
        Node find = selectSingleNode(node, path);
        if (find != null) {
            return getText(find);
        }
        return null;
    }

    /**
     * A null or non-element node gives "". DOM's getAttribute also gives "" for a missing
     * attribute, so an empty result cannot tell these cases apart.
     */
    public static String getAttribute(Node node, String attrName) {
        if ((node == null) || (!(node instanceof Element))) {
            return "";
        }
        return ((Element) node).getAttribute(attrName);
    }

      /**
       * The element is created through root's owner document so it can be appended to root, and it
       * goes after any existing children. root must not be null.
       */
      public static Element addElement(Element root, String name) {
            Document doc = root.getOwnerDocument();
            Element element = doc.createElement(name);
            root.appendChild(element);
            return element;
      }

    /**
     * Each call adds a separate text node; getText joins them back together in order.
     */
    public static void appendText(Element element, String text) {
        Document doc = element.getOwnerDocument();
        element.appendChild(doc.createTextNode(text));
    }

    public static Element addElementAsText(Element root, String elementName, String text) {
        Element element = addElement(root, elementName);
        appendText(element, text);
        return element;
    }

    /**
     * The CDATA content is returned verbatim by getText as part of the element's text.
     */
    public static void appendCDATA(Element element, String text) {
        Document doc = element.getOwnerDocument();
        element.appendChild(doc.createCDATASection(text));
    }

    public static Element addElementAsCDATA(Element root, String elementName, String cdata) {
        Element element = addElement(root, elementName);
        appendCDATA(element, cdata);
        return element;
    }

    /**
     * getText contributes nothing for comment nodes, so text added this way never appears in its
     * result.
     */
    public static void appendComment(Element element, String comment) {
        Document doc = element.getOwnerDocument();
        element.appendChild(doc.createComment(comment));
    }

    public static Element addElementAsComment(Element root, String elementName, String comment) {
        Element element = addElement(root, elementName);
        appendComment(element, comment);
        return element;
    }

}
