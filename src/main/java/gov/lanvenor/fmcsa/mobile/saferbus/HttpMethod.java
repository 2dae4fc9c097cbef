/*
 * The two kinds of request HttpRequest.send can build: a GET with a query string or a POST with a
 * form body.
 */
package gov.lanvenor.fmcsa.mobile.saferbus;

public enum HttpMethod {
    GET, POST
}
