/*
 * Stand-in for the SaferBus web service, which can't be had here: a small working server for
 * the app's carrier search, not the real service. It answers
 *   GET /saferbus/resource/v1/carriers/<text>/any?webKey=...
 * with the carriers of stubs/carriers.xml that match <text>: a number matches the DOT or MC
 * number, other text a part of the legal or dba name, ignoring case.
 * Run from the project folder: java stubs/SaferBusService.java [port]   (default 8080)
 */
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class SaferBusService {
    static final String PATH = "/saferbus/resource/v1/carriers/";

    public static void main(String[] args) throws Exception {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, new File("stubs/carriers.xml"));
        System.out.println("SaferBus service stand-in on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the service on the loopback address; port 0 takes a free one. */
    public static HttpServer start(int port, File data) throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(PATH, exchange -> {
            String path = exchange.getRequestURI().getPath();
            byte[] body;
            try {
                body = search(data, path.substring(PATH.length(), path.lastIndexOf("/any")));
            } catch (Exception e) {
                body = ("Error " + e).getBytes("UTF-8");
            }
            exchange.getResponseHeaders().set("Content-Type", "application/xml");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return server;
    }

    /** The data file's document with only the carriers that match the text left in it. */
    static byte[] search(File data, String text) throws Exception {
        Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(data);
        NodeList carriers = doc.getElementsByTagName("Carrier");
        for (int i = carriers.getLength() - 1; i >= 0; i--) {
            Element carrier = (Element) carriers.item(i);
            if (!matches(carrier, text)) carrier.getParentNode().removeChild(carrier);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
        return out.toByteArray();
    }

    static boolean matches(Element carrier, String text) {
        if (text.matches("\\d+"))
            return text.equals(field(carrier, "dotNumber")) || text.equals(field(carrier, "mcNumber"));
        String part = text.toLowerCase();
        return field(carrier, "legalName").toLowerCase().contains(part)
            || field(carrier, "dbaName").toLowerCase().contains(part);
    }

    static String field(Element carrier, String name) {
        NodeList nodes = carrier.getElementsByTagName(name);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
